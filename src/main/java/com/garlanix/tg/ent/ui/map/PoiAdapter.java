/*
 * Shows LocationBean places in a RecyclerView, one row each with an icon, title and address. The
 * adapter keeps the very list it was given and reads it on every count and bind, so whoever
 * changes that list must notify the adapter. clearItems empties that same list in place. A click
 * listener set before binding reports each tapped row's current layout position.
 */
package com.garlanix.tg.ent.ui.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.map.util.LocationBean;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_addr_icon)
        ImageView iconTv;
        @BindView(R.id.tv_address)
        TextView titleTv;
        @BindView(R.id.tv_address_details)
        TextView addressTv;

        public PoiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;
    private List<LocationBean> items;

    public PoiAdapter(List<LocationBean> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Positions at or past the end return null, but a negative position still reaches List.get and
     * throws.
     */
    public LocationBean getItem(int position) {
        if (position >= getItemCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the caller's own list; nothing here notifies the adapter of the change.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, int position) {
        LocationBean item = items.get(position);
        // category 1 marks a history entry, anything else a nearby place
        if (item.getCategory() == LocationBean.HISTORY) {
            holder.iconTv.setImageResource(R.drawable.ic_search_time);
        } else {
            holder.iconTv.setImageResource(R.drawable.ic_search_nearby);
        }
        holder.titleTv.setText(item.getTitle());
        holder.addressTv.setText(item.getAddress());
        // A listener set after a row was bound only takes effect once that row is bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener((View v) -> {
                // Position is read when the click happens rather than captured at bind time, so it
                // matches the row's place after items shift.
                int pos = holder.getLayoutPosition();
                itemClickListener.onItemClick(holder.itemView, pos);
            });
        }
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_address, parent, false);
        return new PoiViewHolder(root);
    }
}
