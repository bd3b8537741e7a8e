/*
 * ViewPager adapter that makes one page per FilterView and titles each page with its category's
 * label. Each page wraps the filter's freshly created view in a vertical LinearLayout inside a
 * ScrollView. That ScrollView is the key object the pager uses to match and remove pages.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.List;

public class FilterPagerAdapter extends PagerAdapter
{

    private List<FilterView> categories;
    private Context context;
    private LinearLayout.LayoutParams itemParams;

    public FilterPagerAdapter(Context context, List<FilterView> categories)
    {
        this.categories = categories;
        this.context = context;
        // Shared params for every page: full width, wrap height, 47dp side margins and a 10dp top
        // margin, converted to pixels once here.
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.leftMargin = DensityUtils.dp2px(47f);
        itemParams.rightMargin = DensityUtils.dp2px(47f);
        itemParams.topMargin = DensityUtils.dp2px(10f);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // createView runs each time a page is instantiated, so the FilterView's adapter field is
        // replaced whenever its page is rebuilt.
        View v = categories.get(position).createView(context);
        layout.addView(v, itemParams);
        scrollView.addView(layout);
        container.addView(scrollView);
        return scrollView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return o == view;
    }

    @Override
    public int getCount()
    {
        return categories.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        View v = (View) object;
        container.removeView(v);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return categories.get(position).getCategory().getLabel();
    }


}
