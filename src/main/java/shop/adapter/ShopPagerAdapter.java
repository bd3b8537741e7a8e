/*
 * Pager adapter for the shop's two goods tabs, all goods and listed goods, serving caller-supplied
 * fragments by position. The page count comes from the fixed title array, not the fragment list,
 * so the list must hold at least two fragments. createTabView builds a custom tab view carrying
 * the same title.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;

import java.util.List;

public class ShopPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private String[] titles = new String[]{"全部商品", "已上架商品"};

    public ShopPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    public View createTabView(int pos) {
        View tab = LayoutInflater.from(context)
                .inflate(R.layout.item_tab_layout_text, null);
        TextView titleView = tab.findViewById(R.id.tv_title);
        titleView.setText(titles[pos]);
        return tab;
    }

    @Override
    public int getCount() {
        // The count follows titles, so extra fragments in the list are never shown.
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
