/*
 * Builds the on-screen section for one filter category and reports which of its items are chosen.
 * createView makes the adapter once through the subclass's createAdapter and applies the
 * category's multi-select flag. It then returns either the bare content view or one wrapped in a
 * labeled container. That adapter is shared by isNoneSelected, selectAll and getFilterAdapter, so
 * those need createView to have run first. getSelectedCategory reads the category's items directly
 * rather than going through the adapter.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterSection implements FilterView {

    /**
     * Null until createView first runs; later calls reuse it, so item state survives rebuilding
     * the view.
     */
    protected SelectableFilterList adapter;

    /**
     * Subclasses check this before toggling an item and notify it afterwards; setListener can
     * replace it, including with null, which the subclasses' null checks handle.
     */
    protected FilterItemListener callback = new DefaultFilterItemListener();

    private IFilterCategory category;

    /**
     * When false, createView skips the label container and returns only the content view.
     */
    protected boolean showLabel = true;

    public BaseFilterSection(IFilterCategory category) {
        this.category = category;
    }

    @Override
    public void setListener(FilterItemListener listener) {
        this.callback = listener;
    }

    @Override
    public IFilterCategory getSelectedCategory() {
        if (category == null) {
            return null;
        }

        // Only items that are both selected and enabled count; e.g. three items with one selected
        // and one selected-but-disabled give a single-item result.
        List<IFilterItem> selectedItems = new ArrayList<>();
        IFilterCategory selectedCategory = null;
        List<IFilterItem> items = category.getFilterItems();
        for (IFilterItem item : items) {
            if (item.isSelect() && item.isEnabled()) {
                selectedItems.add(item);
            }
        }

        // Returns null rather than an empty copy when nothing qualifies, so panels leave the
        // category out of their selection lists.
        if (!CollectionUtils.isEmpty(selectedItems)) {
            // copy leaves the items unset, so the filtered list is attached to the copy and the
            // original category keeps its full list.
            selectedCategory = category.copy();
            selectedCategory.setFilterItems(selectedItems);
        }
        return selectedCategory;
    }

    @Override
    public SelectableFilterList getFilterAdapter() {
        return adapter;
    }

    @Override
    public IFilterCategory getCategory() {
        return category;
    }

    @Override
    public boolean isNoneSelected() {
        return adapter.isNoneSelected();
    }

    @Override
    public final View createView(Context context) {
        if (category == null) {
            return null;
        }

        if (adapter == null) {
            adapter = createAdapter(context, category.getFilterItems());
        }

        // Reapplied on every call so a change to the category's flag reaches the reused adapter.
        adapter.setMultiSelect(category.isMultiSelect());

        if (!showLabel) {
            return createContentView(context, adapter);
        }

        return createLabeledView(context, category, adapter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only controls the label wrapper and takes effect on the next createView call.
        showLabel = enabled;
    }

    protected View createLabeledView(Context context, IFilterCategory category, SelectableFilterList adapter) {
        View rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_filter_label);
        // An empty or null label hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(category.getLabel())) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setText(category.getLabel());
        }

        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.ll_filter_container);
        addContent(container, createContentView(context, adapter));
        // The hook runs after the content is added, so subclasses see a filled container.
        onContainerReady(container);
        return rootView;
    }

    protected void addContent(LinearLayout container, View contentView) {
        container.addView(contentView);
    }

    @Override
    public void selectAll(boolean select) {
        adapter.selectAll(select);
    }

    protected int getLayoutResId() {
        return R.layout.item_filter_container;
    }

    protected abstract View createContentView(Context context, SelectableFilterList adapter);

    protected abstract SelectableFilterList createAdapter(Context context, List<IFilterItem> filterItems);

    protected void onContainerReady(LinearLayout container) {

    }
}
