/*
 * Wraps a course Week as an IFilterItem: the week's value serves as the id and its name as the
 * label, and selection is the only state that changes.
 */
package com.garlanix.tg.ent.ui.classes.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.ui.course.model.Week;

@SuppressWarnings("FieldCanBeLocal")
public class ClassesWeek implements IFilterItem {
    private Week mWeek;

    private boolean mSelect;

    /**
     * Selection starts false; a null week makes getId and getName throw.
     */
    public ClassesWeek(Week week) {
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
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setName(String name) {

    }
}
