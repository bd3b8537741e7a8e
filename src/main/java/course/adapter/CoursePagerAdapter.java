/*
 * Supplies a ViewPager with three pages. Page titles come from a fixed array, and the fragments
 * come from a list the caller passes in. getTabView builds a custom tab view showing the same
 * title, so tabs, titles and fragments all share one index.
 */
package course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count is taken from this array, not from the fragment list, so the caller's list
     * must hold at least three fragments or getItem throws for the missing index.
     */
    private String[] titles = new String[]{"录播课程", "直播课程", "平台推荐"};
    private final Context context;

    private final List<Fragment> fragments;

    public CoursePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    /**
     * 获取tablayout自定义Tab选项
     *
     * @param position tablayout项的位置
     * @return View
     */
    public View getTabView(int position) {
        // Inflated with no parent, so the layout's root layout params are not applied here; the
        // tab layout that receives the view decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_layout_text, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titles[position]);
        return view;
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

    public List<Fragment> getFragments() {
        return fragments;
    }
}
