/*
 * Wraps an IFilterType as a filter item. The id and name come from the wrapped type, while
 * selection and enabled state are kept here.
 */
package com.garlanix.tg.ent.ui.resume.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

public class ResumeFilterItem implements IFilterItem {

    public ResumeFilterItem(IFilterType filterType) {
        this.mFilterType = filterType;
    }

    public IFilterType getFilterType() {
        return mFilterType;
    }

    @Override
    public void setName(String name) {

    }

    private IFilterType mFilterType;
    private boolean mSelected;
    /**
     * Each item starts enabled and unselected.
     */
    private boolean mEnabled = true;

    /**
     * The id follows the wrapped type: ExperienceType gives a number as text, while InterestType
     * gives the name. A null filterType throws NullPointerException here.
     */
    @Override
    public String getId() {
        return mFilterType.getId();
    }

    @Override
    public String getName() {
        return mFilterType.getName();
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelected;
    }

    @Override
    public void setEnabled(boolean enability) {
        mEnabled = enability;
    }

    @Override
    public void setSelect(boolean select) {
        mSelected = select;
    }
}
