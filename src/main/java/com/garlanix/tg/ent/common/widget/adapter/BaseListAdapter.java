/*
 * Backs a list adapter with one List that subclasses render in getView. addItems and setItems
 * change that list in place and then call notifyDataSetChanged so the attached list view redraws.
 * getItems and getData both return the live list rather than a copy, so edits made through them
 * skip that notification.
 */
package com.garlanix.tg.ent.common.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();

    private Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept as is. Later addItems and setItems calls write into it, so it must
     * be modifiable.
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Copying first lets a caller pass getItems() back in. Without the copy, clear() would
        // empty the source before addAll reads from it.
        List<T> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }
    @Override
    public int getCount() {
        // An empty list yields a count of 0, so getView is not asked for any position.
        if (CollectionUtils.isEmpty(this.items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
