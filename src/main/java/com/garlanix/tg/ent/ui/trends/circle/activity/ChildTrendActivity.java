/*
 * Shows one event's child trends as four swipeable tabs. Each tab is a CircleTrendsFragment built
 * from the "eId" extra and one TrendsType. onCreate binds the views, registers with EventBus and
 * UnreadManager, then builds the pager; onDestroy removes both registrations. The publish button
 * opens PushDialog, which launches the matching editor. A ChildTrendEvent whose eventType is 1, or
 * a RESULT_OK result for request code 1, carries a TrendsType; showTrendsType then selects that
 * tab and refreshes it. The notification badge is redrawn on every resume and on every
 * unread-change callback.
 */
package com.garlanix.tg.ent.ui.trends.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.dynamic.activity.TrendsEditorActivity;
import com.garlanix.tg.ent.ui.trends.circle.adapter.TrendsPagerAdapter;
import com.garlanix.tg.ent.ui.trends.circle.fragment.CircleTrendsFragment;
import com.garlanix.tg.ent.ui.trends.circle.model.ChildTrendEvent;
import com.garlanix.tg.ent.ui.trends.circle.widgets.dialog.PushDialog;

import app.comment.StoreTagViews;
import app.message.badge.MessageBadge;
import app.conversation.unread.UnreadListener;
import app.conversation.unread.UnreadManager;
import app.util.ui.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 孩子动态页面
 */
public class ChildTrendActivity extends BaseActivity implements UnreadListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until then.
     */
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_notify_num)
    TextView mTvNotifyNum;
    @BindView(R.id.notify_dot)
    View mNotifyDot;

    /**
     * List order is tab order: FORTHWITH, FEEDBACK, REVIEW, SIGN. showTrendsType looks pages up by
     * type, not by position.
     */
    private List<CircleTrendsFragment> fragments;
    /**
     * Read from the "eId" extra that createIntent sets; it is null if the screen is started
     * without that extra. It is passed to every fragment and every editor launch.
     */
    private String eventId;
    private TrendsPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_trend);
        // Must run before initViews, which uses the bound toolbar, pager and tab layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Registers this activity for onUnreadChanged callbacks until onDestroy removes it.
        UnreadManager.getInstance().setListener(this);
        initViews();
    }

    private void initViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_student_dynamic);
        eventId = getIntent().getStringExtra("eId");
        fragments = new ArrayList<>();
        fragments.add(CircleTrendsFragment.newInstance(eventId, TrendsType.FORTHWITH));
        fragments.add(CircleTrendsFragment.newInstance(eventId, TrendsType.FEEDBACK));
        fragments.add(CircleTrendsFragment.newInstance(eventId, TrendsType.REVIEW));
        fragments.add(CircleTrendsFragment.newInstance(eventId, TrendsType.SIGN));
        pagerAdapter = new TrendsPagerAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so every page stays created while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager fills the tab layout with one tab per adapter page, so the custom
        // views below can only be attached after this call.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // getTabView supplies the layout that holds tv_title, which updateTabStyle later
                // looks up.
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        TabLayoutUtils.setTabPadding(tabLayout);
        // The listener added next does not fire for the tab that is already selected, so that tab
        // gets its selected style here.
        updateTabStyle(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //do nothing
            }
        });
    }

    private void showPublishDialog() {
        PushDialog dialog = new PushDialog(this);
        // Each dialog choice opens the editor in a different mode for the same eventId. Any other
        // type value does nothing.
        dialog.setListener(type -> {
            if (type == PushDialog.TYPE_DYNAMIC) {
                TrendsEditorActivity.startForthwith(this, eventId);
            } else if (type == PushDialog.TYPE_FEEDBACK) {
                TrendsEditorActivity.startDailyFeedback(this, eventId);
            } else if (type == PushDialog.TYPE_HOMEWORK) {
                TrendsEditorActivity.startTaskReview(this, eventId);
            }
        });
        dialog.show();
    }

    @Override
    public void onUnreadChanged() {
        // Redraws the number view and the dot with the total for the PushType.DYNAMIC key.
        MessageBadge.updateTotalBadge(mTvNotifyNum, mNotifyDot, PushType.DYNAMIC.getKey());
    }

    @Subscribe
    public void eventMessage(ChildTrendEvent event) {
        // Only eventType 1 switches tabs; any other value is ignored.
        if (event.eventType == 1) {
            showTrendsType(event.trendsType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A missing "extra_trends_type" extra gives null, and
        // showTrendsType ignores null.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            TrendsType trendsType = (TrendsType) data.getSerializableExtra("extra_trends_type");
            showTrendsType(trendsType);
        }
    }

    @OnClick({R.id.iv_publish, R.id.rl_notify})
    public void onViewClicked(View view) {
        // Both clickable views are routed here by their ids.
        if (view.getId() == R.id.rl_notify) {
            startActivity(ReplyCircleActivity.createIntent(this));
        } else if (view.getId() == R.id.iv_publish) {
            showPublishDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreTagViews.clearTextLineCache();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        UnreadManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen comes back into view, not only when the
        // listener fires.
        onUnreadChanged();
    }

    /**
     * Copies the tab's own text into the custom tv_title. The text is shown at 16sp when selected
     * and at 13sp otherwise (setTextSize(float) uses sp), with a different color for each state.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {

        if (isSelect) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
            textView.setTextSize(16);
            textView.setText(tab.getText());
            textView.setTextColor(Color.parseColor("#566383"));
        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
            textView.setTextSize(13);
            textView.setText(tab.getText());
            textView.setTextColor(Color.parseColor("#999999"));
        }

    }

    /**
     * Passes the event id under "eId", the same key that initViews reads.
     */
    public static Intent createIntent(Context context, String eventId) {
        Intent intent = new Intent();
        intent.setClass(context, ChildTrendActivity.class);
        intent.putExtra("eId", eventId);
        return intent;
    }

    /**
     * Finds the first page whose fragment has the given type; for example, REVIEW matches index 2.
     * It then moves the pager there and calls refresh on that fragment. A null type, an empty
     * adapter or no match leaves the pager unchanged.
     */
    private void showTrendsType(TrendsType trendsType) {
        if (trendsType == null) return;
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) return;
        int selectedFragmentPosition = -1;
        for (int index = 0; index < pagerAdapter.getFragments().size(); index++) {
            if (pagerAdapter.getItem(index).getTrendsType() == trendsType) {
                selectedFragmentPosition = index;
                break;
            }
        }
        if (selectedFragmentPosition != -1) {
            mViewPager.setCurrentItem(selectedFragmentPosition);
            pagerAdapter.getItem(selectedFragmentPosition).refresh();
        }
    }


}
