/*
 * RecyclerView adapter over a list of RegionEntity rows. Each row shows one region's text and,
 * when tapped, passes that region's id, parent id, type and text to the single registered
 * listener. The list is held by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.garlanix.tg.ent.ui.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.RegionEntity;

import java.util.List;

/**
 * The regions of one level in the work-area picker; a tap reports the region (as
 * StreetItemAdapter does: id, parent id, type, name).
 */
public class AreaItemAdapter extends RecyclerView.Adapter<AreaItemAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy.
     */
    private final List<RegionEntity> items;

    private OnItemClickListener listener;

    public AreaItemAdapter(List<RegionEntity> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RegionEntity region = items.get(position);
        // The label comes from getRegionCode, which the tap also reports as the name argument.
        holder.name.setText(region.getRegionCode());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The listener is read at tap time, so one set after binding still gets taps; with
                // none set, taps do nothing.
                listener.onItemClick(region.getRegionId(), region.getParentId(), region.getType(), region.getRegionCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        /**
         * The parameter names do not match the arguments: isEnd receives the parent id and reset
         * receives the region type.
         */
        void onItemClick(int id, int isEnd, int reset, String name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_area_name);
        }
    }
}
