/*
 * Shows a dialog that lists every ClassesLogo value in a filter grid, pre-marks the logo whose
 * link equals the link given to the constructor, and reports a pick through
 * OnLogoSelectedListener. The constructor stores the context and the current link. onCreate then
 * builds a FilterList from the enum and wraps it in a GridFilterSection that supplies
 * LogoFilterAdapter and its spacing. It hands that section to a FilterLayout panel and adds the
 * panel's layout to custom_filter_container. Both buttons dismiss the dialog, and only the
 * positive one can call the listener.
 */
package com.garlanix.tg.ent.ui.classes.widget.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterPanel;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.enums.ClassesLogo;
import com.garlanix.tg.ent.ui.classes.adapter.LogoFilterAdapter;
import com.garlanix.tg.ent.ui.classes.model.ClassesLogoModel;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassesLogoDialog extends Dialog {
    /**
     * Assigned inside onCreate and read later by the positive button's click handler, so it is
     * non-null whenever that handler runs.
     */
    private FilterView filter;
    private Context context;
    private OnLogoSelectedListener listener;
    /**
     * Link of the logo currently in use, compared against each ClassesLogo's link to decide which
     * item starts selected.
     */
    private String selectedLink;

    public ClassesLogoDialog(@NonNull Context context, String selectedLink) {
        super(context,R.style.dialog_common);
        this.context = context;
        this.selectedLink = selectedLink;
    }

    public void setOnLogoSelectedListener(OnLogoSelectedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classes_logo);
        FilterPanel filterPanel = new FilterLayout(context);
        findViewById(R.id.tv_negative).setOnClickListener(view -> {
            dismiss();
        });
        // Dismisses first, then calls back only when a listener is set and the filter reports a
        // selection. The value passed is the id of the first filter item of the selected category.
        findViewById(R.id.tv_positive).setOnClickListener(view -> {
            dismiss();
            if(listener!=null&&!filter.isNoneSelected()){
                listener.onLogoSelected(filter.getSelectedCategory().getFilterItems().get(0).getId());
            }
        });
        IFilterCategory filterCategory = new FilterList();
        filterCategory.setMultiSelect(false);
        List<IFilterItem> items = new ArrayList<>();
        // One model per enum constant, in declaration order.
        for (ClassesLogo logo : ClassesLogo.values()) {
            // An item starts selected only when its link equals selectedLink, so a link that
            // matches no logo leaves nothing pre-marked.
            items.add(new ClassesLogoModel(logo,logo.getLink().equals(selectedLink)));
        }
        // Items must be set on the category before the GridFilterSection is built from it.
        filterCategory.setFilterItems(items);
        (filter = new GridFilterSection(filterCategory,3) {
            @Override
            protected SelectableFilterList createAdapter(Context context, List<IFilterItem> items) {
                return new LogoFilterAdapter(context,items);
            }

            @Override
            protected int getHorizontalSpacing() {
                // Spacing values go through DensityUtils.dp2px rather than being used as raw
                // pixels.
                return DensityUtils.dp2px(35.0F);
            }

            @Override
            protected int getVerticalSpacing() {
                return DensityUtils.dp2px(15.0F);
            }
        }).setEnabled(false);
        List<FilterView> filters = new ArrayList<>();
        filters.add(filter);
        // The panel receives a one-element list holding only the logo grid.
        filterPanel.setFilters(filters);
        ((FrameLayout) findViewById(R.id.custom_filter_container)).addView(filterPanel.getFilterLayout());

    }

    public interface OnLogoSelectedListener{
        void onLogoSelected(String link);
    }
}
