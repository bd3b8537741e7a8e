/*
 * Builds a two-pane region picker: a province list drawn from the local region table with a
 * leading current/hot entry, and a three-column grid of cities for the chosen entry. The
 * constructor runs initViews, which reads the current and hot cities from CityRepository and shows
 * the current/hot grid first. Tapping a province calls onAreaSelected, which queries that
 * province's child regions and swaps them into the grid. Picking a city stores it in currentItem.
 * currentItem drives the title, the jobCity parameter and the highlighted cell. The change and
 * dismiss listeners are then notified.
 */
package app.resume.filter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.filter.AbstractRecyclerFilterView;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.ui.resume.adapter.ResumeAreaAdapter;
import com.garlanix.tg.ent.ui.resume.adapter.ResumeCityAdapter;
import com.garlanix.tg.ent.ui.resume.model.ResumeArea;
import com.garlanix.tg.ent.ui.resume.model.ResumeCitySection;

import app.resume.format.ResumeTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择
 *
 */
public class AreaFilterMenu extends FilterMenuBase implements ResumeAreaAdapter.OnAreaSelectListener {
    /**
     * Sentinel code for the leading current/hot entry. applyArea uses it to build the grid from
     * cached cities instead of querying the region table.
     */
    public static final int CURRENT_AND_HOT_CODE = -1;
    private RegionEntityDao regionDao;
    private View contentView;
    private FilterView filterView;
    private ResumeAreaAdapter areaAdapter;
    private ResumeCityAdapter filterItemAdapter;
    private LinearLayout filterContainer;

    /**
     * The applied city. It starts as CityRepository's current city and is replaced on each grid
     * pick. It is compared by id to mark the selected cell.
     */
    private IFilterItem currentItem;
    /**
     * City shown under the current-city header. It is set once in initViews and is not changed by
     * later picks.
     */
    private IFilterItem currentSelection;
    /**
     * Copies of the repository's hot cities, taken once in initViews. Later refreshes in
     * CityRepository are not seen here, because getHotCities hands out new objects.
     */
    private List<IFilterItem> hotItems;


    public AreaFilterMenu(Context context) {
        super(context);
        regionDao = BaseApplication.getInstance().getRegionEntityDao();
        initViews();
    }

    @Override
    public String getTitle() {
        // Shows the applied item's name passed through trimProvinceName. The prompt text appears
        // only while no item is applied.
        return currentItem == null ? "选择地区" : ResumeTextUtils.trimProvinceName(currentItem.getName());
    }

    @Override
    public Map<String, String> getParams() {
        // Produces a single key, jobCity, holding the applied item's id. Null means no region
        // filter.
        if (currentItem != null) {
            Map<String, String> params = new HashMap<>();
            params.put("jobCity", currentItem.getId());
            return params;
        }
        return null;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Lists rows whose parentId is 1 and skips rows whose regionCode text contains Hong Kong,
     * Macau or Taiwan. The current/hot entry is put first.
     */
    protected List<ResumeArea> buildAreaList() {
        List<ResumeArea> areas = new ArrayList<>();
        if (regionDao != null) {

            List<RegionEntity> regionEntities = queryRegions(1);
            if (!CollectionUtils.isEmpty(regionEntities)) {
                for (RegionEntity region : regionEntities) {
                    String regionCode = region.getRegionCode();
                    if (!(regionCode.contains("香港") || regionCode.contains("澳门") || regionCode
                            .contains("台湾"))) {
                        // The regionCode string becomes the area name and regionId its numeric
                        // code. That code later serves as the parent id in queryRegions.
                        areas.add(new ResumeArea(region.getRegionCode(), region.getRegionId()));
                    }
                }
            }
        }
        // Inserted at index 0 after filtering, so it is present and first even when the region
        // table is empty or regionDao is null.
        areas.add(0, new ResumeArea("当前/热门", CURRENT_AND_HOT_CODE, true));
        return areas;
    }

    protected void initViews() {
        // Seeds the applied item with the repository's current city. That city is a copy and falls
        // back to a default area when none is cached.
        currentItem = CityRepository.getInstance().getCurrentCity();

        List<ResumeArea>  list = CityRepository.getInstance().getHotCities();
        hotItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (ResumeArea item : list) {
                hotItems.add(item);
            }
        }

        // Both fields now point at the same object. Later picks replace currentItem but leave
        // currentSelection as it is.
        currentSelection = currentItem;

        contentView = LayoutInflater.from(context).inflate(R.layout.resume_layout_area_filter, null);
        RecyclerView provinceList = (RecyclerView) contentView.findViewById(R.id.province_list);
        provinceList.setLayoutManager(new LinearLayoutManager(context));
        areaAdapter = new ResumeAreaAdapter();
        areaAdapter.setData(buildAreaList());

        areaAdapter.setOnAreaSelectListener(this);
        provinceList.setAdapter(areaAdapter);

        filterContainer = (LinearLayout) contentView.findViewById(R.id.area_filter_container);
        // Shows the current/hot grid before any province is tapped. The title argument is not used
        // on this path.
        applyArea("", CURRENT_AND_HOT_CODE);
    }

