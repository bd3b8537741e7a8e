/*
 * Shows filter sections as pages of a ViewPager with a tab strip above it, one tab per page.
 * setFilters stores the list and calls setupPager. setupPager builds a FilterPagerAdapter over the
 * sections and a CommonNavigator whose tab count and titles come from that adapter. It then binds
 * the indicator to the pager so swipes and tab taps stay in step. The query and reset methods walk
 * the stored list the same way the vertical panel does.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FilterPagerLayout extends LinearLayout implements FilterPanel {

    private Context context;
    /**
     * Unset until setFilters receives a non-empty list, which is why each method checks it before
     * iterating.
     */
    private List<FilterView> filters;

    private LayoutParams indicatorParams;
    private LayoutParams pagerParams;

    public FilterPagerLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterPagerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);

        // The tab strip is the screen width minus 156dp, 36dp tall and centered; e.g. a 360dp wide
        // screen gives a 204dp strip.
        indicatorParams = new LayoutParams(DensityUtils.getScreenWidth() - DensityUtils.dp2px(156.0F),
                DensityUtils.dp2px(36.0F));
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Pages get a fixed 100dp height rather than wrapping their content.
        pagerParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(100.0F));
    }

    @Override
    public void clearSelection() {
        if (CollectionUtils.isEmpty(filters)) {
            return;
        }

        for (FilterView filter : filters) {
            filter.getFilterAdapter().refresh();
        }
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> categories = new ArrayList<>();
        if (CollectionUtils.isEmpty(filters)) {
            return categories;
        }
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
        if (CollectionUtils.isEmpty(filters)) {
            return categories;
        }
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
        // Same rule as the vertical panel: the previous list is cleared only when a different list
        // arrives, and old views are removed before rebuilding.
        if (!CollectionUtils.isEmpty(this.filters) && this.filters != filters) {
            this.filters.clear();
        }

        if (getChildCount() > 0) {
            this.removeAllViews();
        }

        if (CollectionUtils.isEmpty(filters)) {
            return;
        }

        this.filters = filters;

        // A new indicator, pager and adapter are created on every call that has sections.
        setupPager(filters);
    }

    private void setupPager(List<FilterView> filters) {
        // init magic indicator
        MagicIndicator magicIndicator = new MagicIndicator(context);
        magicIndicator.setBackgroundColor(Color.WHITE);
        // init viewpager
        ViewPager viewPager = new ViewPager(context);

        // init adapter
        final FilterPagerAdapter pagerAdapter = new FilterPagerAdapter(context, filters);

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs across the strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        // Places the scroll pivot at a quarter of the strip width.
        commonNavigator.setScrollPivotX(0.25f);

        // set adapter
        viewPager.setAdapter(pagerAdapter);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selected tabs grow to 16sp and deselected ones return to 14sp, so the active
                // page differs in size as well as color.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(14);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(16);
                    }
                };

                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#566383"));
                titleView.setTextSize(14);
                // Tapping a tab moves the pager to that tab's index, captured when the title view
                // is built.
                titleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, 2dp thick
                // and offset 3dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(3.0F));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dp2px(30.0F));
                indicator.setLineHeight(DensityUtils.dp2px(2.0F));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });

        // The indicator sits above the pager because it is added first to this vertical layout.
        addView(magicIndicator, indicatorParams);
        addView(viewPager, pagerParams);

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page changes from swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public boolean isNoneSelected() {
        if (CollectionUtils.isEmpty(filters)) {
            return true;
        }

        // Any section with a selection makes the whole panel return false.
        for (FilterView filter : filters) {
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
