/*
 * Shows a single-choice filter of class types in a popup window that is created on first use, and
 * reports which type is chosen. The constructor builds a ListFilterView with three fixed items:
 * the first has code -1 and the other two have product type codes. show creates the window if
 * needed and builds new content each time. Picking any item closes the popup, and every close,
 * whether from a pick or from the window itself, runs through dismiss to the optional outside
 * listener.
 */
package app.classes.popup;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.ent.common.widget.filter.FilterItem;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterPopupWindow;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.ListFilterView;
import com.garlanix.tg.ent.common.widget.filter.PopupDismissListener;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.adapter.TypeFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterPopup implements PopupDismissListener {
    private Context context;
    private FilterView filter;
    private FilterPopupWindow popup;
    private PopupDismissListener dismissListener;

    public ClassFilterPopup(Context context) {
        this.context = context;
        initFilter();
    }

    private void initFilter() {
        IFilterCategory category = new FilterList();
        // Only one type can be picked at a time, so a selection maps to a single value.
        category.setMultiSelect(false);
        List<IFilterItem> list = new ArrayList<>();
        // Code -1 is the catch-all entry; getSelectedItem returns an equal item when nothing is
        // selected.
        list.add(new FilterItem("-1", "全部班级"));
        // The other two ids come from ProductTypeCode, turned into Strings by concatenating with
        // an empty string.
        list.add(new FilterItem(ProductTypeCode.COACH_ELITE.getCode() + "", "辅导班"));
        list.add(new FilterItem(ProductTypeCode.INTEREST_ELITE.getCode() + "", "兴趣班"));
        category.setFilterItems(list);
        // Subclassed only to supply TypeFilterAdapter as the list adapter.
        filter = new ListFilterView(category) {
            @Override
            protected SelectableFilterList createAdapter(Context context, List<IFilterItem> items) {
                return new TypeFilterAdapter(context, items);
            }
        };
        filter.setEnabled(false);
        filter.setListener(new FilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                // Any pick closes the popup, and canSelectItem below accepts every item.
                dismiss();
            }

            @Override
            public boolean canSelectItem(IFilterItem item) {
                return true;
            }
        });
    }

    /**
     * Builds the window once and registers this object as its dismiss listener, so a close started
     * by the window also reaches dismissListener.
     */
    private void ensurePopup() {
        if (popup == null) {
            popup = new FilterPopupWindow(context);
            popup.setDismissListener(this);
        }
    }

    public IFilterItem getSelectedItem() {
        // With nothing chosen it returns a new -1 item rather than null, so callers need no null
        // check.
        if (filter == null || filter.isNoneSelected()) {
            return new FilterItem("-1", "全部班级");
        }
        IFilterCategory category = filter.getSelectedCategory();
        // Returns element 0 of the item list of the category the filter reports as selected.
        return category.getFilterItems().get(0);
    }

    public boolean isShowing() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }

        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    public void show(View anchor) {
        ensurePopup();
        // A new content view is created on every show.
        View content = filter.createView(context);
        popup.showWithContent(anchor, content);
    }

    public void setDismissListener(PopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
