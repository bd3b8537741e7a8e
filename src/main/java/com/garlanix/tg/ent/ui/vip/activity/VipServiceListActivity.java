/*
 * Shows value-added services in two swipeable tabs with an underline indicator, plus a menu action
 * that opens customer service chat. The eId extra set by newIntent is read in initViews and given
 * to both page fragments. onCreate must inflate the layout and bind views before initViews runs,
 * since initViews uses the bound toolbar, indicator and pager. The tab strip takes its count and
 * titles from the pager adapter, and ViewPagerHelper keeps the strip and the pager in step.
 */
package com.garlanix.tg.ent.ui.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.vip.fragment.VipServiceFragment;

import app.support.chat.KefuChatLauncher;
import app.vip.adapter.VipTabAdapter;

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

public class VipServiceListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CommonNavigator navigator;
    /**
     * Shared with the anonymous tab adapter below, which reads page count and titles from it, so
     * tabs match pages.
     */
    private VipTabAdapter pagerAdapter;
    private List<VipServiceFragment> fragments;
    private String eId;

    private void initViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_value_added_services);

        eId = getIntent().getStringExtra("eId");

        fragments = new ArrayList<>();
        // The two pages differ only in the integer passed with eId; list order here is the tab
        // order.
        fragments.add(VipServiceFragment.newInstance(eId, 1));
        fragments.add(VipServiceFragment.newInstance(eId, 2));

        pagerAdapter = new VipTabAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setBackgroundColor(Color.WHITE);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the strip's width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // number of tabs
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            // title view of the tab at the given index
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14);
                // index is final so the click lambda can capture it; tapping a title moves the
                // pager, and the binding below then moves the underline.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            // underline indicator under the selected tab
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed 30dp line rather than one matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0f));
                indicator.setRoundRadius(1f);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });

        indicator.setNavigator(navigator);
        // The binding forwards pager scrolling and page selection to the indicator, so swipes and
        // title taps stay in sync.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service_list);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_customer_service, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact_customer_service) {
            //启动客服聊天
            KefuChatLauncher.startKefuChat(this);
        }
        // The chat launch does not consume the event; the item is still passed to super and its
        // return value is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only eId is passed; initViews reads it back by the same key.
     */
    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, VipServiceListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }
}
