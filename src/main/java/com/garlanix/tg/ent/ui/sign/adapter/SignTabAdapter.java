/*
 * Pages a fixed list of fragments and builds custom tab views whose labels show entry or not-entry
 * counts. getTabView inflates each tab's view once and caches its holder by position, and
 * updateTabCount rewrites the text of that cached view.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignTabAdapter extends FragmentPagerAdapter {
    private Context context;

    private List<Fragment> fragments;

    private Map<Integer,TabViewHolder> viewCache;

    public SignTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.viewCache = new HashMap<>();
    }


    /**
     * Returns the same view on repeat calls for a position, so label updates made through
     * updateTabCount stay on the view the tab layout holds.
     */
    public View getTabView(int position){
        if(this.viewCache.get(position)==null){
            View rootView = LayoutInflater.from(context).inflate(R.layout.tab_class_sign_type,null);
            TabViewHolder holder = new TabViewHolder(rootView);
            this.viewCache.put(position,holder);
        }

        return this.viewCache.get(position).rootView;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


    /**
     * Negative counts are shown as 0. Position 1 uses the entry text and every other position the
     * not-entry text. getTabView must already have run for the position, since the holder comes
     * only from the cache.
     */
    public void updateTabCount(int position,int count){
        if(count<0){
            count = 0;
        }

        TabViewHolder holder = viewCache.get(position);
        holder.tabText.setText(position==1? ResourceUtils.getString(R.string.txt_entry,count):ResourceUtils.getString(R.string.txt_un_entry,count));


    }

    private static class TabViewHolder{
        View rootView;
        TextView tabText;

        public TabViewHolder(View rootView) {
            this.rootView = rootView;
            tabText = (TextView) rootView.findViewById(R.id.tv_sign_tab);
        }
    }
}
