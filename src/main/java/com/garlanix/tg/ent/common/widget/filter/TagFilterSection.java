/*
 * Shows a category's items as wrapping tags using FlowFilterAdapter inside a TagFlowLayout. The
 * adapter's tap listener is set once, when the adapter is made. On a tap it checks the section
 * callback, toggles the item and then reports it.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.view.View;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TagFilterSection extends BaseFilterSection {

    public TagFilterSection(IFilterCategory category) {
        super(category);
    }

    @Override
    protected View createContentView(Context context, SelectableFilterList adapter) {
        TagFlowLayout tagFlowLayout = new TagFlowLayout(context);
        // The cast requires createAdapter to return a TagAdapter, which FlowFilterAdapter is.
        tagFlowLayout.setAdapter((TagAdapter) adapter);
        return tagFlowLayout;
    }

    @Override
    protected SelectableFilterList createAdapter(Context context, List<IFilterItem> filterItems) {
        FlowFilterAdapter filterAdapter = new FlowFilterAdapter(context, filterItems);
        filterAdapter.setItemClickListener(position -> {
            // The callback is read at tap time, so a listener set later through setListener is
            // still used.
            if (callback != null && callback.canSelectItem(filterAdapter.getItem(position))) {
                filterAdapter.toggleSelect(position);
                callback.onItemSelected(filterAdapter.getItem(position));
            }
        });
        return filterAdapter;
    }
}
