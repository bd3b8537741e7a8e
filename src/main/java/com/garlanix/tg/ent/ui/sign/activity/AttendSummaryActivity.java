package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationFinder;
import com.garlanix.tg.ent.ui.sign.adapter.ClassStatusPagerAdapter;
import com.garlanix.tg.ent.ui.sign.fragment.AttendSummaryBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.AttendSummaryFragment;
import com.garlanix.tg.ent.ui.sign.fragment.CheckInSummaryFragment;
import com.garlanix.tg.ent.ui.sign.fragment.UncheckSummaryFragment;
import com.garlanix.tg.ent.ui.sign.widget.AttendMenuPopup;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * One class's attendance of the day in three tabs (未签到 type 1, 已签到 type 2, 已签退 type 3),
 * each titled with its number of students. Holds the location the sign-ins are sent with.
 */
public class AttendSummaryActivity extends BaseActivity implements LocationFinder.FinderCallback {
    TextView mTvMainTitle;
    Toolbar mToolbar;
    MagicIndicator mIndicator;
    ViewPager mPager;

    private final List<AttendSummaryBaseFragment> fragments = new ArrayList<>();
    /** Student count per tab, in tab order (type - 1). */
    private final int[] tabCounts = new int[3];
    private CommonNavigator navigator;
    private LocationBean location;
    private LocationFinder locationHelper;

    /**
     * @param signType 1 opens on the 未签到 tab (to sign in); any other value on 已签到 (to sign out)
     */
    public static Intent newIntent(Context context, String eId, int signType, int unsignoutCount,
                                   int unsigninCount, int signoutCount, int classId) {
        Intent intent = new Intent(context, AttendSummaryActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("signType", signType);
        intent.putExtra("unsignoutCount", unsignoutCount);
        intent.putExtra("unsigninCount", unsigninCount);
        intent.putExtra("signoutCount", signoutCount);
        intent.putExtra("classId", classId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_summary);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String eId = intent.getStringExtra("eId");
        int signType = intent.getIntExtra("signType", 1);
        int classId = intent.getIntExtra("classId", 0);
        tabCounts[0] = intent.getIntExtra("unsigninCount", 0);
        tabCounts[1] = intent.getIntExtra("unsignoutCount", 0);
        tabCounts[2] = intent.getIntExtra("signoutCount", 0);
        setupToolbarWithTitle(mToolbar, "");
        mTvMainTitle.setText(signType == 1 ? "签到" : "签退");

        fragments.add(UncheckSummaryFragment.newInstance(eId, 1, classId));
        fragments.add(CheckInSummaryFragment.newInstance(eId, 2, classId));
        fragments.add(AttendSummaryFragment.newInstance(eId, 3, classId));
        ClassStatusPagerAdapter adapter = new ClassStatusPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(adapter.getPageTitle(index) + "(" + tabCounts[index] + ")");
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#566383"));
                titleView.setTextSize(14);
                titleView.setOnClickListener(v -> mPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mIndicator, mPager);
        mPager.setCurrentItem(signType == 1 ? 0 : 1);

        locationHelper = LocationFinder.create(this);
        locationHelper.setCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_more, Menu.NONE, "更多").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** The top-right menu: batch sign-in or sign-out of this class, and the whole school's records. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_more) {
            return super.onOptionsItemSelected(item);
        }
        String eId = getIntent().getStringExtra("eId");
        int classId = getIntent().getIntExtra("classId", 0);
        new AttendMenuPopup(this).setListener(new AttendMenuPopup.AttendMenuListener() {
            @Override
            public void onAttend() {
                startActivity(MultiAttendSummaryActivity.newIntent(AttendSummaryActivity.this, eId, 1, classId));
            }

            @Override
            public void onAttendLeave() {
                startActivity(MultiAttendSummaryActivity.newIntent(AttendSummaryActivity.this, eId, 2, classId));
            }

            @Override
            public void onRecord() {
                startActivity(AttendRecordActivity.newIntent(AttendSummaryActivity.this, eId));
            }
        });
        return true;
    }

    /** Sets the student count shown on the tab of this type (1..3). */
    public void setTabCount(int type, int count) {
        if (type < 1 || type > tabCounts.length) {
            return;
        }
        tabCounts[type - 1] = count;
        if (navigator != null) {
            navigator.getAdapter().notifyDataSetChanged();
        }
    }

    /** After a sign-in or out on the tab of this type, reloads the other tabs. */
    public void refreshPage(int type) {
        for (AttendSummaryBaseFragment fragment : fragments) {
            if (fragment.getType() != type) {
                fragment.refresh();
            }
        }
    }

    /** May be null while no fix has arrived. */
    public LocationBean getLocation() {
        return location;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationHelper != null) {
            locationHelper.requestLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stopUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.cancel();
        }
    }

    @Override
    public void onLocationFound(LocationBean location) {
        this.location = location;
    }

    @Override
    public void onPermissionDenied() {
        locationHelper.cancel();
    }

    @Override
    public void onGpsDisabled() {
        locationHelper.cancel();
    }

    @Override
    public void onNetworkUnavailable() {
        locationHelper.cancel();
    }
}
