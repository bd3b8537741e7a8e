/*
 * Supplies a two-page pager of student-list fragments, pairing a fixed titles array with a
 * caller-supplied fragment list by index. getTabView inflates a custom tab label for a position,
 * so a tab layout can show the same text that getPageTitle returns. The fragment list is kept as
 * given and handed back unchanged by getFragments.
 */
package app.priravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoStudentListFragment;

import java.util.List;

public class PriraVoPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this array, not from the fragment list. The list passed in must
     * therefore hold at least two fragments, or getItem throws for position 1.
     */
    private String[] titles = {"未入班", "全部"};
    private List<PriraVoStudentListFragment> fragments;
    private Context mContext;

    public PriraVoPagerAdapter(FragmentManager fm, Context context, List<PriraVoStudentListFragment> fragments) {
        super(fm);
        mContext = context;
        this.fragments = fragments;
    }

    public View getTabView(int position) {
        // The view is inflated with a null parent, so the layout root gets no layout params from a
        // container. The caller is expected to attach it as a tab's custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titles[position]);
        return view;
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
    public PriraVoStudentListFragment getItem(int position) {
        return fragments.get(position);
    }

    public List<PriraVoStudentListFragment> getFragments() {
        return fragments;
    }
}
