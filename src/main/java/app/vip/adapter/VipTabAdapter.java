/*
 * Supplies the two pages of the VIP screen from a fragment list supplied by the caller, with
 * titles taken from a fixed two-entry array. createTabView inflates a custom tab view for a given
 * position, whose text matches getPageTitle. The page count comes from the titles and not from the
 * fragment list.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.vip.fragment.VipServiceFragment;

import java.util.List;

public class VipTabAdapter extends FragmentPagerAdapter {

    /**
     * The length of this array sets the page count, so adding a page means adding a title here.
     */
    private String[] titles = {"增值服务", "购买记录"};

    private Context context;

    private List<VipServiceFragment> fragments;

    public VipTabAdapter(FragmentManager fm, Context context, List<VipServiceFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }


    /**
     * Inflates with no parent, so the caller attaches the view. The position must be 0 or 1, or
     * the array read throws.
     */
    public View createTabView(int position) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_tab_layout_text, null);
        TextView title = root.findViewById(R.id.tv_title);
        title.setText(titles[position]);
        return root;
    }


    @Override
    public int getCount() {
        // The count comes from titles, so the fragment list needs at least two entries or
        // getItem(1) fails.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public VipServiceFragment getItem(int position) {
        // Returns the fragment the caller supplied for that position instead of creating one.
        return fragments.get(position);
    }


    public List<VipServiceFragment> getFragments() {
        return fragments;
    }

}
