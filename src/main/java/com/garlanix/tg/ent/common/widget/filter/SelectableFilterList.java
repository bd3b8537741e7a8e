/*
 * Adapter-side contract for filter lists: access and toggling by position, bulk selection,
 * enabling, and a redraw trigger.
 */
package com.garlanix.tg.ent.common.widget.filter;

public interface SelectableFilterList
{

    void toggleSelect(int position);

    void selectAll(boolean isSelectAll);

    boolean isNoneSelected();

    void refresh();

    int getCount();

    IFilterItem getItem(int position);

    void setEnabled(boolean isEnabled);

    void setMultiSelect(boolean enabled);
}
