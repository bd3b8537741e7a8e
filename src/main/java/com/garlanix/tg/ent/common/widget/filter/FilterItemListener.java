/*
 * Lets a caller refuse an item selection, and be told once a selection is made.
 */
package com.garlanix.tg.ent.common.widget.filter;

/**
 * 过滤项选择的监听器
 */
public interface FilterItemListener {

    void onItemSelected(IFilterItem item);

    boolean canSelectItem(IFilterItem item);
}
