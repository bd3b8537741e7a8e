/*
 * A two-pane child picker for one of four course types given in the arguments: course names in a
 * left list, and the students of the chosen course in a right list. After the presenter is
 * injected, initData reads the arguments, requests the child list and wires both adapters.
 * onChildListLoaded then fills courseNames, menuIndexes and courseItemLists together, marks
 * children whose ids appear in the EXTRA_FILTER_SELECT list as selected, and shows the first
 * course. Menu taps, the care-type filter and the select-all icon each replace or edit the single
 * entry of displayedItemLists. Each selection change is posted over EventBus as a map of children
 * by id, and SelectChildEvent messages received back keep one child's state the same across all
 * courses.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;
import com.garlanix.tg.ent.ui.trends.elrinix.model.ChildBean;
import com.garlanix.tg.ent.ui.trends.elrinix.model.SelectChildEvent;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemList;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.elrinix.adapter.ChildMenuAdapter;
import app.elrinix.adapter.SelectChildAdapter;
import app.elrinix.contract.ElriNixContract;
import app.elrinix.presenter.ChildPresenter;
import app.elrinix.popup.CareTypeFilterPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view contract so the loaded child list comes back through
 * onChildListLoaded.
 */
public class SelectChildFragment extends LazyFragment<ChildPresenter> implements ElriNixContract.View {
    /**
     * Left list, showing one course name per row from courseNames.
     */
    @BindView(R.id.lv_menu)
    RecyclerView lvMenu;
    /**
     * Right list, showing the students of the course held in displayedItemLists.
     */
    @BindView(R.id.lv_home)
    RecyclerView lvHome;

    /**
     * Both adapters are given the fragment's own lists, so code here changes those lists and then
     * calls notifyDataSetChanged to redraw them.
     */
    private ChildMenuAdapter menuAdapter;
    private SelectChildAdapter homeAdapter;

    /**
     * Argument key for a parcelable list of students chosen earlier; onChildListLoaded marks
     * matching child ids as selected.
     */
    public static final String EXTRA_FILTER_SELECT = "extra_filter_select";
    /**
     * Argument key for the multi-select flag, read in initChildViews; it is false when absent, as
     * it is with newInstance alone.
     */
    public static final String EXTRA_MULTI_SELECT = "extra_multi_select";
    public static final String EXTRA_RESULT_SELECT = "extra_result_select";
    /**
     * 托管
     */
    public static final int TYPE_CARE = 1;

    /**
     * 兴趣班
     */
    public static final int TYPE_INTEREST = 2;

    /**
     * 辅导班
     */
    public static final int TYPE_TUTORING = 3;

    /**
     * 1对1辅导
     */
    public static final int TYPE_ONE_TO_ONE = 4;

