/*
 * Runs a filter menu whose category grids come from a subclass, and keeps two selection states:
 * categories holds the applied filters per token, and selectedItems holds a draft that maps token
 * to item id to item. show() copies the applied filters into the draft and refreshes every grid,
 * and taps change only the draft through onItemToggled. Confirm turns the draft into new applied
 * filters and notifies listeners. Cancel clears both states and deselects all grids.
 */
package app.resume.filter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.ui.resume.model.IFilterType;
import com.garlanix.tg.ent.ui.resume.model.ResumeFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class FilterPanel extends FilterMenuBase implements View.OnClickListener {
    /**
     * Set by createFilterLayout during construction; show and resetFilter walk it to refresh or
     * deselect each grid.
     */
    protected List<FilterView> filterLayouts;
    /**
     * Applied filters: token to a FilterList that holds only the chosen items, rebuilt by
     * applyFilter.
     */
    protected Map<String, IFilterCategory> categories = new HashMap<>();
    /**
     * Draft selection edited while the menu is open: token to item id to item.
     */
    protected Map<String, Map<String, IFilterItem>> selectedItems = new HashMap<>();
    protected View contentView;
    public FilterPanel(Context context) {
        super(context);
        // initView calls the abstract createFilterLayouts from this constructor, so a subclass
        // implementation runs before the subclass's own field initializers and constructor body.
        initView();
    }

    protected FilterView createCategoryLayout(IFilterCategory category, int bottomMargin) {
        // Four columns per grid; the category is passed both as the section's category and as the
        // one whose token the adapter uses for selection lookups.
        FilterCategoryView filterView = new FilterCategoryView(this, category, 4, bottomMargin, category);
        filterView.setListener(new FilterItemListener() {
            @Override
            public boolean canSelectItem(IFilterItem item) {
                onItemToggled(filterView.getFilterAdapter(), category, item);
                // Returning false keeps the base widget from applying its own selection; the
                // toggle is recorded in the panel's draft, and the adapter refresh redraws it.
                return false;
            }

            @Override
            public void onItemSelected(IFilterItem item) {
            }
        });
        return filterView;
    }

    @Override
    public int getType() {
        // Counts the applied items over all categories, e.g. 2 under one token and 1 under another
        // give 3; null categories add nothing.
        int size = 0;
        if (!categories.isEmpty()) {
            Iterator<Map.Entry<String, IFilterCategory>> iterator = categories.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, IFilterCategory> entry = iterator.next();
                IFilterCategory category = entry.getValue();
                if (category != null) {
                    size += CollectionUtils.size(category.getFilterItems());
                }
            }
        }
        return size;
    }

    @Override
    public void close() {
        super.close();
        // Taps that were never confirmed are lost here; show rebuilds the draft from the applied
        // filters.
        selectedItems.clear();
    }

    @Override
    public View getContentView() {
        return this.contentView;
    }

    protected void applyFilter() {
        // Applied filters are rebuilt from scratch, so a token whose draft is empty ends up with
        // no entry at all.
        categories.clear();
        if (!selectedItems.isEmpty()) {
            Iterator<Map.Entry<String, Map<String, IFilterItem>>> itemEntry = selectedItems.entrySet().iterator();
            while (itemEntry.hasNext()) {
                Map.Entry<String, Map<String, IFilterItem>> entry = itemEntry.next();
                Map<String, IFilterItem> itemValues = entry.getValue();
                String token = entry.getKey();
                if (itemValues != null && !itemValues.isEmpty()) {
                    FilterList list = new FilterList();
                    list.setToken(token);
                    // Items follow the draft HashMap's iteration order, not the order in which
                    // they were tapped.
                    List<IFilterItem> items = new ArrayList<>();
                    Iterator<Map.Entry<String, IFilterItem>> iFilterItemIterator = itemValues.entrySet().iterator();
                    while (iFilterItemIterator.hasNext()) {
                        items.add(iFilterItemIterator.next().getValue());
                    }
                    list.setFilterItems(items);
                    categories.put(token, list);
                }
            }
        }
        this.refreshTitle();
        this.notifyChange();
        this.notifyDismiss();
    }

    protected com.garlanix.tg.ent.common.widget.filter.FilterPanel createFilterLayout() {
        FilterLayout layout = new FilterLayout(context) {
            @Override
            protected LinearLayout.LayoutParams createItemLayoutParams() {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        };
        layout.setFilters(this.filterLayouts = createFilterLayouts());
        return layout;
    }

    protected void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.resume_layout_options_filter, null);
        View tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        View tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        ScrollView layScrollContainer = (ScrollView) contentView.findViewById(R.id.option_scroll_container);
        layScrollContainer.addView(createFilterLayout().getFilterLayout());
    }

    protected void resetFilter() {
        // Applied and draft selections are cleared together before each grid is deselected, so
        // cancel leaves no filter applied.
        categories.clear();
        selectedItems.clear();
        refreshTitle();
        if (!CollectionUtils.isEmpty(filterLayouts)) {
            Iterator<FilterView> iterator = filterLayouts.iterator();
            while (iterator.hasNext()) {
                FilterView filterView = iterator.next();
                filterView.selectAll(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            applyFilter();
        } else if (v.getId() == R.id.tv_cancel) {
            resetFilter();
        }
    }

    @Override
    public void show() {
        super.show();
        // The draft is rebuilt from the applied filters each time the menu opens, keyed by each
        // category's token and its item ids.
        selectedItems.clear();
        if (!categories.isEmpty()) {
            Iterator<Map.Entry<String, IFilterCategory>> category = categories.entrySet().iterator();
            while (category.hasNext()) {
                Map.Entry<String, IFilterCategory> entry = category.next();
                IFilterCategory value = entry.getValue();
                if (value != null && !CollectionUtils.isEmpty(value.getFilterItems())) {
                    Map<String, IFilterItem> map = new HashMap<>();
                    Iterator<IFilterItem> item = value.getFilterItems().iterator();
                    while (item.hasNext()) {
                        IFilterItem filterItem = item.next();
                        map.put(filterItem.getId(), filterItem);
                    }
                    selectedItems.put(value.getToken(), map);
                }
            }
        }
        if (!CollectionUtils.isEmpty(filterLayouts)) {
            Iterator<FilterView> filterViewIterator = filterLayouts.iterator();
            while (filterViewIterator.hasNext()) {
                FilterView filterView = filterViewIterator.next();
                filterView.getFilterAdapter().refresh();
            }
        }
    }

    protected boolean isItemSelected(String token, IFilterItem item) {
        if (this.selectedItems.containsKey(token)) {
            return selectedItems.get(token).containsKey(item.getId());
        }
        return false;
    }

    protected void onItemToggled(SelectableFilterList adapter, IFilterCategory category, IFilterItem item) {
        Map<String, IFilterItem> set;
        String token = category.getToken();
        if (selectedItems.containsKey(token)) {
            set = selectedItems.get(token);
        } else {
            set = new HashMap<>();
            selectedItems.put(token, set);
        }
        String itemId = item.getId();
        // Tapping a selected item removes it, and a new item in a single-select category replaces
        // the others. Example: with draft {a}, tapping b gives {b} for single-select or {a, b} for
        // multi-select, and tapping b again removes it.
        if (set.containsKey(itemId)) {
            set.remove(itemId);
        } else {
            if (!category.isMultiSelect()) {
                set.clear();
            }
            set.put(itemId, item);
        }
        // Only the tapped grid's adapter is refreshed, since the toggle changes only that token's
        // draft.
        adapter.refresh();
    }

    /**
     * Called once, from the constructor through initView; the returned list becomes filterLayouts.
     */
    protected abstract List<FilterView> createFilterLayouts();

    protected FilterView createCategoryLayout(IFilterCategory category) {
        // -1 tells FilterCategoryView to add no bottom margin.
        return createCategoryLayout(category, -1);
    }

    protected IFilterCategory createCategory(String name, String token, boolean multiSelect, IFilterType[] valueList) {
        // Each IFilterType value becomes a ResumeFilterItem in the order of valueList; an empty
        // array gives a category with no items.
        FilterList category = new FilterList();
        category.setLabel(name);
        category.setToken(token);
        category.setMultiSelect(multiSelect);
        List<IFilterItem> list = new ArrayList<>();
        for (int i = 0; i < valueList.length; i++) {
            list.add(new ResumeFilterItem(valueList[i]));
        }
        category.setFilterItems(list);
        return category;
    }

}
