/*
 * Stacks filter sections vertically and answers queries across all of them. setFilters replaces
 * the held list and the child views. It adds each section's view either directly with shared
 * margins or inside a freshly inflated wrapper when a layout id was given. The query methods walk
 * the same list, so they reflect whatever setFilters last stored.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends LinearLayout implements FilterPanel {

    private Context context;
    /**
     * Starts as an empty list, so queries before setFilters return empty results or true.
     */
    private List<FilterView> filters = new ArrayList<>();

    private LayoutParams itemParams;

    // -1 means each filter view is added directly, without a wrapping layout
    private int filterLayoutId = -1;

    public FilterLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The wrapper layout must contain a ViewGroup with id custom_filter_container; each section
     * view goes inside its own inflation of it.
     */
    public FilterLayout(Context context, int filterLayoutId) {
        this(context);
        this.filterLayoutId = filterLayoutId;
    }

    private void init(Context context) {
        this.context = context;

        setOrientation(VERTICAL);

        itemParams = createItemLayoutParams();
    }

    @Override
    public void clearSelection() {
        if (CollectionUtils.isEmpty(filters)) {
            return;
        }

        for (FilterView filter : filters) {
            // Calls refresh on each section's adapter and changes no item flags itself; each
            // adapter exists because setFilters called createView on its section.
            filter.getFilterAdapter().refresh();
        }
    }

    protected LayoutParams createItemLayoutParams() {
        // Shared by every directly added section: full width, content height, and 10dp left, right
        // and top margins.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(10.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
        layoutParams.topMargin = DensityUtils.dp2px(10.0F);
        return layoutParams;
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> categories = new ArrayList<>();
        for (FilterView filter : filters) {
            IFilterCategory category = filter.getCategory();
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> categories = new ArrayList<>();
        for (FilterView filter : filters) {
            IFilterCategory category = filter.getSelectedCategory();
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }

    @Override
    public void setFilters(List<FilterView> filters) {
        // The old list is cleared only when a different list is passed; clearing the same instance
        // would wipe the sections about to be added.
        if (!CollectionUtils.isEmpty(this.filters) && this.filters != filters) {
            this.filters.clear();
        }

        if (getChildCount() > 0) {
            this.removeAllViews();
        }

        // An empty list leaves the panel with no children and the previous list emptied.
        if (CollectionUtils.isEmpty(filters)) {
            return;
        }

        this.filters = filters;

        if (filterLayoutId != -1) {
            for (FilterView filter : filters) {
                View filterView = filter.createView(context);
                if (filterView != null) {
                    addCustomView(filterView);
                }
            }
        } else {
            for (FilterView filter : filters) {
                // A section whose category is null returns no view and is skipped.
                if (filter.createView(context) == null) {
                    continue;
                }

                addView(filter.createView(context), itemParams);
            }
        }
    }

    private void addCustomView(View filterView) {
        View rootView = LayoutInflater.from(context).inflate(filterLayoutId, null);
        ViewGroup filterContainer = (ViewGroup) rootView.findViewById(R.id.custom_filter_container);
        filterContainer.addView(filterView);
        addView(rootView);
    }

    @Override
    public boolean isNoneSelected() {
        // No sections means nothing is selected.
        if (CollectionUtils.isEmpty(filters)) {
            return true;
        }

        for (FilterView filter : filters) {
            // A single section with a selection is enough to return false.
            if (!filter.isNoneSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getFilterLayout() {
        return this;
    }
}
