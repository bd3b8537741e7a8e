/*
 * Adapter over its own copy of a ResumeArea list. setData replaces the contents, and each row
 * shows a name and marks the selected area. A tap moves the selection to that area across the
 * list, redraws, then reports the area.
 */
package com.garlanix.tg.ent.ui.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.resume.model.ResumeArea;

import java.util.ArrayList;
import java.util.List;

/**
 * The province column of the resume area filter: one area is marked selected; a tap selects it
 * and reports it.
 */
public class ResumeAreaAdapter extends RecyclerView.Adapter<ResumeAreaAdapter.ViewHolder> {

    /**
     * setData copies entries into this list, so later changes to the caller's list are not seen.
     * The ResumeArea objects are shared, so selection flags set here change the caller's objects
     * too.
     */
    private final List<ResumeArea> areas = new ArrayList<>();

    private OnAreaSelectListener listener;

    /**
     * A null list empties the adapter instead of failing.
     */
    public void setData(List<ResumeArea> data) {
        areas.clear();
        if (data != null) {
            areas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_item_area, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResumeArea area = areas.get(position);
        holder.name.setText(area.getName());
        // The selected state lets the row's background or text selector mark the chosen area.
        holder.itemView.setSelected(area.isSelect());
        holder.itemView.setOnClickListener(view -> {
            // Compares by reference, so only the tapped object ends up selected even if another
            // area has equal fields.
            for (ResumeArea other : areas) {
                other.setSelect(other == area);
            }
            notifyDataSetChanged();
            // The listener runs after the flags change and the redraw, so it sees the new
            // selection.
            if (listener != null) {
                listener.onAreaSelected(area);
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public interface OnAreaSelectListener {
        void onAreaSelected(ResumeArea area);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_area_name);
        }
    }
}