    /**
     * Position of the last tapped menu row; filterByCourse uses it directly as an index into
     * courseItemLists, which works because menuIndexes holds 0, 1, 2 and so on in order.
     */
    private int selectedMenuIndex;
    /**
     * courseNames, courseItemLists and menuIndexes are appended together, one entry per course, in
     * the server's order.
     */
    private List<String> courseNames = new ArrayList<>();
    private List<StudentSelectItemList> courseItemLists = new ArrayList<>();
    /**
     * Holds at most one entry: either an original course from courseItemLists or a filtered copy
     * made by filterByCourse.
     */
    private List<StudentSelectItemList> displayedItemLists = new ArrayList<>();
    private List<Integer> menuIndexes = new ArrayList<>();

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_select_filter)
    TextView tvCourseSelectFilter;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_has_student_layout)
    LinearLayout llHasStudentLayout;
    @BindView(R.id.tv_text_tip)
    TextView tvTextTip;
    @BindView(R.id.ll_student_empty_view)
    LinearLayout llStudentEmptyView;

    /**
     * One of the TYPE_ constants; any other value hides no views, and a successful load then
     * leaves the lists empty.
     */
    private int courseType;
    private boolean multiSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_sidebar_list;
    }

    /**
     * Stores only eId and courseType, so the multi-select flag and the preselected list must be
     * added to the arguments by the caller if needed.
     */
    public static SelectChildFragment newInstance(String eId, int courseType) {

        SelectChildFragment fragment = new SelectChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putInt("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        initChildViews();
    }

    @Override
    protected void initViews() {
        // The presenter has to be set here before initChildViews calls presenter.getChildList.
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, even while its page is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initChildViews() {
        courseType = getArguments().getInt("courseType");
        // Only the care type offers the care-type filter; the other three known types hide the
        // filter label.
        if (courseType == TYPE_TUTORING || courseType == TYPE_INTEREST || courseType == TYPE_ONE_TO_ONE) {
            tvCourseSelectFilter.setVisibility(View.GONE);

        } else {
            tvCourseSelectFilter.setVisibility(View.VISIBLE);

        }
        // The request is sent before the adapters exist; onChildListLoaded uses both adapters, so
        // the result has to arrive after this method has returned.
        presenter.getChildList(getArguments().getString("eId"));
        // Read before initRightStudentList because the adapter is built with this flag.
        multiSelect = getArguments().getBoolean(EXTRA_MULTI_SELECT, false);
        initLeftClassList();
        initRightStudentList();
    }

    private void initLeftClassList() {
        menuAdapter = new ChildMenuAdapter(activity, courseNames);
        lvMenu.setLayoutManager(new LinearLayoutManager(activity));
        lvMenu.setAdapter(menuAdapter);
    }

    private void initRightStudentList() {
        homeAdapter = new SelectChildAdapter(activity, displayedItemLists, multiSelect);
        lvHome.setLayoutManager(new LinearLayoutManager(activity));
        lvHome.setAdapter(homeAdapter);
        // After each toggle of a child, the whole selection is posted and the select-all icon is
        // refreshed from the visible group.
        homeAdapter.setOnChildSelectedListener((list, childBean) -> {
            postSelectionEvent();
            // 检查是否所有孩子都已选择，并更新全选状态
            boolean allSelected = homeAdapter.isAllSelected();
            ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
        });

        // menuIndexes.get(position) equals position, since onChildListLoaded adds i for the i-th
        // course.
        menuAdapter.setOnItemClickListener((view, position) -> {
            selectedMenuIndex = position;
            menuAdapter.setSelectedPosition(position);
            menuAdapter.notifyDataSetChanged();
            selectCourse(menuIndexes.get(position));
        });
    }

    /**
     * Replaces the visible course with the original, unfiltered list and resets the filter label
     * to "全部" (all), so a filter chosen for an earlier course is dropped.
     */
    private void selectCourse(int position) {
        displayedItemLists.clear();
        displayedItemLists.add(courseItemLists.get(position));

        homeAdapter.notifyDataSetChanged();
        tvCourseName.setText(menuAdapter.getItem(position));
        tvCourseSelectFilter.setText("全部");
        // 根据全选状态设置图标
        boolean allSelected = homeAdapter.isAllSelected();
        ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
    }

    /**
     * Builds a copy of the current course that keeps only students whose course list contains the
     * chosen title; "全部" keeps every student. Example: with title "午托", student A with [午托] and
     * student B with [晚托] leave only A. The copy holds the same bean objects, so selection changes
     * made in the filtered view reach courseItemLists, which postSelectionEvent reads.
     */
    private void filterByCourse(String courseName) {
        StudentSelectItemList originalCourse = courseItemLists.get(selectedMenuIndex);
        StudentSelectItemList filteredCourse = new StudentSelectItemList();
        filteredCourse.setCourseName(originalCourse.getCourseName());

        List<StudentSelectItemsBean> filteredChildren = new ArrayList<>();
        for (StudentSelectItemsBean bean : originalCourse.getStudentSelectItems()) {
            if (!courseName.equals("全部")) {
                if (bean.getCourseList().contains(courseName)) {
                    filteredChildren.add(bean);
                }
            } else {
                filteredChildren.add(bean);
            }

        }
        filteredCourse.setStudentSelectItems(filteredChildren);

        displayedItemLists.clear();
        displayedItemLists.add(filteredCourse);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Filtering uses only the title of the picked item, which is both shown on the label and
     * matched against each student's course list.
     */
    private void showFilterMenu() {
        List<FilterItem> filterItemList = new ArrayList<>();
        filterItemList.add(new FilterItem("全部", ""));
        filterItemList.add(new FilterItem("午托", "8"));
        filterItemList.add(new FilterItem("晚托", "9"));
        filterItemList.add(new FilterItem("早教", "11"));
        filterItemList.add(new FilterItem("临托", "12"));
        new CareTypeFilterPopup(activity, filterItemList, menu -> {
            tvCourseSelectFilter.setText(menu.getmMenuTitle());
            filterByCourse(menu.getmMenuTitle());
            // 根据全选状态设置图标
            boolean allSelected = homeAdapter.isAllSelected();
            ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
        })
                .showAlignedRight(llFilterLayout);
    }

    /**
     * On success, reads the course list that matches courseType and fills the menu and student
     * panes; on failure or an empty list, shows the empty view with a message for that type.
     */
    @Override
    public void onChildListLoaded(boolean success, Result<ChildBean> result) {
        if (success) {
            // 获取已选择的学生列表
            ArrayList<StudentSelectItemsBean> filterSelectServicesList = BundleUtils
                    .getFragmentArguments(SelectChildFragment.this)
                    .getParcelableArrayList(EXTRA_FILTER_SELECT);
            if (courseType == TYPE_CARE) {
                if (result.getResult().getCareDailyStudentSelectItemList() != null && result.getResult().getCareDailyStudentSelectItemList().size() > 0) {
                    for (int i = 0; i < result.getResult().getCareDailyStudentSelectItemList().size(); i++) {
                        StudentSelectItemList course = result.getResult().getCareDailyStudentSelectItemList().get(i);
                        // 根据已选择的学生列表，设置当前学生的选择状态
                        if (!CollectionUtils.isEmpty(course.getStudentSelectItems()) &&
                                !CollectionUtils.isEmpty(filterSelectServicesList)) {
                            for (StudentSelectItemsBean studentSelectItemsBean : course.getStudentSelectItems()) {
                                for (StudentSelectItemsBean selectedStudentInfo : filterSelectServicesList) {
                                    if (studentSelectItemsBean.getChildId() == selectedStudentInfo.getChildId()) {
                                        studentSelectItemsBean.setSelect(true);
                                    }
                                }
                            }
                        }
                        // Appended in step so that index i means the same course in all three
                        // lists.
                        courseNames.add(course.getCourseName());
                        menuIndexes.add(i);
                        courseItemLists.add(course);
                    }
                    if (courseItemLists.size() > 0) {
                        // The first course is shown by default, and its name is used as the right
                        // pane's title.
                        displayedItemLists.add(courseItemLists.get(0));
                    }
                    if (courseNames.size() > 0) {
                        tvCourseName.setText(courseNames.get(0));
                    }
                    menuAdapter.notifyDataSetChanged();
                    homeAdapter.notifyDataSetChanged();
                    // Posting right after the load broadcasts the preselected state before the
                    // user touches anything.
                    postSelectionEvent();
                    // 根据全选状态设置图标
                    boolean allSelected = homeAdapter.isAllSelected();
                    ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
                    llHasStudentLayout.setVisibility(View.VISIBLE);
                    llStudentEmptyView.setVisibility(View.GONE);
                } else {
                    llStudentEmptyView.setVisibility(View.VISIBLE);
                    llHasStudentLayout.setVisibility(View.GONE);
                    tvTextTip.setText("您暂无托管学生");
                }
            } else if (courseType == TYPE_TUTORING) {
                if (result.getResult().getTutoringDailyStudentSelectItemList() != null && result.getResult().getTutoringDailyStudentSelectItemList().size() > 0) {
                    for (int i = 0; i < result.getResult().getTutoringDailyStudentSelectItemList().size(); i++) {
                        StudentSelectItemList course = result.getResult().getTutoringDailyStudentSelectItemList().get(i);
                        // 根据已选择的学生列表，设置当前学生的选择状态
                        if (!CollectionUtils.isEmpty(course.getStudentSelectItems()) &&
                                !CollectionUtils.isEmpty(filterSelectServicesList)) {
                            for (StudentSelectItemsBean studentSelectItemsBean : course.getStudentSelectItems()) {
                                for (StudentSelectItemsBean selectedStudentInfo : filterSelectServicesList) {
                                    if (studentSelectItemsBean.getChildId() == selectedStudentInfo.getChildId()) {
                                        studentSelectItemsBean.setSelect(true);
                                    }
                                }
                            }
                        }
                        courseNames.add(course.getCourseName());
                        menuIndexes.add(i);
                        courseItemLists.add(course);
                    }
                    if (courseItemLists.size() > 0) {
                        displayedItemLists.add(courseItemLists.get(0));
                    }
                    if (courseNames.size() > 0) {
                        tvCourseName.setText(courseNames.get(0));
                    }
                    menuAdapter.notifyDataSetChanged();
                    homeAdapter.notifyDataSetChanged();
                    postSelectionEvent();
                    // 根据全选状态设置图标
                    boolean allSelected = homeAdapter.isAllSelected();
                    ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
                    llHasStudentLayout.setVisibility(View.VISIBLE);
                    llStudentEmptyView.setVisibility(View.GONE);
                } else {
                    llStudentEmptyView.setVisibility(View.VISIBLE);
                    llHasStudentLayout.setVisibility(View.GONE);
                    tvTextTip.setText("您暂无辅导班学生");
                }
            } else if (courseType == TYPE_INTEREST) {

                if (result.getResult().getInterestDailyStudentSelectItemList() != null && result.getResult().getInterestDailyStudentSelectItemList().size() > 0) {
                    for (int i = 0; i < result.getResult().getInterestDailyStudentSelectItemList().size(); i++) {
                        StudentSelectItemList course = result.getResult().getInterestDailyStudentSelectItemList().get(i);
                        // 根据已选择的学生列表，设置当前学生的选择状态
                        if (!CollectionUtils.isEmpty(course.getStudentSelectItems()) &&
                                !CollectionUtils.isEmpty(filterSelectServicesList)) {
                            for (StudentSelectItemsBean studentSelectItemsBean : course.getStudentSelectItems()) {
                                for (StudentSelectItemsBean selectedStudentInfo : filterSelectServicesList) {
                                    if (studentSelectItemsBean.getChildId() == selectedStudentInfo.getChildId()) {
                                        studentSelectItemsBean.setSelect(true);
                                    }
                                }
                            }
                        }
                        courseNames.add(course.getCourseName());
                        menuIndexes.add(i);
                        courseItemLists.add(course);
                    }
                    if (courseItemLists.size() > 0) {
                        displayedItemLists.add(courseItemLists.get(0));
                    }
                    if (courseNames.size() > 0) {
                        tvCourseName.setText(courseNames.get(0));
                    }

                    menuAdapter.notifyDataSetChanged();
                    homeAdapter.notifyDataSetChanged();
                    postSelectionEvent();
                    // 根据全选状态设置图标
                    boolean allSelected = homeAdapter.isAllSelected();
                    ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
                    llHasStudentLayout.setVisibility(View.VISIBLE);
                    llStudentEmptyView.setVisibility(View.GONE);
                } else {
                    llStudentEmptyView.setVisibility(View.VISIBLE);
                    llHasStudentLayout.setVisibility(View.GONE);
                    tvTextTip.setText("您暂无兴趣班学生");
                }
            } else if (courseType == TYPE_ONE_TO_ONE) {
                if (result.getResult().getOne2OneDailyStudentSelectItemList() != null && result.getResult().getOne2OneDailyStudentSelectItemList().size() > 0) {
                    for (int i = 0; i < result.getResult().getOne2OneDailyStudentSelectItemList().size(); i++) {
                        StudentSelectItemList course = result.getResult().getOne2OneDailyStudentSelectItemList().get(i);
                        // 根据已选择的学生列表，设置当前学生的选择状态
                        if (!CollectionUtils.isEmpty(course.getStudentSelectItems()) &&
                                !CollectionUtils.isEmpty(filterSelectServicesList)) {
                            for (StudentSelectItemsBean studentSelectItemsBean : course.getStudentSelectItems()) {
                                for (StudentSelectItemsBean selectedStudentInfo : filterSelectServicesList) {
                                    if (studentSelectItemsBean.getChildId() == selectedStudentInfo.getChildId()) {
                                        studentSelectItemsBean.setSelect(true);
                                    }
                                }
                            }
                        }
                        courseNames.add(course.getCourseName());
                        menuIndexes.add(i);
                        courseItemLists.add(course);
                    }
                    if (courseItemLists.size() > 0) {
                        displayedItemLists.add(courseItemLists.get(0));
                    }
                    if (courseNames.size() > 0) {
                        tvCourseName.setText(courseNames.get(0));
                    }

                    menuAdapter.notifyDataSetChanged();
                    homeAdapter.notifyDataSetChanged();
                    postSelectionEvent();
                    // 根据全选状态设置图标
                    boolean allSelected = homeAdapter.isAllSelected();
                    ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
                    llHasStudentLayout.setVisibility(View.VISIBLE);
                    llStudentEmptyView.setVisibility(View.GONE);
                } else {
                    llStudentEmptyView.setVisibility(View.VISIBLE);
                    llHasStudentLayout.setVisibility(View.GONE);
                    tvTextTip.setText("您暂无1对1学生");
                }
            }


        } else {
            // A failed load shows the empty view; for a courseType outside the four constants, the
            // tip text is left unchanged.
            llStudentEmptyView.setVisibility(View.VISIBLE);
            llHasStudentLayout.setVisibility(View.GONE);
            if (courseType == TYPE_CARE) {
                tvTextTip.setText("您暂无托管学生");
            } else if (courseType == TYPE_TUTORING) {
                tvTextTip.setText("您暂无辅导班学生");
            } else if (courseType == TYPE_INTEREST) {
                tvTextTip.setText("您暂无兴趣班学生");
            } else if (courseType == TYPE_ONE_TO_ONE) {
                tvTextTip.setText("您暂无1对1学生");
            }
        }
    }

    /**
     * Events with no bean are ignored. Otherwise the bean's select flag is copied to every bean
     * with the same child id across all courses.
     */
    @Subscribe
    public void eventMessage(SelectChildEvent selectChildEvent) {
        if (selectChildEvent.studentSelectItemsBean != null) {
            // 同步所有课程中该孩子的选择状态
            if (selectChildEvent.isMultiSelected) {
                for (StudentSelectItemList item : courseItemLists) {
                    for (StudentSelectItemsBean bean : item.getStudentSelectItems()) {
                        if (bean.getChildId() == selectChildEvent.studentSelectItemsBean.getChildId()) {
                            bean.setSelect(selectChildEvent.studentSelectItemsBean.isSelect());
                        }
                    }
                }
                // 更新显示的数据
                homeAdapter.notifyDataSetChanged();
            } else {
                // 获取当前孩子的选择状态
                boolean currentSelectState = selectChildEvent.studentSelectItemsBean.isSelect();
                // 取消其他孩子的选择状态
                tryLoadData();
                // 设置当前选择的孩子状态
                for (StudentSelectItemList item : courseItemLists) {
                    for (StudentSelectItemsBean bean : item.getStudentSelectItems()) {
                        if (bean.getChildId() == selectChildEvent.studentSelectItemsBean.getChildId()) {
                            bean.setSelect(currentSelectState);
                        }
                    }
                }
                // 更新显示的数据
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ButterKnife routes clicks from both the select-all icon and the filter label here.
     */
    @OnClick({R.id.iv_select, R.id.tv_course_select_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Select-all is offered only in multi-select mode; in single-select mode a tip is
                // shown instead.
                if (multiSelect) {
                    // 切换全选状态
                    toggleSelectAll();
                    // 更新UI状态
                    boolean allSelected = homeAdapter.isAllSelected();
                    ivSelect.setImageResource(allSelected ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
                    postSelectionEvent();
                } else {
                    ToastUtils.showBottom("当前只支持单选");
                }
                break;
            case R.id.tv_course_select_filter:
                showFilterMenu();
                break;
        }

    }

    /**
     * Acts on adapter group 0, the single entry of displayedItemLists: if every child in it is
     * selected they are all cleared, otherwise they are all selected.
     */
    private void toggleSelectAll() {
        StudentSelectItemList currentItemList = homeAdapter.getItem(0);
        // 切换全选状态
        boolean isAllSelected = homeAdapter.isGroupAllSelected(currentItemList);
        homeAdapter.setGroupSelected(0, !isAllSelected);
    }

    // 清除所有孩子的选择状态
    public void tryLoadData() {
        for (StudentSelectItemList item : courseItemLists) {
            for (StudentSelectItemsBean bean : item.getStudentSelectItems()) {
                bean.setSelect(false);
            }
        }
    }

    /**
     * The map holds every child, selected or not, keyed by child id, so receivers must check
     * isSelect. A child listed in two courses appears once: if child 5 is in courses 0 and 2, the
     * entry is course 2's bean, because it is put last.
     */
    public void postSelectionEvent() {
        Map<Long, StudentSelectItemsBean> selectedItems = new HashMap<>();
        // 收集所有孩子数据
        for (int i = 0; i < courseItemLists.size(); i++) {

            for (StudentSelectItemsBean itemBean : courseItemLists.get(i).getStudentSelectItems()) {
                selectedItems.put(itemBean.getChildId(), itemBean);
            }
        }
        // 发送选择结果
        EventBus.getDefault().post(new SelectChildEvent(selectedItems, multiSelect));
    }

    /**
     * Redraws the right list when the page becomes visible, so selection changes received through
     * events while it was hidden are shown. The null check covers the hint being set before
     * initData creates the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            }

        }
    }
}
