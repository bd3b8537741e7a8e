/*
 * Shows chat records for one shop as two swipeable tabs, each a ChatRecordFragment built from the
 * shopId extra with a type argument of 1 or 2. onCreate inflates the layout and binds the views
 * before setupTabs, because setupTabs needs the bound toolbar, pager and indicator. setupTabs
 * gives the fragment list to a RecordPagerAdapter. It then builds a MagicIndicator navigator whose
 * tab count and titles come from that same adapter. Finally it binds indicator and pager, so
 * swipes and tab taps stay in step.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordFragment;

import app.im.chat.list.RecordPagerAdapter;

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

public class ChatRecordActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The shopId set here is what setupTabs later hands to both fragments; if the extra is
     * missing, they receive null.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ChatRecordActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    private void setupTabs() {
        setupToolbarWithTitle(toolbar, "");
        String shopId = getIntent().getStringExtra("shopId");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChatRecordFragment.newInstance(shopId, 1));
        fragments.add(ChatRecordFragment.newInstance(shopId, 2));
        RecordPagerAdapter adapter =
                new RecordPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive when switching tabs, rather
        // than recreating them.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's full width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reading the count and titles from the adapter keeps the tabs matched to the
                // pages if the fragment list changes.
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title jumps the pager to that index, and the indicator follows through
                // the binding below.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp lineWidth under the title,
                // instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection events to the indicator, so the
        // underline tracks swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record);
        // Views must be bound before setupTabs, which dereferences every bound field.
        ButterKnife.bind(this);
        setupTabs();
    }
}
