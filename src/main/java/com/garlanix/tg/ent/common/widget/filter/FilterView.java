/*
 * Contract for the view of one filter category: it builds its UI, exposes its adapter and
 * category, reports its selection and accepts a listener.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.view.View;

public interface FilterView {

    View createView(Context context);

    void setListener(FilterItemListener listener);

    void selectAll(boolean isSelectAll);

    boolean isNoneSelected();

    IFilterCategory getSelectedCategory();

    void setEnabled(boolean enabled);

    SelectableFilterList getFilterAdapter();

    IFilterCategory getCategory();
}
