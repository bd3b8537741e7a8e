/*
 * A Serializable filter menu entry that pairs a title with an id. Its selection flag starts false
 * and changes only through setSelected. The constructor leaves it false.
 */
package com.garlanix.tg.ent.ui.priravo.model;

import java.io.Serializable;

public class FilterItem implements Serializable{

    private String mMenuTitle;
    private String id;
    private boolean isSelected;

    public FilterItem(String mMenuTitle, String id) {
        this.mMenuTitle = mMenuTitle;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getmMenuTitle() {
        return mMenuTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmMenuTitle(String mMenuTitle) {
        this.mMenuTitle = mMenuTitle;
    }
}
