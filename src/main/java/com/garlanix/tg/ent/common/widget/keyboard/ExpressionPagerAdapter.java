/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ExpressionPagerAdapter extends PagerAdapter {
    private List<View> pages;
    public ExpressionPagerAdapter(List<View> pages) {
        this.pages=pages;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
