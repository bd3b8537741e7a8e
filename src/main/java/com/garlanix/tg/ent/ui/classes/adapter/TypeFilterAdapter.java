/*
 * Shows filter items as text rows with only each item's name bound. getView inflates the item
 * itself and keeps the TextView in a holder stored as the view's tag, which is why bindView is
 * empty. The item's select flag is not read in this adapter.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterListAdapter;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

import java.util.List;

public class TypeFilterAdapter extends FilterListAdapter {

    public TypeFilterAdapter(Context context, List<IFilterItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TypeViewHolder logoViewHolder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_classes_type, null);
            logoViewHolder = new TypeViewHolder();
            logoViewHolder.title = (TextView) convertView.findViewById(R.id.tv_filter);
            convertView.setTag(logoViewHolder);
        } else {
            // A reused convertView must carry a TypeViewHolder tag, which holds for views created
            // by this method.
            logoViewHolder = (TypeViewHolder) convertView.getTag();
        }
        IFilterItem item = getItem(position);
        logoViewHolder.title.setText(item.getName());
        return convertView;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, IFilterItem item) {

    }

    static class TypeViewHolder {
        TextView title;
    }
}
