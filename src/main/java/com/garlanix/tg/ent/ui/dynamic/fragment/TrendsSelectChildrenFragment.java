/*
 * Screen that lists children for picking, either one at a time or several, and returns the picks
 * to the calling activity. The mode and an optional list of already chosen children come from
 * fragment arguments read before inflation. The presenter loads the whole list in one call, and
 * onDataReceived marks matching children before the base list shows them. Every selection change
 * sets the isSelect flag on the adapter's items, redraws the list and recounts the selections into
 * mTvChildCount. Confirming returns the selected items as RESULT_OK under EXTRA_RESULT_SELECT and
 * finishes the activity; cancel finishes without setting a result.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.dynamic.model.CourseType;
import com.garlanix.tg.ent.ui.dynamic.model.TrendsChildren;
import com.garlanix.tg.ent.ui.dynamic.widget.dialog.CourseTypeDialog;

import f.f.a.c.k.i.adapter.SelectChildAdapter;
import f.f.a.c.k.i.contract.ChildrenListContract;
import f.f.a.c.k.i.presenter.ChildrenListPresenter;
import app.comment.StoreTagViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 区分单选 or 多选
 * 多选
 * <p>
 * 选择孩子界面
 */
public class TrendsSelectChildrenFragment extends BaseListFragment<ChildrenListPresenter> implements ChildrenListContract.View {
    /**
     * Id read from the "eId" argument and exposed through getTrendsId.
     */
    private String entityId;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    //多选布局
    @BindView(R.id.ll_multi_layout)
    LinearLayout mMultiLayout;
    @BindView(R.id.tv_child_count)
    TextView mTvChildCount;
    private SelectChildAdapter adapter;
    /**
     * Read once from the arguments. It fixes the adapter mode, the tap behaviour, whether
     * preselection is applied and whether the course-type filter may open.
     */
    private boolean multiSelect;
    private CourseTypeDialog courseTypeDialog;
    public static final String EXTRA_MULTI_SELECT = "extra_multi_select";
    /**
     * Parcelable list of children to show as already selected; it is honoured only in multi-select
     * mode.
     */
    public static final String EXTRA_FILTER_SELECT = "extra_filter_select";
    /**
     * Key under which the selected children are returned in the result intent.
     */
    public static final String EXTRA_RESULT_SELECT = "extra_result_select";


    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // A missing EXTRA_MULTI_SELECT argument falls back to single select.
        Bundle args = BundleUtils.getFragmentArguments(this);
        entityId = args.getString("eId");
        multiSelect = args.getBoolean(EXTRA_MULTI_SELECT, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trends_select_children;
    }

