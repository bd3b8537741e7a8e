/*
 * Supplies two tabbed pages titled 机构老师 and 校内老师, taking page i from the caller's fragment list.
 */
package app.im.chat.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TeacherPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"机构老师", "校内老师"};
    private List<Fragment> fragments;

    public TeacherPagerAdapter(FragmentManager fm,List<Fragment> fragments ) {
        super(fm);
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        // Always two pages, set by titles; a fragment list shorter than that makes getItem throw
        // IndexOutOfBoundsException.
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
