/*
 * Shows a list of children that can be selected, each with a name, an avatar and a selected or
 * unselected icon. The caller fills the list with setItems, can append to it, and receives row
 * taps together with the whole list through OnItemClickListener. That lets the caller change
 * selection flags on the same list objects before refreshing.
 */
package com.garlanix.tg.ent.ui.trends.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.trends.circle.model.SelectChildBean;

import java.util.ArrayList;
import java.util.List;

public class SelectChildAdapter extends RecyclerView.Adapter<SelectChildAdapter.ViewHolder> {
    private List<SelectChildBean> items;
    private Context context;
    private OnItemClickListener listener;


    public SelectChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replacing stores the caller's list itself rather than a copy. Appending adds into the
     * current list, so setItems(list, false) has to run before any append. Both paths redraw every
     * row.
     */
    public void setItems(List<SelectChildBean> items, boolean append) {
        if (!append) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Creates an empty list on first access, so callers get a list even before setItems runs.
     */
    public List<SelectChildBean> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_child_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int viewType) {

        // The row is looked up with getAdapterPosition, not the second parameter.
        SelectChildBean selectChildBean = items.get(viewHolder.getAdapterPosition());
        viewHolder.tvChildName.setText(selectChildBean.getChildName());
        Glide.with(context)
                .load(selectChildBean.getHeadUrl())
                .error(R.drawable.ic_default_color)
                .into(viewHolder.ivChildHead);

        // The icon is set in both branches so a recycled row never keeps the previous child's
        // selection image.
        if (selectChildBean.isSelect()) {
            viewHolder.ivSelectState.setImageResource(R.mipmap.xuanzhong);
        } else {
            viewHolder.ivSelectState.setImageResource(R.mipmap.daixuan);
        }

        viewHolder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, so it follows moves made after binding.
            // The full list is passed so the listener can change selection flags across every
            // entry.
            listener.onItemClick(viewHolder.getAdapterPosition(), items);
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_child_head)
        ImageView ivChildHead;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.ll_course_type)
        LinearLayout llCourseType;
        @BindView(R.id.iv_select_state)
        ImageView ivSelectState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<SelectChildBean> items);
    }
}
