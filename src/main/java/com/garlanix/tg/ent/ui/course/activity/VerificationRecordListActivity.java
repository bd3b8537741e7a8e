/*
 * Shows course verification records and member records as two pages of a NoScrollViewPager. Both
 * fragments are built from the same extras bundle, which createIntent fills with "eId". The tv_ke
 * and tv_member labels are the only page switches wired here. Each click recolors the two labels,
 * swaps which indicator view (viewLeft or viewRight) is visible, and moves the pager. currentTab
 * records the page the labels last selected.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.widget.scroll.NoScrollViewPager;
import com.garlanix.tg.ent.ui.course.fragment.VerificationCourseFragment;
import course.memberrecord.ui.MemberRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:核销记录列表
 */
public class VerificationRecordListActivity extends BaseActivity
{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.tv_ke)
    TextView tvKe;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.vp_record)
    NoScrollViewPager vpRecord;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;


    /**
     * Holds exactly two fragments: index 0 for course records and index 1 for member records. The
     * click handler's page indexes depend on this order.
     */
    private List<Fragment> fragments;
    /**
     * 0 means the course page and 1 the member page. It starts at 0, and a click on the label of
     * the page already shown does nothing.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_record);
        // Must follow setContentView so the bound views exist. setupViewPager must come after it,
        // because it uses toolbar and vpRecord.
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager()
    {
        setupToolbarWithTitle(toolbar, getString(R.string.course_verification_record));
        fragments = new ArrayList<>();
        // Both pages get the same extras, so each one sees the "eId" set by createIntent.
        fragments.add(VerificationCourseFragment.newInstance(getIntent().getExtras()));
        fragments.add(MemberRecordFragment.newInstance(getIntent().getExtras()));
        // The adapter only returns entries of the fragments list, so the page count is always that
        // list's size.
        vpRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }
        });
    }

    @OnClick({R.id.tv_ke, R.id.tv_member})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_ke:
                // Switching to the course tab highlights tv_ke, shows viewLeft, and hides
                // viewRight.
                if (currentTab != 0)
                {
                    currentTab = 0;
                    tvKe.setTextColor(getResources().getColor(R.color.color_01A0EC));
                    tvMember.setTextColor(getResources().getColor(R.color.color_999));
                    viewLeft.setVisibility(View.VISIBLE);
                    viewRight.setVisibility(View.GONE);
                    vpRecord.setCurrentItem(0);
                }
                break;
            case R.id.tv_member:
                // The mirror case: tv_member is highlighted, viewRight is shown, and the pager
                // moves to page 1.
                if (currentTab != 1)
                {
                    currentTab = 1;
                    tvKe.setTextColor(getResources().getColor(R.color.color_999));
                    tvMember.setTextColor(getResources().getColor(R.color.color_01A0EC));
                    viewLeft.setVisibility(View.GONE);
                    viewRight.setVisibility(View.VISIBLE);
                    vpRecord.setCurrentItem(1);
                }
                break;
        }
    }

    public static Intent createIntent(Context context, String stringExtra)
    {
        Intent intent = new Intent(context, VerificationRecordListActivity.class);
        intent.putExtra("eId", stringExtra);
        return intent;
    }
}
