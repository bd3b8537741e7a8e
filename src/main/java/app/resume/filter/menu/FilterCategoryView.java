/*
 * Renders one filter category as a grid section inside the resume filter panel, using its own
 * container and item layouts. Item cells come from FilterItemAdapter, which asks the owning
 * FilterPanel whether each item is selected, and the section is added full width with an optional
 * bottom margin.
 */
package app.resume.filter.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

class FilterCategoryView extends GridFilterSection {
    final FilterPanel panel;
    final IFilterCategory itemCategory;
    /**
     * Bottom margin in dp; -1 means the default layout params are kept with no bottom margin.
     */
    final int bottomMargin;

    FilterCategoryView(FilterPanel panel, IFilterCategory category, int columnCount, int bottomMargin, IFilterCategory itemCategory) {
        super(category, columnCount);
        this.panel = panel;
        this.bottomMargin = bottomMargin;
        this.itemCategory = itemCategory;
    }

    @Override
    protected SelectableFilterList createAdapter(Context context, List<IFilterItem> data) {
        return new FilterItemAdapter(this, context, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.resume_horizontal_filter_container;
    }

    @Override
    protected void addContent(LinearLayout rootLayout, View contentLayout) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: a bottomMargin of 12 is converted with DensityUtils.dp2px before it is set; -1
        // leaves the default margin of zero.
        boolean customLayoutParams = this.bottomMargin != -1;
        if (customLayoutParams) {
            layoutParams.bottomMargin = DensityUtils.dp2px((float)this.bottomMargin);
        }

        rootLayout.addView(contentLayout, layoutParams);
    }
}
