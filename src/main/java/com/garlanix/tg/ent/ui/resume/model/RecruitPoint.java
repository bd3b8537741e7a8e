package com.garlanix.tg.ent.ui.resume.model;

import com.garlanix.tg.ent.common.base.recycler.SelectableItem;

/**
 * One recruit-point package: its key (sent when recharging), the points it gives and its price.
 */
public class RecruitPoint implements SelectableItem {

    private String key;

    private String point;

    private String price;

    private transient boolean selected;

    public String getKey() {
        return key;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String getId() {
        return key;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
