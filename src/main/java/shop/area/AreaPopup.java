/*
 * Shows a bottom popup for picking a region level by level. The list starts with the given
 * regions; each tap adds a tab for the chosen region and replaces the list with its children. A
 * region with no children ends the pick: the chosen path goes to the listener and the popup is
 * dismissed. Tapping an earlier tab removes later tabs and goes back to that tab's region.
 * selectedRegions holds the path in pick order and is reset on each show.
 */
package shop.area;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.ui.shop.model.Region;

import shop.adapter.AreaAdapter;

import java.util.LinkedList;
import java.util.List;

public class AreaPopup {

    private Context context;
    private PopupWindow popup;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private AreaAdapter adapter;
    private OnAreaSelectedListener listener;
    private List<Region> regions;
    /**
     * Chosen path from the top level down; once the first pick replaces the placeholder tab, tab i
     * shows selectedRegions.get(i).
     */
    private LinkedList<Region> selectedRegions;

    public void show(Activity activity, List<Region> regions, View parent) {
        this.context = activity;
        this.regions = regions;
        selectedRegions = new LinkedList<>();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_area_popup, null);
        initViews(view);
        // initViews must run first, because it wires the content view that is passed in here.
        popup = PopupWindowFactory.createPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void initViews(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        cancelView = (TextView) rootView.findViewById(R.id.txt_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AreaAdapter();
        adapter.setData(regions);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Before the first pick only the placeholder tab exists; removing it makes tab indexes
            // line up with selectedRegions indexes.
            if (CollectionUtils.isEmpty(selectedRegions)) {
                tabLayout.removeTabAt(0);
            }
            Region region = adapter.getItem(position);
            // Selecting the new tab fires onTabSelected, but nothing is trimmed because it is the
            // last tab.
            tabLayout.addTab(tabLayout.newTab().setText(region.getName()), true);
            // Added before selectRegion so that a leaf pick reports the complete path, including
            // the leaf itself.
            selectedRegions.add(region);
            selectRegion(region);
        });
        // The placeholder is added before the selection handler is registered, so selecting it
        // never reaches the handler.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        tabLayout.addOnTabSelectedListener(new TabSelectionHandler());
        cancelView.setOnClickListener(view -> {
            PopupWindowFactory.dismissPopupWindow(popup);
        });
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    private void selectRegion(Region region) {
        List<Region> childRegions = region.getChildRegionList();
        // A region with children becomes the new list level, scrolled back to the top; one without
        // children ends the pick.
        if (childRegions.size() != 0) {
            adapter.setData(childRegions);
            recyclerView.scrollToPosition(0);
        } else {
            if (null != listener) {
                listener.onAreaSelected(selectedRegions);
            }
            PopupWindowFactory.dismissPopupWindow(popup);
        }
    }

    class TabSelectionHandler implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabCount = tabLayout.getTabCount();
            // Runs only when the tab at index p = tab.getPosition() is not the last one. Example: with three
            // picks and p = 1, index 2 is passed to removeTabAt, the path is trimmed to two regions, and the
            // list again shows region 1's children.
            if (tabCount > tab.getPosition() + 1) {
                for (int i = tabCount - 1; i > tab.getPosition(); i--) {
                    tabLayout.removeTabAt(i);
                }
                rollbackTo(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    // drops the regions chosen after the given tab and shows that level again
    private void rollbackTo(int pos) {
        // Keeps entries 0 to pos, so the tab's own region stays as the last pick and selectRegion
        // lists its children again.
        while(selectedRegions.size() > pos + 1) {
            selectedRegions.removeLast();
        }
        selectRegion(selectedRegions.get(pos));
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(LinkedList<Region> regions);
    }
}