    @Override
    public String getTrendsId() {
        return entityId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((SingleFragmentActivity) activity).setSupportActionBar(mToolbar);
        mTvMainTitle.setText(R.string.trends_select_children);
        mTvCancel.setText(R.string.trends_cancel);
        mTvPublish.setText(R.string.trends_multi_select);
        mTvPublish.setEnabled(true);

    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @OnClick({R.id.tv_publish, R.id.tv_cancel, R.id.tv_btn_cancel, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishActivity();
                break;
            // The publish slot is relabelled as the multi-select action and opens the course-type
            // filter rather than publishing.
            case R.id.tv_publish:
                showCourseTypeFilter();
                break;
            case R.id.tv_btn_cancel:
                clearSelection();
                break;
            case R.id.tv_btn_ok:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and reused. The tap listener reads multiSelect on every tap.
        if (adapter == null) {
            adapter = new SelectChildAdapter(activity);
            adapter.setMultiSelect(multiSelect);
            adapter.setOnItemClickListener((view, position) -> {
                if (multiSelect) {
                    // Multi mode flips only the tapped item and leaves the others as they were.
                    adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect());
                    adapter.notifyDataSetChanged();
                    updateSelectedCount();
                } else {
                    toggleSingleSelect(position);
                }
            });
        }
        return adapter;
    }


    @Override
    public void setCurrentPage(int currentPage) {
        // The page number is ignored. Paging and refresh are disabled below, so each call reloads
        // the full child list.
        presenter.loadChildren();
    }

    @Override
    protected void onDataReceived(Object result) {
        if (result != null) {
            List<TrendsChildren> data = (List<TrendsChildren>) result;
            // Preselection runs only in multi mode and only when both lists are non-empty. It
            // compares child ids with NumberUtils.isLongEqual in a nested loop: loaded ids 1, 2, 3
            // with filter id 2 selects only child 2. No item is ever deselected here.
            ArrayList<TrendsChildren> filters = BundleUtils.getFragmentArguments(this).getParcelableArrayList(EXTRA_FILTER_SELECT);
            if (!CollectionUtils.isEmpty(data) && !CollectionUtils.isEmpty(filters) && multiSelect) {
                for (TrendsChildren children : data) {
                    for (TrendsChildren filter : filters) {
                        if (NumberUtils.isLongEqual(filter.getChildId(), children.getChildId())) {
                            children.setSelect(true);
                        }
                    }
                }
            }
        }
        // The count is refreshed after the base class has handled the data, including when result
        // is null.
        super.onDataReceived(result);
        updateSelectedCount();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    /**
     * 取消全部选择
     */
    private void clearSelection() {
        for (TrendsChildren children : adapter.getData()) {
            children.setSelect(false);
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    private void confirmSelection() {
        // An empty selection keeps the screen open and shows a toast instead of returning an empty
        // list.
        ArrayList<TrendsChildren> selectedChildren = adapter.getSelectedChildren();
        if (CollectionUtils.isEmpty(selectedChildren)) {
            showLongToast("请至少选择一位学员");
            return;
        }
        setResultAndFinish(selectedChildren);
    }

    private void finishActivity() {
        activity.finish();
    }

    private void setResultAndFinish(ArrayList<TrendsChildren> selectedData) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECT, selectedData);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * 更新当前选中的数量(多选的时候显示)
     */
    private void updateSelectedCount() {
        // Counts by scanning every item, so the total stays correct after any kind of selection
        // change.
        int count = 0;
        for (TrendsChildren trendsChildren : adapter.getData()) {
            if (trendsChildren.isSelect()) {
                count++;
            }
        }
        mTvChildCount.setText(String.valueOf(count));
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    /**
     * 显示课程类型过滤
     */
    private void showCourseTypeFilter() {
        // The filter selects many children at once, so single mode refuses it with a toast.
        if (!multiSelect) {
            showLongToast("当前只支持单选");
            return;
        }
        if (courseTypeDialog == null) {
            courseTypeDialog = new CourseTypeDialog(activity);
            // The dialog is created on first use and then reused; its listener is
            // filterByCourseType.
            courseTypeDialog.setCourseTypeListener(this::filterByCourseType);
        }
        // Shown at the top right, with 15dp converted to pixels and the toolbar's bottom edge as
        // the offsets.
        courseTypeDialog.showAtPosition(Gravity.TOP | Gravity.RIGHT, DensityUtils.dp2px(activity, 15.0F), mToolbar.getBottom());
    }

    public static TrendsSelectChildrenFragment newInstance(Bundle args) {
        TrendsSelectChildrenFragment fragment = new TrendsSelectChildrenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 筛选相应的类型
     */
    private void filterByCourseType(CourseType type) {
        //每次筛选从全部列表中过
        if (CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }
        // A null care type means all children; otherwise only children whose course type list
        // contains the type are selected. Selection only adds: children that don't match keep
        // their current state, so choosing type A and then type B leaves the children of both
        // selected.
        if (type.getCareType() == null) {
            //类型为全部
            for (TrendsChildren trendsChildren : adapter.getData()) {
                trendsChildren.setSelect(true);
            }
        } else {
            for (TrendsChildren trendsChildren : adapter.getData()) {
                if (StoreTagViews.containsCareType(type.getCareType(), trendsChildren.getStoreCourseTypeList())) {
                    trendsChildren.setSelect(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * 单选
     */
    private void toggleSingleSelect(int position) {
        // Tapping the selected item clears it and leaves nothing selected. Tapping any other item
        // selects it and clears all the rest: with item 1 selected, tapping item 3 leaves only
        // item 3 selected.
        if (adapter.getItem(position).isSelect()) {
            //当前已经被选
            adapter.getItem(position).setSelect(false);
        } else {
            //当前状态没有选中
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i != position) {
                    adapter.getItem(i).setSelect(false);
                } else {
                    adapter.getItem(i).setSelect(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }
}
