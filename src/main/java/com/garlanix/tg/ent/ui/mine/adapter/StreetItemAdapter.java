/*
 * RecyclerView adapter that shows one row per RegionEntity, displaying the region code. It keeps
 * the list passed in rather than a copy, so the caller must notify the adapter after editing that
 * list. A tap reports the item's region id, parent id, type and code to OnAreaSelectedListener,
 * with the type arriving in the parameter named sortOrder.
 */
package com.garlanix.tg.ent.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.RegionEntity;

import java.util.List;

public class StreetItemAdapter extends RecyclerView.Adapter<StreetItemAdapter.SchoolAreaItemViewHolder> {
    private OnAreaSelectedListener listener;  // 点击事件回调接口
    private List<RegionEntity> items;         // 区域数据items
    public StreetItemAdapter(List<RegionEntity> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SchoolAreaItemViewHolder holder, int position) {
        holder.txtArea.setText(items.get(position).getRegionCode());

        // The listener is read at bind time. Rows bound before setListener get no click handler
        // until they are bound again, and a null listener leaves any earlier handler on a recycled
        // row.
        if (listener != null) {
            // The lambda captures the bound position, so if items shift without a rebind, a tap
            // reports whatever item is now at that index.
            holder.itemView.setOnClickListener(view -> listener.onAreaSelected(
                    items.get(position).getRegionId(),
                    items.get(position).getParentId(),
                    items.get(position).getType(),
                    items.get(position).getRegionCode()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SchoolAreaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolAreaItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false));
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    class SchoolAreaItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_area)
        TextView txtArea;


        public SchoolAreaItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(int regionId, int parentId, int sortOrder, String regionCode);
    }
}
