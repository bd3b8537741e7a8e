/*
 * Wraps a Week as an IFilterItem. Id and name come from the Week on each call, and only the
 * selection flag is stored here, starting unselected.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

/**
 * 课程周期筛选条件
 */

public class CourseWeek implements IFilterItem {

    private Week mWeek;

    private boolean mSelect;

    public CourseWeek(Week week) {
        mWeek = week;
    }


    @Override
    public String getId() {
        return mWeek.getValue();
    }

    @Override
    public String getName() {
        return mWeek.getName();
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Always returns true, whatever was passed to setEnabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

}
