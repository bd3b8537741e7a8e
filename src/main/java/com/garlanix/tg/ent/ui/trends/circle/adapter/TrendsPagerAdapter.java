/*
 * Supplies a ViewPager with four pages of circle trends. It uses a fixed title array and fragments
 * built by the caller. getTabView creates a custom tab view showing the same title as
 * getPageTitle.
 */
package com.garlanix.tg.ent.ui.trends.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.trends.circle.fragment.CircleTrendsFragment;

import java.util.List;

public class TrendsPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * The page count comes from this array, so the fragments list must hold at least four entries
     * or getItem fails at the missing index.
     */
    private final String[] titles = {"每日动态", "每日反馈", "作业点评", "签到记录"};
    private List<CircleTrendsFragment> fragments;

    public TrendsPagerAdapter(FragmentManager fm, Context context, List<CircleTrendsFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    public View getTabView(int position) {
        // A new view is inflated on every call with no parent, so callers attach it to their tab
        // themselves.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_layout_text, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText(titles[position]);
        return inflate;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public CircleTrendsFragment getItem(int position) {
        // The pre-built fragment at that index is returned instead of a new instance, so the same
        // objects stay reachable through getFragments.
        return fragments.get(position);
    }

    public List<CircleTrendsFragment> getFragments() {
        return fragments;
    }
}
