/*
 * Shows a bottom popup for picking a region level by level from the region table, with one tab for
 * each chosen level. The first item click loads that region's children into the list. A later
 * click, or a click on a region with no children, joins all tab texts, reports them to the
 * AreaSelectListener and closes the popup. Selecting an earlier tab drops the tabs after it and
 * reloads the list by matching the tab text against region codes.
 */
package resume.popup;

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
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.ui.resume.adapter.AreaItemAdapter;
import com.garlanix.tg.ent.ui.resume.fragment.TeacherRegistrationFragment;

import java.util.ArrayList;
import java.util.List;

import app.net.client.Logger;

/**
 * 地区选择弹窗
 */

public class AreaPopupHelper {
    private PopupWindow popupWindow;

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private AreaItemAdapter areaAdapter;
    private TextView cancelText;
    private AreaSelectListener callback;
    private Context context;

    /**
     * 记录选择的次数
     */
    private int selectCount;
    /**
     * 当前选中的地区
     */
    private String selectedAreaName;
    /**
     * Receives the isEnd value of the last clicked item.
     */
    private int selectedAreaId;

    /**
     * The list passed to show is used directly as the adapter's data, so each clear and addAll on
     * reload also changes the caller's list.
     */
    private List<RegionEntity> areaList;
    private TeacherRegistrationFragment fragment;

    private List<RegionEntity> queryAreas(int parentId) {
        return BaseApplication.getAppComponent().getRegionEntityDao()
                .queryBuilder()
                .where(RegionEntityDao.Properties.parentId.eq(parentId))
                .build()
                .list();
    }

    public void show(TeacherRegistrationFragment fragment, List<RegionEntity> areas) {
        // show must run before any click, because it sets the context, the shared list and the
        // popup that the listeners use.
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.areaList = areas;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_area_popup, null);
        initViews(view);
        popupWindow = PopupWindowFactory.createPopupWindow(fragment.getActivity(), view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation(fragment.getActivity().getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

    }

    private void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        cancelText = (TextView) view.findViewById(R.id.txt_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        areaAdapter = new AreaItemAdapter(areaList);
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new AreaItemClickListener());

        // Starts with one selected placeholder tab; the first item click with reset 1 replaces it.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        cancelText.setOnClickListener(new CancelClickListener());
    }


    /**
     * 刷新地区列表
     */
    private void loadAreas(int parentId, String parentName, int reset) {
        List<RegionEntity> areas = queryAreas(parentId);
        // reset 0 empties the result, which forces the finish branch even when the region has
        // children.
        if (reset == 0) {
            areas.clear();
        }
        Logger.log("type:" + reset);
        if (areas.size() != 0) {
            areaList.clear();
            areaList.addAll(areas);
            areaAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            if (null != callback) {
                StringBuilder selectedArea = new StringBuilder();
                Logger.log("size==" + tabLayout.getTabCount());
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // Joins every tab's text with single spaces, e.g. tabs A, B and C give "A B
                    // C".
                    selectedArea.append(tabLayout.getTabAt(i).getText().toString());
                    if (i < tabLayout.getTabCount() - 1)
                        selectedArea.append(" ");
                }
                // Tabs 0 and 1 are passed as province and city, and selectedAreaName, which holds
                // the clicked id as text, is passed as districtId.
                callback.onAreaSelected(tabLayout.getTabAt(0).getText().toString(), tabLayout.getTabAt(1).getText().toString(), selectedArea.toString(), selectedAreaName);
            }
            PopupWindowFactory.dismissPopupWindow(popupWindow);
        }
    }

    class AreaItemClickListener implements AreaItemAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int id, int isEnd, int reset, String name) {
            selectedAreaId = isEnd;
            selectedAreaName = String.valueOf(id);
            // reset 1 removes the first tab before the new one is added.
            if (reset == 1)
                tabLayout.removeTabAt(0);
            // The new tab is last, so selecting it does not make TabSelectedListener remove
            // anything.
            tabLayout.addTab(tabLayout.newTab().setText(name), true);

            // Only the first click in the helper's life loads children; from the second click on,
            // loadAreas is told to finish. Example: clicking a province loads its cities, and
            // clicking a city then reports and closes.
            if (selectCount < 1) {
                loadAreas(id, name, 1);
            } else {
                loadAreas(id, name, 0);
            }
            selectCount++;
        }

    }


    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabs = tabLayout.getTabCount();
            // Acts only when a tab before the last is selected. Tabs are removed from the end down
            // to the one after it, e.g. selecting tab 0 of 3 removes tab 2 and then tab 1 and
            // reloads with type 1.
            if (tabs > tab.getPosition() + 1) {
                for (int i = tabs - 1; i > tab.getPosition(); i--) {
                    tabLayout.removeTabAt(i);
                }
                refreshAreaList(tab.getText().toString(), tab.getPosition() + 1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * 刷新列表
     */
    private void refreshAreaList(String parentId, int type) {
        // type 4 leaves the list unchanged; any other value replaces it with what searchAreas
        // finds, using parentId as a keyword.
        switch (type) {
            case 4:
                break;
            default:
                areaList.clear();
                areaList.addAll(searchAreas(parentId));
                areaAdapter.notifyDataSetChanged();
                break;
        }
    }

    public List<RegionEntity> searchAreas(String keywords) {
        List<RegionEntity> matchs = new ArrayList<>();
        // Candidates are the regions with parent id 2 whose region code contains the keywords.
        for (RegionEntity area : queryAreas(2)) {
            if (StringUtils.contains(area.getRegionCode(), keywords)) {
                matchs.add(area);
            }
        }
        if (matchs.size() > 0) {
            // Every candidate has parent id 2, so a match returns the full list of regions under
            // parent 2; no match returns an empty list.
            return findAreasByParent(matchs.get(0).getParentId());
        } else {
            return matchs;
        }
    }

    public List<RegionEntity> findAreasByParent(int parentId) {
        List<RegionEntity> matchs = new ArrayList<>();
        for (RegionEntity area : queryAreas(2)) {
            if (area.getParentId() == parentId) {
                matchs.add(area);
            }
        }
        return matchs;
    }

    class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Cancel closes the popup without calling the callback.
            PopupWindowFactory.dismissPopupWindow(popupWindow);
        }

    }

    public void setCallback(AreaSelectListener callback) {
        this.callback = callback;
    }

    public interface AreaSelectListener {
        public void onAreaSelected(String province, String city, String selectedArea, String districtId);
    }

}
