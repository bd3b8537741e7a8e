/*
 * Adapts a Grade to the filter widget's item contract. The id and display name come from the
 * wrapped Grade, while the enabled and selected flags live here. CourseManager builds one of these
 * for each grade option.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

public class CourseGrade implements IFilterItem {

    private Grade mGrade;
    /**
     * Each new item starts enabled and unselected, so a freshly built item can be chosen but is
     * not yet chosen.
     */
    private boolean mEnabled = true;
    private boolean mSelect;

    public CourseGrade(Grade grade) {
        mGrade = grade;
    }

    public Grade getGrade() {
        return mGrade;
    }

    @Override
    public String getId() {
        // Delegates to the wrapped grade, so it throws NullPointerException if the grade is null;
        // getName behaves the same way.
        return mGrade.getCode();
    }

    @Override
    public String getName() {
        return mGrade.getName();
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setGrade(Grade grade) {
        mGrade = grade;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }
}
