/*
 * Shows the students of one enterprise on two tabbed StudentListFragment pages under a
 * MagicIndicator tab strip, and opens AddStudentInfoActivity from the menu text. The starting page
 * comes from the "currIndex" extra. While the activity is alive, StudentEvent messages on the
 * default EventBus switch the page. Registration happens in onCreate before the views are built
 * and ends in onDestroy.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;

import app.studentlist.StudentTabAdapter;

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
import org.greenrobot.eventbus.Subscribe;

/**
 * 学生分类界面
 */
public class StudentListActivity extends BaseActivity {
    /**
     * Tab codes passed to the pages: page 0 gets TAB_TWO and page 1 gets TAB_ONE.
     */
    public static final int TAB_ONE = 1;
    public static final int TAB_TWO = 2;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_menu_manager)
    TextView tvMenuManager;

    private List<Fragment> fragments;
    private StudentTabAdapter pagerAdapter;
    private CommonNavigator navigator;
    /**
     * Read from the "eId" extra and reused when opening AddStudentInfoActivity.
     */
    private String enterpriseId;
    /**
     * The initial page index; it is 0 when the launching Intent has no "currIndex" extra, as with
     * newIntent.
     */
    private int currentIndex;

    private void initView() {
        setupToolbarWithTitle(toolbar, "");
        enterpriseId = getIntent().getStringExtra("eId");
        currentIndex = getIntent().getIntExtra("currIndex",0);
        fragments = new ArrayList<>();
        fragments.add(StudentListFragment.newInstance(enterpriseId, TAB_TWO));
        fragments.add(StudentListFragment.newInstance(enterpriseId, TAB_ONE));
        pagerAdapter = new StudentTabAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages in memory while switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        indicator.setBackgroundColor(Color.WHITE);

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14f);
                // Unlike the picker screen, a title tap here only changes the page.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0.0F));
                indicator.setRoundRadius(1.0f);
                indicator.setLineWidth(DensityUtils.dp2px(context, 35.0F));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2.0F));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // Only members see the add entry. INVISIBLE keeps the view's space, so the toolbar layout
        // does not shift.
        if (UserTypeUtils.isMember()) {
            tvMenuManager.setVisibility(View.VISIBLE);
        } else {
            tvMenuManager.setVisibility(View.INVISIBLE);
        }
        // Runs after the indicator is bound, so the tab strip marks the same page. ViewPager
        // clamps an index outside 0 to 1 to the nearest page.
        viewPager.setCurrentItem(currentIndex);
    }

    @Subscribe
    public void eventMessage(StudentEvent event) {
        if (event.hasSetCourse)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        ButterKnife.bind(this);
        // Receives StudentEvent until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_menu_manager)
    public void onViewClicked() {
        // Opens the add screen for the same enterprise id.
        startActivity(AddStudentInfoActivity.createIntent(StudentListActivity.this, enterpriseId, false));
    }

    /**
     * Sets no "currIndex" extra, so the first page shows.
     */
    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, StudentListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    /**
     * idx picks the starting page: 0 for the TAB_TWO page, 1 for the TAB_ONE page.
     */
    public static Intent newIntentWithIndex(Context context, String eId,int idx) {
        Intent intent = new Intent();
        intent.setClass(context, StudentListActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("currIndex",idx);
        return intent;
    }
}
