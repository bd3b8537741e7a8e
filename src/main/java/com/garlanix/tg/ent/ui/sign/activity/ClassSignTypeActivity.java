/*
 * Shows one class's sign-in children in two tab pages, each a list fragment for the same class and
 * eId but a different status, with a count in each tab header. launch puts the ClassSignInfo and
 * eId into the intent. onCreate binds the views, and then initViews reads the extras back, builds
 * the pages and the adapter, and wires the toolbar's small title as a multi-select toggle. The
 * toggle is shown only while tab 0 is selected, and flipping it refreshes the tab 0 page. The
 * public setters update a header count and can make the opposite page reset its flag.
 */
package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.sign.adapter.SignTabAdapter;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignTypeListFragment;
import com.garlanix.tg.ent.ui.sign.model.ClassSignInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassSignTypeActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_main_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.txt_toolbar_small_title)
    TextView mTxtToolbarSmallTitle;

    /**
     * Created in initViews, so setTabCount and setTabCountAndRefresh work only after onCreate has
     * run.
     */
    private SignTabAdapter pagerAdapter;
    private ClassSignTypeListFragment signedFragment;
    private ClassSignTypeListFragment unsignedFragment;
    /**
     * Toggled by the small title and reset by resetMultiSelect; false means the label shows the
     * multi-select prompt.
     */
    private boolean multiSelectMode = false;

    public static void launch(Context context, ClassSignInfo classsesSignInfo, String eId) {
        Intent intent = new Intent(context, ClassSignTypeActivity.class);
        intent.putExtra("classesSignInfo", classsesSignInfo);
        intent.putExtra("eId", eId);
        context.startActivity(intent);
    }

    private void initViews() {
        // The class info extra is required: if it is missing, the first getter call below fails.
        ClassSignInfo classsesSignInfo = getIntent().getParcelableExtra("classesSignInfo");
        String eid = getIntent().getStringExtra("eId");
        setupToolbarWithTitle(mToolbar, "");
        mTxtToolbarTitle.setText(String.format("%s签到", classsesSignInfo.getClassName()));

        mTxtToolbarSmallTitle.setVisibility(View.VISIBLE);
        mTxtToolbarSmallTitle.setText("多选");

        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is built with status 0 and page 1 with status 1; classId goes through
        // toIntOrZero, and both pages share the same eId.
        signedFragment = ClassSignTypeListFragment.newInstance(NumberUtils.toIntOrZero(classsesSignInfo.getClassId()), eid, 0);
        fragments.add(signedFragment);

        unsignedFragment = ClassSignTypeListFragment.newInstance(NumberUtils.toIntOrZero(classsesSignInfo.getClassId()), eid, 1);
        fragments.add(unsignedFragment);

        pagerAdapter = new SignTabAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager creates the tabs from the adapter, so custom header views can only be
        // set after it.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // Marks the first header's custom view selected by hand so it is highlighted at start;
        // this relies on tab 0 existing with a custom view.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);

        // tab 0 shows the children not yet signed, tab 1 the signed ones
        pagerAdapter.updateTabCount(0, NumberUtils.toIntOrZero(classsesSignInfo.getChildrenCount()) - NumberUtils.toIntOrZero(classsesSignInfo.getSignCount()));
        // With childrenCount 30 and signCount 12, the tab 0 header gets 18 and tab 1 gets 12.
        pagerAdapter.updateTabCount(1, NumberUtils.toIntOrZero(classsesSignInfo.getSignCount()));

        mTxtToolbarSmallTitle.setOnClickListener(v -> toggleMultiSelect());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Multi-select is offered only on tab 0; switching to tab 1 hides the toggle but
                // leaves multiSelectMode unchanged.
                if (tab.getPosition() == 0) {
                    showSmallTitle();
                } else if (tab.getPosition() == 1) {
                    hideSmallTitle();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Flips the mode and its label, then refreshes the tab 0 page (signedFragment) so its list can
     * redraw for the new mode.
     */
    private void toggleMultiSelect() {
        if (!multiSelectMode) {
            mTxtToolbarSmallTitle.setText("取消");
            multiSelectMode = true;
        } else {
            mTxtToolbarSmallTitle.setText("多选");
            multiSelectMode = false;
        }

        if (signedFragment != null) {
            signedFragment.refreshList();
        }


    }

    public void setTabCount(int status, int count) {
        setTabCountAndRefresh(status, count, false);
    }

    /**
     * Restores the label and mode without refreshing any page.
     */
    public void resetMultiSelect() {
        mTxtToolbarSmallTitle.setText("多选");
        multiSelectMode = false;
    }

    public void hideSmallTitle() {
        mTxtToolbarSmallTitle.setVisibility(View.GONE);
    }

    public void showSmallTitle() {
        mTxtToolbarSmallTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_sign_type);
        // Binding must come before initViews, which uses the bound views at once.
        ButterKnife.bind(this);

        initViews();
    }

    public void setTabCountAndRefresh(int status, int count, boolean needRefresh) {
        // Status 0 maps to tab 0 and any other value to tab 1. With needRefresh, status 0 resets
        // the flag on the tab 1 page and status 1 on the tab 0 page; other statuses reset nothing.
        // Example: (0, 5, true) sets tab 0's header to 5 and calls unsignedFragment.resetFlag().
        pagerAdapter.updateTabCount(status == 0 ? 0 : 1, count);
        if (needRefresh) {
            if (status == 0) {
                if (unsignedFragment != null) {
                    unsignedFragment.resetFlag();
                }
            } else if (status == 1) {
                if (signedFragment != null) {
                    signedFragment.resetFlag();
                }
            }

        }
    }
}
