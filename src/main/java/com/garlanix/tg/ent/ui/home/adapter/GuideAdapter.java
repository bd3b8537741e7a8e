/*
 * Shows GuideBean entries in a RecyclerView, one row each, using the deposit-list layout with the
 * title in its single text view. The adapter owns its list: setData replaces the contents, addData
 * appends, and both redraw every row. Each bound row gets a click listener. At click time it
 * forwards the view and that row's bean to whichever listener is set.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.home.model.GuideBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists guide entries by title and reports item clicks.
 */

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideHolder> {
    private Context context;
    /**
     * setData and addData copy into this list, so later changes to the caller's list do not show
     * until one is called again.
     */
    private List<GuideBean> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public GuideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GuideHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deposit_list, viewGroup, false);
        return new GuideHolder(view);
    }

    @Override
    public void onBindViewHolder(GuideHolder holder, int position) {
        GuideBean info = getData().get(position);

        holder.depositType.setText(info.getTitle());

        // The lambda captures this row's bean. The listener field is read when the click happens,
        // so a listener set after binding still receives it; with none set, the click is ignored.
        holder.itemView.setOnClickListener(view -> {
            OnItemClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onItemClick(view, info);
            }
        });

    }

    public void setData(List<GuideBean> items) {
        // A null list leaves the current items untouched; pass an empty list to clear the rows.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<GuideBean> getData() {
        return items;
    }


    public static class GuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deposit_type)
        TextView depositType;

        public GuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(List<GuideBean> newItems) {
        // Unlike setData there is no null check, and all rows are redrawn rather than only the
        // appended range.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * order is the bean of the clicked row.
         */
        void onItemClick(View view, GuideBean order);
    }
}
