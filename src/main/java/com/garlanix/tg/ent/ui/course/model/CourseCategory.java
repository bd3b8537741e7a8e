/*
 * Holds a fixed-label group of filter items for the filter widget's category contract. Only the
 * label and the item list carry state, and both are whatever the setters last stored.
 * CourseManager fills one of these for each course-kind group.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

import java.util.List;

public class CourseCategory implements IFilterCategory {
    private String mLabel;
    /**
     * Null until setFilterItems runs. The setter stores the caller's list reference without
     * copying it.
     */
    private List<IFilterItem> mCourseCategoryList;

    @Override
    public IFilterCategory copy() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public List<IFilterItem> getFilterItems() {
        // Returns the stored list itself, so changes a caller makes to it show up here, and it
        // stays null if no list was ever set.
        return mCourseCategoryList;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public boolean isMultiSelect() {
        // Always reports single selection for this category.
        return false;
    }

    @Override
    public void setFilterItems(List<IFilterItem> filterItems) {
        mCourseCategoryList = filterItems;
    }

    @Override
    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public void setMultiSelect(boolean mMultiSelect) {

    }

    @Override
    public void setToken(String token) {

    }


}
