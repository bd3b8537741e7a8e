/*
 * Lists a course's timetable entries, opens AddOrEditTimeTableActivity to add or edit one, and for
 * record-type courses lets the user reorder them by drag. showTimeTableDetail stores the loaded
 * detail and passes its list to requestData. The first press of the edit menu item enters
 * editMode, which shows the sort hint, hides the add button and enables long-press drag. A second
 * press sends the ordered ids to sortTimeTableList, and a successful showTimeTableUpdate leaves
 * the mode and reloads.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.mooc.activity.AddOrEditTimeTableActivity;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseTimeTableDetail;
import com.garlanix.tg.ent.ui.mooc.model.TimeTable;

import app.mooc.presenter.TimeTableDetailPresenter;

import course.adapter.TimeTableAdapter;
import course.contract.TimeTableDetailContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeTableListFragment extends BaseToolbarListFragment<TimeTableDetailPresenter> implements TimeTableDetailContract.TimeTableDetailView {
    /**
     * Request code for both adding and editing an entry; onActivityResult reacts only to this code
     * when it comes with RESULT_OK.
     */
    private static final int REQUEST_INSERT_TIME_TABLE = 69;

    @BindView(R.id.tv_time_table_sort_hint)
    TextView mTvTimeTableSortHint;
    @BindView(R.id.tv_add_time_table)
    TextView mTvAddTimeTable;
    private TimeTableAdapter adapter;
    private String courseId;
    private int onlineType;
    private String eId;
    /**
     * Stays -1 until the first successful detail load replaces it with the loaded subscribe type,
     * which is then forwarded to the add and edit screens.
     */
    private int subscribeType = -1;
    /**
     * Last successful detail. While it is null, the chapter-count limit and the tips extra are
     * both skipped.
     */
    private OnlineCourseTimeTableDetail detail;
    /**
     * Set once an add or edit returns RESULT_OK and never reset here.
     */
    private boolean timeTableChanged;
    /**
     * True while the list is in sort mode; it drives long-press dragging, the menu title and what
     * the edit item does.
     */
    private boolean editMode;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_edit_time_table);
    }

    public boolean isTimeTableChanged() {
        return timeTableChanged;
    }

    @Override
    public void showTimeTableUpdate(boolean success, String msg) {
        showLongToast(msg);
        if (success) {
            editMode = false;
            getActivity().supportInvalidateOptionsMenu();
            mTvTimeTableSortHint.setVisibility(View.GONE);
            mTvAddTimeTable.setVisibility(View.VISIBLE);
            adapter.setSortMode(false);
            refreshWithDelay();
        }
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        courseId = arguments.getString("courseId");
        onlineType = arguments.getInt("onlineType");
        eId = arguments.getString("eId");
    }

    @Override

    protected void initViews() {
        super.initViews();

        // Dragging reorders the adapter's data list in place, so saveTimeTableOrder later reads
        // the new order straight from adapter.getData().
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                List<TimeTable> dataSet = adapter.getData();
                int srcPosition = srcViewHolder.getAdapterPosition();
                int targetPosition = targetViewHolder.getAdapterPosition();
                // A row moves by swapping neighbours one step at a time. For example, moving from
                // 1 to 3 swaps 1 and 2, then 2 and 3, so the dragged row lands at 3 and the rows
                // that were at 2 and 3 move up to 1 and 2.
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(dataSet, i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(dataSet, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(srcPosition, targetPosition);

                return true;// 返回true表示执行拖动
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid layouts allow dragging in all four directions and linear layouts only up
                // and down; any other layout manager gets no drag at all.
                int dragFlags = 0;
                if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }else if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Outside edit mode a long press starts no drag, so the order changes only after
                // the edit menu item has been pressed.
                return editMode;
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an add or edit started here with REQUEST_INSERT_TIME_TABLE and finished with
        // RESULT_OK reloads the list and marks it changed.
        if (requestCode == REQUEST_INSERT_TIME_TABLE && resultCode == Activity.RESULT_OK) {
            refreshWithDelay();
            timeTableChanged = true;
        }
    }

    @OnClick(R.id.tv_add_time_table)
    public void onClick() {
        openAddTimeTable();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (onlineType == Constants.COURSE_RECORD)
            inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A second press while editing saves the order but stays in edit mode until
        // showTimeTableUpdate reports success.
        if (id == R.id.action_edit) {
            if (editMode) {//编辑模式下保存排序结果
                saveTimeTableOrder();
            } else {
                editMode = true;
                mTvTimeTableSortHint.setVisibility(View.VISIBLE);
                mTvAddTimeTable.setVisibility(View.GONE);
                adapter.setSortMode(true);
                getActivity().supportInvalidateOptionsMenu();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem editMenu = null;
        // The item exists only when the menu was inflated for a record course, so findItem is
        // called only then.
        if (onlineType == Constants.COURSE_RECORD) {
            editMenu = menu.findItem(R.id.action_edit);
            editMenu.setTitle(editMode ? "完成" : "编辑");
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new TimeTableAdapter();
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                // Only the edit icon opens the editor, with the tapped entry and the latest
                // subscribe type; its result returns under the same request code as an add.
                if (view.getId() == R.id.iv_time_table_edit) {
                    startActivityWithTips(AddOrEditTimeTableActivity.buildIntentWithTable(getActivity(), eId, courseId, onlineType, subscribeType, adapter.getItem(position)), REQUEST_INSERT_TIME_TABLE);
                }
            });
        }
        return adapter;
    }


    /**
     * @param arguments 实例化时需要携带的参数。
     * @return 实例。
     */
    public static TimeTableListFragment newInstance(Bundle arguments) {
        TimeTableListFragment fragment = new TimeTableListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_online_course_time_table_empty_page, parent, false);
    }

    private void startActivityWithTips(Intent intent, int requestCode) {
        if (detail != null)
            intent.putExtra("tips", detail.getLiveCourseLimitedTips());
        startActivityForResult(intent, requestCode);
    }

    private void openAddTimeTable() {
        if (detail != null) {
            // Example: with a limit of 20 and 20 rows listed, 20 >= 20, so a toast is shown and
            // nothing opens; with 19 rows the add screen opens.
            if (adapter.getData().size() >= detail.getMaxChapterCount()) {
                showLongToast(String.format("单个课程不可超过%d个课时", detail.getMaxChapterCount()));
                return;
            }
        }
        startActivityWithTips(AddOrEditTimeTableActivity.buildIntent(getActivity(), eId, courseId, onlineType, subscribeType), REQUEST_INSERT_TIME_TABLE);
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored, because one call fetches the whole timetable;
        // isLoadMoreEnabled returns false to match.
        presenter.getTimeTableDetail(eId, courseId);
    }

    @Override
    public void showTimeTableDetail(boolean success, OnlineCourseTimeTableDetail detail, NetworkError error) {
        if (success) {
            subscribeType = detail.getSubscribeType();
            if (adapter != null) adapter.setMode(subscribeType);
            this.detail = detail;
            // The entry list goes to the base class as the loaded data; on failure the error is
            // passed instead, with no data.
            requestData(true, detail.getTimeTableList(), null);
        } else {
            requestData(false, (Object) null, error);
        }
    }

    private void saveTimeTableOrder() {
        // Collects the ids in the current adapter order, which includes any drags made in sort
        // mode.
        List<String> list = new ArrayList<>();
        for (TimeTable timeTable : adapter.getData()) {
            list.add(timeTable.getTimeTableId());
        }
        presenter.sortTimeTableList(eId, list);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_table_list;
    }


}
