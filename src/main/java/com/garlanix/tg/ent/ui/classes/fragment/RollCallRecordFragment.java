/*
 * Lists the roll-call records of one course and lets the user undo one of them. The arguments read
 * in initParams fix the shop, course, title text and class status, and setCurrentPage reloads the
 * whole list from the presenter. Undo takes two taps on one menu item: the first switches the
 * adapter into select mode and relabels the item, the second sends the first selected record to
 * cancelRollCall, and onRollCallCancelled refreshes the list on success.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.classes.adapter.AttendRecordAdapter;

import app.classes.contract.RollCallRecordContract;
import app.classes.presenter.RollCallPresenter;

import java.util.List;

/**
 * 点名记录
 */

public class RollCallRecordFragment extends BaseToolbarListFragment<RollCallPresenter> implements RollCallRecordContract
        .View {

    private String shopId;
    private String courseId;
    private String title;
    /**
     * Zero hides the undo item; any other value shows it and lets onPrepareOptionsMenu relabel it.
     */
    private int classStatus;

    private AttendRecordAdapter adapter;

    /**
     * False until the first undo tap; after that, each undo tap confirms instead of entering
     * select mode.
     */
    private boolean isUndoPending;
    private ImageView selectView;

    public static RollCallRecordFragment newInstance(Bundle bundle) {
        RollCallRecordFragment f = new RollCallRecordFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onRollCallCancelled(boolean success, String attendanceId, String message) {
        showToast(message);
        // A successful undo reloads the list so the cancelled record is updated.
        if (success) {
            onRefresh();
        }
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
        Bundle b = BundleUtils.getFragmentArguments(this);
        shopId = b.getString("shopId");
        courseId = b.getString("courseId");
        title = b.getString("title");
        classStatus = b.getInt("classStatus");
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectView = (ImageView) rootView.findViewById(R.id.iv_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roll_call_record;
    }

    @Override
    protected String getToolbarTitle() {
        // The title argument is inserted into the format string resource.
        return getString(R.string.title_attendance_records_format, title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Same condition as in onPrepareOptionsMenu, so the item is there whenever it is
        // relabeled.
        if (classStatus != 0) {
            inflater.inflate(R.menu.menu_undo, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_undo) {
            if (isUndoPending) {
                // With nothing selected, a toast is shown and the presenter is not called.
                if (adapter.isSelectionEmpty()) {
                    showToast("请选择要撤销的点名记录");
                    return super.onOptionsItemSelected(item);
                }
                List<String> selectedRecords = adapter.getSelectedIds();
                // Only the first selected id is sent, so each confirmation cancels at most one
                // record.
                presenter.cancelRollCall(shopId, selectedRecords.get(0));

            } else {
                // Entering select mode hides the select icon and invalidates the menu, so
                // onPrepareOptionsMenu relabels the item "确定".
                selectView.setVisibility(View.INVISIBLE);
                isUndoPending = true;
                getActivity().supportInvalidateOptionsMenu();
                adapter.setSelectMode(true);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (classStatus != 0) {
            // classStatus != 0 means the undo item was inflated, so findItem finds it.
            menu.findItem(R.id.action_undo).setTitle(isUndoPending ? "确定" : "撤销");
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new AttendRecordAdapter();
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page argument is ignored; load more is off, so each load fetches the course's whole
        // list.
        presenter.getRollCallRecordList(shopId, courseId);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

}
