/*
 * Wraps a ClassesLogo as an IFilterItem so it can be offered as a selectable filter option, with
 * the selection flag as the only state that changes after construction.
 */
package com.garlanix.tg.ent.ui.classes.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ClassesLogo;

@SuppressWarnings("FieldCanBeLocal")
public class ClassesLogoModel implements IFilterItem {

    private final ClassesLogo mClassesLogo;

    private boolean mSelect;

    public ClassesLogoModel(ClassesLogo classesLogo, boolean select) {
        mClassesLogo = classesLogo;
        mSelect = select;
    }

    @Override
    public String getId() {
        // The item id is whatever the wrapped logo's getLink returns; a model built with a null
        // logo throws here when asked for its id.
        return mClassesLogo.getLink();
    }

    @Override
    public String getName() {
        return "";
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

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
