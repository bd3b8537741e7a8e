/*
 * Supplies the given AttendRecordBaseFragment pages to a ViewPager, in list order. Each page is
 * titled by its position from three fixed tab labels. The list must hold at most three fragments,
 * because getPageTitle indexes the three-entry array.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordBaseFragment;

import java.util.List;

public class StudentStatusPagerAdapter extends FragmentPagerAdapter {
    private List<AttendRecordBaseFragment> fragments;

private String[] titles=new String[]{
        "未签到","已签到","已签退"
};
    public StudentStatusPagerAdapter(FragmentManager fm, List<AttendRecordBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
