/*
 * Shows a category's items in a non-scrolling grid, four columns by default, with 10dp spacing. A
 * click on a grid item asks the section callback whether the item may be chosen. If it may, the
 * item is toggled through the shared adapter and reported. The labeled root view is kept for
 * getContentView.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.garlanix.tg.ent.common.widget.scroll.NoScrollGridView;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

public class GridFilterSection extends BaseFilterSection {

    private int columns;

    /**
     * Set only when the labeled wrapper is built; it stays null before createView or when the
     * label is turned off.
     */
    private View contentView;

    public GridFilterSection(IFilterCategory category) {
        this(category, 4);
    }

    public GridFilterSection(IFilterCategory category, int columns) {
        super(category);
        this.columns = columns;
    }

    @Override
    protected View createContentView(Context context, SelectableFilterList adapter) {
        NoScrollGridView gridView = new NoScrollGridView(context);
        setupGrid(gridView, adapter);
        return gridView;
    }

    public View getContentView() {
        return contentView;
    }

    protected int getHorizontalSpacing() {
        return DensityUtils.dp2px(10.0F);
    }

    protected int getVerticalSpacing() {
        return DensityUtils.dp2px(10.0F);
    }

    protected void setupGrid(GridView gridView, final SelectableFilterList adapter) {
        gridView.setNumColumns(columns);
        gridView.setVerticalSpacing(getVerticalSpacing());
        gridView.setHorizontalSpacing(getHorizontalSpacing());
        // The adapter is cast to ListAdapter, so an override of createAdapter must return an
        // object that implements both types.
        gridView.setAdapter((ListAdapter) adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked item's id, not its position, is used as the index into the adapter.
            int index = (int) id;
            // The item is checked before toggling and reported after it, so the callback sees the
            // new state.
            if (callback != null && callback.canSelectItem(adapter.getItem(index))) {
                adapter.toggleSelect(index);
                callback.onItemSelected(adapter.getItem(index));
            }
        });
    }

    @Override
    protected SelectableFilterList createAdapter(Context context, List<IFilterItem> filterItems) {
        return new FilterListAdapter(context, filterItems);
    }

    @Override
    protected void addContent(LinearLayout container, View contentView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds 10dp below the grid inside the labeled container.
        layoutParams.bottomMargin = DensityUtils.dp2px(10.0F);
        container.addView(contentView, layoutParams);
    }

    @Override
    protected View createLabeledView(Context context, IFilterCategory category, SelectableFilterList adapter) {
        contentView = super.createLabeledView(context, category, adapter);
        return contentView;
    }
}
