/*
 * BaseFilterSection that shows a category as a divided ListView backed by FilterListAdapter.
 * Clicks go through the inherited callback, which may refuse a selection before toggleSelect runs
 * and is told of it afterwards. The list is added to the section layout with a 10dp bottom margin.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

public class ListFilterView extends BaseFilterSection
{
    public ListFilterView(IFilterCategory category)
    {
        super(category);
    }

    @Override
    protected View createContentView(Context context, final SelectableFilterList filterAdapter)
    {
        ListView listView = new ListView(context);
        setupListView(listView, filterAdapter);
        return listView;
    }

    protected void setupListView(ListView listView, final SelectableFilterList filterAdapter)
    {
        listView.setDivider(new ColorDrawable(0xfff3f3f3));
        listView.setDividerHeight(DensityUtils.dp2px(0.5f));
        // The adapter must also be a ListAdapter, which FilterListAdapter is through BaseAdapter.
        listView.setAdapter((ListAdapter) filterAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // FilterListAdapter returns the position as its id, so the id serves as the index;
            // with a null callback, clicks do nothing.
            int clicked = (int) id;
            if (callback != null && callback.canSelectItem(filterAdapter.getItem(clicked))) {
                filterAdapter.toggleSelect(clicked);
                callback.onItemSelected(filterAdapter.getItem(clicked));
            }
        });
    }

    @Override
    protected SelectableFilterList createAdapter(Context context, List<IFilterItem> items)
    {
        return new FilterListAdapter(context, items);
    }

    @Override
    protected void addContent(LinearLayout layout, View contentView)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dp2px(10f);
        layout.addView(contentView, params);
    }
}
