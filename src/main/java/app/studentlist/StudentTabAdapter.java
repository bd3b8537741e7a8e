/*
 * Supplies a ViewPager with two fragments and their fixed Chinese tab titles, and can build a
 * custom tab view for each position.
 */
package app.studentlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;

import java.util.List;

public class StudentTabAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] tabTitles = new String[]{"在读学生", "全部学生"};
    private List<Fragment> fragments;

    public StudentTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    /**
     * Inflates the tab layout without a parent and sets its title; position must be 0 or 1.
     */
    public View createTabView(int position) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_tab_layout_text, null);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_title.setText(tabTitles[position]);
        return itemView;
    }


    /**
     * The count comes from the titles rather than the fragments, so the fragment list needs at
     * least two entries or getItem throws.
     */
    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public List<Fragment> getFragments(){
        return fragments;
    }
}
