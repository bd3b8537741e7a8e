/*
 * Supplies the main screen's page fragments from a caller-given list and builds the custom tab
 * views. Each tab's title and selector icon come by position from fixed arrays. A tab view is
 * inflated on first request and cached by position, so later calls return the same view. That
 * cache is also how refreshTabBadge reaches a tab's count and dot views, so getTabView must have
 * run for a position before that position's badge is refreshed.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.message.badge.MessageBadge;

import com.garlanix.tg.ent.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private List<Fragment> fragments;

    /**
     * Indexed by position together with tabIcons; both hold four entries, so getTabView accepts
     * positions 0 to 3 only.
     */
    private String[] titles = {"首页", "好管家", "消息", "我的"};

    private int[] tabIcons = new int[]{
            R.drawable.selector_main_home,
            R.drawable.selector_main_housekeeper,
            R.drawable.selector_main_message,
            R.drawable.selector_main_mine};

    /**
     * Filled lazily by getTabView; each holder keeps the badge views found when its tab was
     * inflated.
     */
    private Map<Integer,TabViewHolder> tabViews = new HashMap<>();

    public MainTabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    public View getTabView(int postion) {
        if (tabViews.get(postion) == null) {
            // Inflated with no parent; the tab container attaches the view later.
            TabViewHolder tabViewHolder = new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_main_tab_rewrite, null));
            View view = tabViewHolder.tabRootView;
            ImageView imageView = view.findViewById(R.id.iv_icon);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(titles[postion]);
            // The selector is set as the background, so the icon follows the view's selected or
            // pressed state.
            imageView.setBackgroundResource(tabIcons[postion]);
            tabViews.put(postion, tabViewHolder);
        }

        return tabViews.get(postion).tabRootView;
    }

    public void refreshTabBadge(int convType) {
        // The convType argument is used as a tab position to pick the cached tab; MessageBadge
        // then updates that tab's count and dot from the total badge.
        MessageBadge.updateTotalBadge(tabViews.get(convType).countView, tabViews.get(convType).msgDotView);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, while getTabCount follows the titles array;
        // the two are expected to match.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public int getTabCount() {
        return titles.length;
    }

    private static class TabViewHolder {
        View tabRootView;
        TextView countView;
        View msgDotView;
        public TabViewHolder(View itemView) {
            tabRootView = itemView;
            countView = tabRootView.findViewById(R.id.tv_msg_count);
            msgDotView = tabRootView.findViewById(R.id.msg_dot);
        }
    }

}
