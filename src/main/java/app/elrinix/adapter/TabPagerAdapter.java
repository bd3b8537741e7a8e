/*
 * Supplies four fixed tabs, each backed by a SelectChildFragment from the list given to the
 * constructor. It also builds a custom text view for a tab.
 */
package app.elrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * The page count comes from this array, so the fragment list must hold at least four entries,
     * in the same order as these titles.
     */
    private String[] tabTitles = new String[]{"托管班", "兴趣班",  "辅导班","1对1"};
    private List<SelectChildFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, Context context, List<SelectChildFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    public View getTabView(int position) {
        // The layout is inflated without a parent, so layout parameters on its root are not
        // applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab_layout_text, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_title);
        tv.setText(tabTitles[position]);
        return v;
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
    public SelectChildFragment getItem(int position) {
        // No new fragment is created here; the caller's list is returned by index and must not be
        // shorter than the titles.
        return fragments.get(position);
    }

    public List<SelectChildFragment> getFragments() {
        return fragments;
    }


}
