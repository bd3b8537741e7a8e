/*
 * Contract for items identified by an id that carry a read-write selected flag.
 */
package com.garlanix.tg.ent.common.base.recycler;

/**
 * 可选择的对象
 */
public interface SelectableItem {

    String getId();

    boolean isSelected();

    void setSelected(boolean selected);
}
