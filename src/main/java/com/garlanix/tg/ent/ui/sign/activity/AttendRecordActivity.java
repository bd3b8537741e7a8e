package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.sign.adapter.StudentStatusPagerAdapter;
import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordFragment;
import com.garlanix.tg.ent.ui.sign.model.RecordEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import ui.datepicker.DatePickerPopup;

/**
 * The whole school's check records of one date in three tabs (未签到, 已签到, 已签退) with their
 * counts. Tapping the date picks another one; the tabs reload through a RecordEvent.
 */
public class AttendRecordActivity extends BaseActivity {
    private static final String[] TITLES = {"未签到", "已签到", "已签退"};
    private TabLayout tabLayout;
    private TextView dateView;

    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent(context, AttendRecordActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_record);
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), "考勤记录");
        String eId = getIntent().getStringExtra("eId");
        List<AttendRecordBaseFragment> fragments = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            fragments.add(AttendRecordFragment.newInstance(eId, type));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new StudentStatusPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        dateView = findViewById(R.id.tv_date);
        dateView.setText(DateTimeUtils.formatNow("yyyy-MM-dd"));
        dateView.setOnClickListener(v -> new DatePickerPopup(this, "选择日期") {
            @Override
            public void onDateSelected(String selectDate) {
                dateView.setText(selectDate);
                EventBus.getDefault().post(new RecordEvent(selectDate));
            }
        });
    }

    /** Shows each status's number of students in its tab title. */
    public void setTabCounts(int uncheckCount, int checkInCount, int checkOutCount) {
        int[] counts = {uncheckCount, checkInCount, checkOutCount};
        for (int i = 0; i < counts.length && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(TITLES[i] + "(" + counts[i] + ")");
            }
        }
    }
}
