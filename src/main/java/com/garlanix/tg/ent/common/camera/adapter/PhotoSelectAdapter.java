/*
 * Shows a grid of chosen photo paths plus a trailing add button, up to a maximum count. The add
 * cell is the position just past the data and is bound with a null item; once the photos reach
 * maxCount it disappears. One position is tracked as selected. setSelectedPosition repaints only
 * the old and new cells, directly on the visible holder when the RecyclerView kept while attached
 * can find it, and through notifyItemChanged otherwise.
 */
package com.garlanix.tg.ent.common.camera.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

/**
 * 选择多张照片的适配器
 */
public class PhotoSelectAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Defaults to nine photos; setMaxCount does not refresh the list by itself.
     */
    private int maxCount = 9;
    private int selectedPosition = 0;
    private RecyclerView recyclerView;

    public PhotoSelectAdapter() {
        super(R.layout.item_fixed_scale_image, null);
    }

    public synchronized void setSelectedPosition(int newSelectedPosition) {
        // The old position is refreshed only while it still indexes a photo; with 3 photos an old
        // position of 3 or more is skipped, while the new one is always refreshed.
        int oldSelectedPosition = selectedPosition;
        selectedPosition = newSelectedPosition;
        if (oldSelectedPosition < getData().size())
            refreshItem(oldSelectedPosition);
        refreshItem(selectedPosition);
    }

    //超过最大限制，则不显示加号按钮
    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    /**
     * 如果图片到达最大个数，则显示达到最大时的个数；否则显示加号按钮
     */
    @Override
    public int getItemCount() {
        // Example with maxCount 9: 4 photos give 5 cells, 4 plus the add button; 9 photos give 9
        // cells and no add button.
        return getData().size() < maxCount ? getData().size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 如果item是最后一个，只显示“+”按钮，否则显示对应的图片
        if (data.isEmpty()
                || position == getData().size()) {
            convert((BaseViewHolder) holder, null);
        } else {
            convert((BaseViewHolder) holder, data.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getDataCount() {
        return getData().size();
    }

    private void refreshItem(int position) {
        boolean rendered = false;
        try {
            if (recyclerView != null) {
                // This returns null for cells that are not laid out, and then the finally block
                // falls back to notifyItemChanged; an exception is printed and leads to the same
                // fallback.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    holder.findView(R.id.rl_container)
                            .setSelected(selectedPosition == holder.getAdapterPosition());
                    rendered = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!rendered) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // 当前的item是“+”按钮，则显示“+”按钮相应的view，其他的隐藏
        if (holder.getAdapterPosition() == getData().size()) {
            holder.setVisible(R.id.iv_add, true)
                    .setVisible(R.id.iv_photo, false)
                    .setVisible(R.id.iv_delete, false)
                    .findView(R.id.rl_container)
                    .setSelected(false);
        }
        // 显示图片按钮，其他隐藏
        else {
            holder.findView(R.id.rl_container)
                    .setSelected(selectedPosition == holder.getAdapterPosition());
            holder.setVisible(R.id.iv_add, false)
                    .setVisible(R.id.iv_photo, true)
                    .setVisible(R.id.iv_delete, true);
            // 删除图片
            holder.setClickHandler(R.id.iv_delete, new ChildClickListener());
            // 加载图片
            Glide.with(context)
                    .load(item)
                    .centerCrop()
                    .into((ImageView) holder.findView(R.id.iv_photo));
        }
    }


}
