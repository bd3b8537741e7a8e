/*
 * Describes a serializable filter category: its items, label, token and multi-select flag, plus
 * copy, which sections use to build a selection result.
 */
package com.garlanix.tg.ent.common.widget.filter;

import java.io.Serializable;
import java.util.List;

public interface IFilterCategory extends Serializable {

    IFilterCategory copy();

    List<IFilterItem> getFilterItems();

    String getLabel();

    String getToken();

    boolean isMultiSelect();

    void setFilterItems(List<IFilterItem> filterItems);

    void setLabel(String label);

    void setMultiSelect(boolean multiSelect);

    void setToken(String token);
}