    /**
     * 根据父级结构查询地区列表
     * queryRegions(1) 查询所有省份的地区列表
     * @param parentId 父级地区编号
     */
    private List<RegionEntity> queryRegions(int parentId) {
        // Returns every region whose parentId equals the given id, so passing a province's
        // regionId returns its child regions.
        return regionDao.queryBuilder().where(RegionEntityDao.Properties.parentId.eq(parentId)).build().list();
    }

    @Override
    public void onAreaSelected(ResumeArea area) {
        // Null selections are ignored. Otherwise the province name labels the section header, and
        // its code selects the children.
        if (area != null) {
            applyArea(area.getName(), area.getCode());
        }
    }

    protected void applyArea(String title, int code) {
        // On the current/hot path, each header is added only when there are items under it. With
        // no current city and no hot cities, the grid gets an empty list.
        if (code == CURRENT_AND_HOT_CODE) {
            IFilterCategory category = new FilterList();
            category.setMultiSelect(false);
            category.setLabel("当前/热门");
            category.setToken("currentAndHot");
            List<IFilterItem> filterItems = new ArrayList<>();
            if (currentSelection != null) {
                filterItems.add(new ResumeCitySection(R.mipmap.resume_ic_city_current, "当前城市"));
                filterItems.add(currentSelection);
            }
            if (!CollectionUtils.isEmpty(hotItems)) {
                filterItems.add(new ResumeCitySection(R.mipmap.resume_ic_city_hot, "热门城市"));
                for (IFilterItem item : hotItems) {
                    filterItems.add(item);
                }
            }
            category.setFilterItems(filterItems);
            showCategory(category);
        } else {
            // On the province path, a province with no child regions shows nothing new, and the
            // previous grid stays visible.
            List<RegionEntity> areas = queryRegions(code);
            if (!CollectionUtils.isEmpty(areas)) {
                List<IFilterItem> filterItems = new ArrayList<>();
                IFilterCategory category = new FilterList();
                // The header row comes first, then one ResumeArea per child region, built the same
                // way as in buildAreaList.
                filterItems.add(new ResumeCitySection(R.mipmap.resume_ic_city_mark, title));
                for (RegionEntity area : areas) {
                    filterItems.add(new ResumeArea(area.getRegionCode(), area.getRegionId()));
                }
                category.setMultiSelect(false);
                category.setLabel(title);
                category.setToken(String.valueOf(code));
                category.setFilterItems(filterItems);
                showCategory(category);
            }
        }
    }

    protected void showCategory(IFilterCategory category) {
        // The filter view is created once from the first category and added to the container.
        // Later calls reuse it.
        if (filterView == null) {
            (filterView = new AbstractRecyclerFilterView(category) {
                @Override
                protected SelectableFilterList createAdapter(Context context, List<IFilterItem> filterItems) {
                    // filterItemAdapter is only assigned here, so the else branch below depends on
                    // createAdapter having run for the first category.
                    filterItemAdapter = new ResumeCityAdapter() {
                        @Override
                        protected boolean isItemSelected(IFilterItem item) {
                            // A cell is highlighted when its id equals the applied item's id. So
                            // the same city stays marked in the current/hot grid and in its
                            // province grid.
                            if (currentItem != null && item != null) {
                                return StringUtils.isEqual(currentItem.getId(), item.getId());
                            }
                            return false;
                        }
                    };
                    filterItemAdapter.setData((List) filterItems);
                    return filterItemAdapter;
                }

                @Override
                protected RecyclerView.LayoutManager createLayoutManager() {
                    return new GridLayoutManager(AreaFilterMenu.this.context, 3);
                }
            }).setListener(new FilterItemListener() {
                @Override
                public void onItemSelected(IFilterItem item) {
                    // Stores the pick before notifying, so listeners that read getParams or
                    // getTitle see the new city. Dismiss is signalled last.
                    currentItem = item;
                    refreshTitle();
                    notifyChange();
                    notifyDismiss();
                }

                @Override
                public boolean canSelectItem(IFilterItem item) {
                    // Section headers can never be picked. An item whose isSelect() is already
                    // true cannot be picked again, so re-tapping it neither notifies nor
                    // dismisses.
                    if (item instanceof ResumeCitySection) {
                        return false;
                    }
                    return !item.isSelect();
                }
            });
            filterContainer.addView(filterView.createView(context));
        } else {
            // Only the items are swapped. The label and token of the new category are not pushed
            // into the existing view.
            filterItemAdapter.setData((List) category.getFilterItems());
        }
    }
}
