/*
 * Supplies two tabbed pages titled 家长记录 and 老师记录, taking page i from the caller's fragment list.
 */
package app.im.chat.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RecordPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"家长记录", "老师记录"};
    private List<Fragment> fragments;

    public RecordPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not from fragments, so the list must hold at least two
        // fragments or getItem throws for the missing position.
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
