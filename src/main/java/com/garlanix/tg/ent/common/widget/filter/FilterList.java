/*
 * Stores one filter category: its items, display label, type, token and whether several items may
 * be selected at once. copy builds a new instance with the same metadata but no items.
 * getSelectedCategory in BaseFilterSection relies on this to attach only the chosen items.
 */
package com.garlanix.tg.ent.common.widget.filter;

import java.util.List;

public class FilterList implements IFilterCategory {

    private boolean mMultiSelect;
    private List<IFilterItem> mFilterItems;
    private String mType;
    private String mLabel; // 分类名称
    private String mToken;

    @Override
    public IFilterCategory copy() {
        // The copy's item list stays null until setFilterItems is called on it.
        FilterList filterCategory = new FilterList();
        filterCategory.setType(this.mType);
        filterCategory.setLabel(this.mLabel);
        filterCategory.setToken(this.mToken);
        filterCategory.setMultiSelect(this.mMultiSelect);
        return filterCategory;
    }

    @Override
    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    @Override
    public List<IFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    public String getType() {
        return mType;
    }

    @Override
    public void setFilterItems(List<IFilterItem> filterItems) {
        this.mFilterItems = filterItems;
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.mMultiSelect = multiSelect;
    }

    @Override
    public void setToken(String token) {
        this.mToken = token;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        return "FilterList{" +
                "mMultiSelect=" + mMultiSelect +
                ", mFilterItems=" + mFilterItems +
                ", mType='" + mType + '\'' +
                ", mLabel='" + mLabel + '\'' +
                '}';
    }
}
