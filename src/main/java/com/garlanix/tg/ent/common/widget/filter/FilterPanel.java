/*
 * Contract for a panel hosting FilterViews: its layout, all or selected categories, and clearing
 * the selection.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.view.View;

import java.util.List;

public interface FilterPanel {

    View getFilterLayout();

    boolean isNoneSelected();

    List<IFilterCategory> getAllSelectFilter();

    List<IFilterCategory> getAllFilter();

    void clearSelection();

    void setFilters(List<FilterView> filters);
}
