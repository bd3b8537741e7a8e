/*
 * Shows the course settings screen: five CourseProductListFragment tabs for the same product code
 * in a ViewPager, driven by a MagicIndicator tab strip. Toolbar actions add a product or toggle
 * manage mode. The product code arrives under the key createIntent writes and is read in
 * setupViews, which onCreate calls after binding views. Toggling manage mode flips a local flag
 * and posts a CourseListEvent on the default EventBus. A tip row is shown to non-VIP users until
 * they close it.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.fragment.CourseProductListFragment;
import com.garlanix.tg.ent.ui.course.model.CourseListEvent;

import app.course.adapter.CoursePagerAdapter;
import app.vip.util.VipStatusHelper;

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

import org.greenrobot.eventbus.EventBus;

public class CourseSettingActivity extends BaseActivity {

    @BindView(R.id.tv_menu_add)
    TextView tvMenuAdd;
    @BindView(R.id.tv_menu_manager)
    TextView tvMenuManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    /**
     * Shared with the navigator adapter, which takes its tab count and titles from it, so tabs and
     * pages stay in step.
     */
    private CoursePagerAdapter pagerAdapter;

    /**
     * Starts false and is changed only by toggleManageMode.
     */
    private boolean isManaging = false;
    private String productCode;

    private void setupViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_course_settings);
        // Uses the same extra key createIntent writes. If the extra is absent, productCode is null
        // and that null reaches every tab and the add action.
        productCode=getIntent().getStringExtra("");
        List<CourseProductListFragment> fragments = new ArrayList<>();
        // This order fixes the page indices the title views pass to setCurrentItem. The last tab
        // uses a literal type code instead of a ProductTypeCode constant.
        fragments.add(CourseProductListFragment.newInstance(productCode, ProductTypeCode.PRODUCT_NAME_CHOOSE_CODE.getStringCode()));
        fragments.add(CourseProductListFragment.newInstance(productCode, ProductTypeCode.MANAGED_TYPE_COURSE_CODE.getStringCode()));
        fragments.add(CourseProductListFragment.newInstance(productCode, ProductTypeCode.COACH_TYPE_COURSE_CODE.getStringCode()));
        fragments.add(CourseProductListFragment.newInstance(productCode, ProductTypeCode.INTEREST_TYPE_COURSE_CODE.getStringCode()));
        fragments.add(CourseProductListFragment.newInstance(productCode, "ONE_TO_ONE_CODE"));
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, five, keeps every page retained instead of destroying
        // off-screen ones, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of making it scroll.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setNormalColor(Color.parseColor(""));
                titleView.setSelectedColor(Color.parseColor(""));
                titleView.setTextSize(16);
                // index is captured for each title, so tapping the third title selects page 2.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 30dp wide and 2dp tall with no vertical offset, each converted to
                // pixels for the current screen density.
                indicator.setYOffset(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor(""));
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        // Pager swipes now update the indicator. Title taps go through the click listener set on
        // each title view.
        ViewPagerHelper.bind(indicator, viewPager);
        // VIP users never see the tip. For others it stays visible until the close view hides it.
        if (VipStatusHelper.isVipUser()){
            llTipLayout.setVisibility(View.GONE);
        }
        else {
            llTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label is chosen from the state before the flag flips. The event carries 1 on every call
     * in both directions, so it does not itself say which way the mode went.
     */
    private void toggleManageMode() {
        if (isManaging) {
            tvMenuManager.setText("");
        } else {
            tvMenuManager.setText("");
        }
        isManaging = !isManaging;
        EventBus.getDefault().post(new CourseListEvent(1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_setting);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Shared handler for the two toolbar actions, dispatched by view id. The add action passes
     * productCode to SelectCourseProductActivity.
     */
    @OnClick({R.id.tv_menu_add, R.id.tv_menu_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_add:
                startActivity(SelectCourseProductActivity.createIntent(this,productCode));
                break;
            case R.id.tv_menu_manager:
                toggleManageMode();
                break;
        }
    }

    /**
     * The product code goes into a Bundle under the key setupViews reads back.
     */
    public static Intent createIntent(Context context,String productCode) {
        Intent intent = new Intent();
        intent.setClass(context, CourseSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("", productCode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Overload with no View parameter, bound separately to the tip's close view. It hides the tip
     * only for this activity instance.
     */
    @OnClick(R.id.tv_btn_delete_layout)
    public void onViewClicked() {
        llTipLayout.setVisibility(View.GONE);
    }
}
