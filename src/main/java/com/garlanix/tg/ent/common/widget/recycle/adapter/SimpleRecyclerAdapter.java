/*
 * Holds a private list of items and shows each in one row inflated from layoutId; replaceItems and
 * addItems change that list and tell the RecyclerView what changed, and onBindViewHolder hands
 * each row's item and position to the subclass's bindItem.
 */
package com.garlanix.tg.ent.common.widget.recycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one item layout: subclasses fill each row in bindItem.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SparseViewHolder> {

    protected final Context context;

    private final int layoutId;

    private final List<T> items = new ArrayList<>();

    public SimpleRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(SparseViewHolder holder, T item, int position);

    /** Shows the given items in place of the current ones. */
    public void replaceItems(List<T> list) {
        // Clearing before adding means a null list leaves the adapter empty; the caller's elements
        // are copied into this list, so later changes to the caller's list don't show until it is
        // passed in again.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the given items after the current ones. */
    public void addItems(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The old size is the first new position: with 5 rows and 3 added, positions 5 to 7 are
        // reported as inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new SparseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(SparseViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
