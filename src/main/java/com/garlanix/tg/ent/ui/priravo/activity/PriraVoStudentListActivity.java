/*
 * Shows the students of one class in two swipeable tabs under a tab bar with a line indicator.
 * initViews makes one PriraVoStudentListFragment per tab type from the eId and classId extras and
 * sets them on the ViewPager through PriraVoPagerAdapter. It then builds a CommonNavigator whose
 * tab count and titles come from that same adapter. Finally it binds the navigator to the pager,
 * so swiping and tapping stay in step. newIntent supplies the two extras this screen reads.
 */
package com.garlanix.tg.ent.ui.priravo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoStudentListFragment;

import app.priravo.adapter.PriraVoPagerAdapter;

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

/**
 * Two-tab screen. Both tabs show PriraVoStudentListFragment for the same enterprise and class
 * and differ only in tab type.
 */
public class PriraVoStudentListActivity extends BaseActivity {


    /**
     * These are the tab types handed to each fragment. The order in which initViews adds the
     * fragments puts TAB_TYPE_ONE on page 0 and TAB_TYPE_TWO on page 1.
     */
    public static final String TAB_TYPE_ONE = "1";
    public static final String TAB_TYPE_TWO = "2";


    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the fragments in page order; the adapter receives this same list.
     */
    private List<PriraVoStudentListFragment> fragments;
    private PriraVoPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the indicator, toolbar and view_pager ids that ButterKnife binds
        // next, or binding throws.
        setContentView(R.layout.activity_care_class_student_list);
        ButterKnife.bind(this);
        // Runs after bind, so the annotated view fields are already set when it uses them.
        initViews();

    }

    private void initViews() {
        setupToolbarWithTitle(toolbar, "");
        String eId = getIntent().getStringExtra("eId");
        // Reads "classId" rather than "priraVoId", matching newIntent below.
        String classId = getIntent().getStringExtra("classId");

        fragments = new ArrayList<>();
        fragments.add(PriraVoStudentListFragment.newInstance(eId, classId, TAB_TYPE_ONE));
        fragments.add(PriraVoStudentListFragment.newInstance(eId, classId, TAB_TYPE_TWO));
        pagerAdapter = new PriraVoPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, here 2, which keeps both fragments alive instead of
        // recreating one after the user switches away from it.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the indicator instead of
        // sizing each to its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the pager adapter, so the bar and the pages always
                // agree on how many tabs exist.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title moves the pager to that index, and the pager binding then moves
                // the underline.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtils.dp2px(context, 0f));
                linePagerIndicator.setRoundRadius(1f);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 35));
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2));
                linePagerIndicator.setColors(Color.parseColor("#566383"));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selected events to the indicator; without this the
        // underline would not follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);


    }

    /**
     * The class id is stored under "classId", the key initViews reads.
     */
    public static Intent newIntent(Context context, String eId, String classId) {
        Intent intent = new Intent();
        intent.setClass(context, PriraVoStudentListActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("classId", classId);
        return intent;
    }
}
