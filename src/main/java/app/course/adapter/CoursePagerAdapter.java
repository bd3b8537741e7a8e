/*
 * Supplies a five-tab pager of course product list fragments. The fixed title array sets the page
 * count and the titles, and the fragment list passed in provides each page. The list must
 * therefore hold at least as many fragments as there are titles, in tab order. createTabView
 * inflates a custom tab view showing the same title.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.fragment.CourseProductListFragment;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length drives getCount, so adding a tab means adding both a title here and a fragment to
     * the list.
     */
    private String[] tabTitles = new String[]{"全部", "托管", "辅导班", "兴趣班", "1对1"};

    private Context context;
    private List<CourseProductListFragment> courses;

    public CoursePagerAdapter(FragmentManager framentManager,
                              Context context,
                              List<CourseProductListFragment> courses) {
        super(framentManager);
        this.context = context;
        this.courses = courses;
    }

    public View createTabView(int position) {
        // Inflated with no parent; the caller attaches the returned view to its tab.
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_tab_layout_text, null);
        TextView tabTitle = (TextView) tabView.findViewById(R.id.tv_title);
        tabTitle.setText(tabTitles[position]);
        return tabView;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public CourseProductListFragment getItem(int position) {
        // Returns the caller's fragment at this index; getCount does not check the list's size.
        return courses.get(position);
    }

    public List<CourseProductListFragment> getCourses() {
        return courses;
    }
}
