/*
 * Feeds a two-page pager with fragments from the caller and fixed tab titles. The page count comes
 * from the titles array, not the fragment list, so the list must hold at least two fragments, and
 * each page index maps to the same index in both.
 */
package app.homework.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WorkPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] titles = {"\u5168\u90e8\u4f5c\u4e1a", "\u5b66\u751f\u60c5\u51b5"};
    private List<Fragment> fragments;

    public WorkPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    /**
     * Returns the caller's list itself, so changes made through it affect what getItem returns.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
