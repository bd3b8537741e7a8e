/*
 * Shows one filter category as a RecyclerView whose adapter and layout manager a subclass
 * supplies, and reports which of its items are selected. createView builds the adapter from the
 * category's item list and wires item clicks so the listener can veto a selection before
 * toggleSelect runs, and is told about it afterwards. getSelectedCategory reads the select flags
 * on the category's own items, which are the same list handed to the adapter. isNoneSelected and
 * selectAll delegate to the adapter.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecyclerFilterView implements FilterView
{

    /**
     * Assigned only in createView, so isNoneSelected, selectAll and getFilterAdapter need
     * createView to have run first.
     */
    protected SelectableFilterList filterAdapter;
    protected FilterItemListener listener = new DefaultFilterItemListener();
    private IFilterCategory category;
    protected boolean enabled = true;

    public AbstractRecyclerFilterView(IFilterCategory category)
    {
        this.category = category;
    }

    protected abstract SelectableFilterList createAdapter(Context context, List<IFilterItem> items);

    @Override
    public View createView(Context context)
    {
        RecyclerView recyclerView = new RecyclerView(context);
        filterAdapter = createAdapter(context, category.getFilterItems());
        // The subclass's adapter must also be a BaseRecyclerAdapter, or this cast throws
        // ClassCastException.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) filterAdapter;
        adapter.setOnItemClickListener((view, position) -> {
            // The listener may refuse the item, and when it is null clicks do nothing; it is
            // notified only after the toggle, so it sees the new state.
            if (listener != null && listener.canSelectItem((IFilterItem) adapter.getItem(position))) {
                ((SelectableFilterList) adapter).toggleSelect(position);
                listener.onItemSelected((IFilterItem) adapter.getItem(position));
            }
        });
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public IFilterCategory getSelectedCategory()
    {
        if (category == null) {
            return null;
        } else {
            List<IFilterItem> selectedItems = new ArrayList<>();
            for (IFilterItem item : category.getFilterItems())
            {
                // An item counts only when it is both selected and enabled, the same test
                // FilterListAdapter.isNoneSelected uses.
                if (item.isSelect() && item.isEnabled()) {
                    selectedItems.add(item);
                }
            }
            // Returns null when nothing qualifies, otherwise a copy of the category holding just
            // those items; e.g. A selected, B selected but disabled, C unselected gives a copy
            // with only A.
            IFilterCategory ret = null;
            if (!CollectionUtils.isEmpty(selectedItems)) {
                ret = category.copy();
                ret.setFilterItems(selectedItems);
            }
            return ret;
        }
    }

    @Override
    public SelectableFilterList getFilterAdapter()
    {
        return filterAdapter;
    }

    @Override
    public IFilterCategory getCategory()
    {
        return category;
    }

    @Override
    public boolean isNoneSelected()
    {
        return filterAdapter.isNoneSelected();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public void setListener(FilterItemListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void selectAll(boolean isSelected)
    {
        filterAdapter.selectAll(isSelected);
    }
}
