/*
 * Shows filter items as logos. Each item's id is passed to Glide as the image source, and the row
 * container's selected state follows the item's select flag. getView does its own inflation and
 * binding with a small view holder kept in the view's tag, which is why bindView is empty.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterListAdapter;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

import java.util.List;

public class LogoFilterAdapter extends FilterListAdapter {

    public LogoFilterAdapter(Context context, List<IFilterItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_classes_logo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LogoViewHolder logoViewHolder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout params declared on
            // the item's root.
            convertView =
                    LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            logoViewHolder = new LogoViewHolder();
            logoViewHolder.itemContainer = convertView.findViewById(R.id.item_container);
            logoViewHolder.logoView = (ImageView) convertView.findViewById(R.id.iv_logo);
            convertView.setTag(logoViewHolder);
        } else {
            // A reused convertView must carry a LogoViewHolder tag, which holds for views this
            // method created.
            logoViewHolder = (LogoViewHolder) convertView.getTag();
        }
        IFilterItem item = getItem(position);
        // Set on every bind, so a recycled view never keeps the previous row's selected state.
        logoViewHolder.itemContainer.setSelected(item.isSelect());
        // dontAnimate skips Glide's transition, so logos do not fade again each time a recycled
        // view is rebound.
        com.bumptech.glide.Glide.with(context).load(item.getId())
                .dontAnimate()
                .into(logoViewHolder.logoView);
        return convertView;
    }

    static class LogoViewHolder {
        View itemContainer;
        ImageView logoView;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, IFilterItem item) {

    }
}
