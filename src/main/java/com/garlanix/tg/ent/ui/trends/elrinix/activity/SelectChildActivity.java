/*
 * Lets the user pick students from four tabbed SelectChildFragment lists for the current store and
 * returns them as a Parcelable list under "extra_result_select" with RESULT_OK. The fragments
 * report selection changes over the EventBus as SelectChildEvent maps. eventMessage merges those
 * maps into selectedItems, from which the footer count and icon are refreshed. Single or multi
 * mode and any preselected students travel in the start Intent and are copied into every
 * fragment's arguments. The activity is registered on the bus from onCreate to onDestroy to
 * receive those events.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import app.session.StoreManager;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment;
import com.garlanix.tg.ent.ui.trends.elrinix.model.SelectChildEvent;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import app.elrinix.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：选择学员
 */

public class SelectChildActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.iv_selected_num)
    ImageView ivSelectedNum;
    private String eId;
    private List<SelectChildFragment> fragments;
    private TabPagerAdapter pagerAdapter;
    private CommonNavigator navigator;

    /**
     * Single mode: each event from a fragment replaces the whole selection. The store id is turned
     * into a string because initViews reads "eId" with getStringExtra.
     */
    public static Intent createSingleSelectIntent(Context context) {
        Intent intent = new Intent(context, SelectChildActivity.class);
        intent.putExtra("eId", StoreManager.getInstance().getCurrentStoreId() + "");
        intent.putExtra("extra_multi_select", false);
        return intent;
    }

    /**
     * The preselected students go under "extra_filter_select" for the fragments to read; they are
     * not put into selectedItems here, so they count only once a fragment reports them.
     */
    public static Intent createMultiSelectIntent(Context context,
                                                 ArrayList<StudentSelectItemsBean> selectedStudents) {
        Intent intent = new Intent(context, SelectChildActivity.class);
        intent.putExtra("eId", StoreManager.getInstance().getCurrentStoreId() + "");
        intent.putExtra("extra_multi_select", true);
        intent.putParcelableArrayListExtra("extra_filter_select", selectedStudents);
        return intent;
    }

    /**
     * The current selection, keyed by the Long key from each event map; eventMessage stores only
     * beans whose isSelect was true when reported.
     */
    private Map<Long, StudentSelectItemsBean> selectedItems = new HashMap<>();

    @OnClick({R.id.tv_btn_all_student, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_all_student:
                // In multi mode this finishes with an empty list, which submitSelection would
                // refuse; in single mode it only shows a toast and stays open.
                if (getIntent().getBooleanExtra("extra_multi_select", false)) {
                    returnResult(new ArrayList<>());
                } else {
                    showLongToast("当前只支持单选");
                }
                break;
            case R.id.tv_btn_ok:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        ArrayList<StudentSelectItemsBean> results = new ArrayList<>();

        // HashMap iteration order is unspecified, so the results come back in no particular order.
        for (Long key : selectedItems.keySet()) {
            results.add(selectedItems.get(key));
        }

        // An empty selection keeps the screen open with a toast instead of returning.
        if (CollectionUtils.isEmpty(results)) {
            showLongToast("请至少选择一位学员");
            return;
        }
        returnResult(results);
    }

    private void returnResult(ArrayList<StudentSelectItemsBean> results) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_result_select", results);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_select_student);

        Intent startIntent = getIntent();
        eId = startIntent.getStringExtra("eId");
        fragments = new ArrayList<SelectChildFragment>();
        // One page for each type value from 1 to 4; the tab titles come from TabPagerAdapter.
        fragments.add(SelectChildFragment.newInstance(eId, 1));
        fragments.add(SelectChildFragment.newInstance(eId, 2));
        fragments.add(SelectChildFragment.newInstance(eId, 3));
        fragments.add(SelectChildFragment.newInstance(eId, 4));
        // The fragments read the multi-select flag and the preselected students from their arguments.
        for (SelectChildFragment fragment : fragments) {
            // This needs newInstance to have set an arguments Bundle. Intent keys overwrite
            // argument keys of the same name, so eId is written again with the same value.
            fragment.getArguments().putAll(startIntent.getExtras());
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, no page is destroyed and recreated while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setBackgroundColor(Color.WHITE);

        //用于viewPager的切换
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(pagerAdapter.getPageTitle(position));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#566383"));
                titleView.setTextSize(14);
                // Tapping a title switches the pager, and the binding below moves the indicator in
                // step.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(position));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(1f);
                indicator.setLineWidth(DensityUtils.dp2px(context, 35));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });

        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Counts the entries whose bean is still selected. Because eventMessage stores only selected
     * beans, this is normally the map size, but a bean changed after it was stored is skipped. For
     * example, three stored beans with one since deselected give "已选中2人".
     */
    public void updateSelectedCount() {
        int sum = 0;
        for (Long key : selectedItems.keySet()) {
            StudentSelectItemsBean value = selectedItems.get(key);
            if (value.isSelect()) {
                sum++;
            }
        }

        ivSelectedNum.setImageResource(sum > 0 ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
        tvSelectedCount.setText("已选中" + sum + "人");
    }

    @Subscribe
    public void eventMessage(SelectChildEvent message) {
        // Events without a map are ignored and leave the count untouched.
        if (message.map != null) {
            if (message.isMultiSelected == false) {
                // Single mode replaces the selection: if student 5 was picked and an event selects
                // 7, only 7 remains.
                selectedItems.clear();
            }

            for (Long key : message.map.keySet()) {
                StudentSelectItemsBean value = message.map.get(key);
                // Selected entries are added or replaced and deselected ones removed. In multi
                // mode keys absent from the event are kept, so an event only needs to carry the
                // students that changed.
                if (value.isSelect()) {
                    selectedItems.put(key, message.map.get(key));
                } else {
                    selectedItems.remove(key);
                }
            }
            updateSelectedCount();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student);
        ButterKnife.bind(this);

        initViews();
        // Registration is needed for the @Subscribe handler to get SelectChildEvent; onDestroy
        // unregisters to match.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除注册
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
