/*
 * Shows a store's staff in a letter-indexed list that can be pulled to refresh, jumped through by
 * letter, and opened for editing or inviting. setupViews, run from initData, wires the widgets,
 * reads eId and starts presenter.loadStaffList. onResume, a pull and a reload from the error view
 * load again. The presenter answers through onStaffListLoaded, which rebuilds letterPositions and
 * fills the adapter, or shows the error.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;
import com.garlanix.tg.ent.common.widget.loading.ProxyLoadingView;
import com.garlanix.tg.ent.common.widget.loading.ReloadListener;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.enums.StaffRoleType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherActivity;
import com.garlanix.tg.ent.ui.manager.model.StoreStaff;
import com.garlanix.tg.ent.ui.staff.activity.PhoneContactsActivity;
import com.garlanix.tg.ent.ui.staff.adapter.StaffAdapter;

import app.session.StoreManager;
import app.staff.contract.StoreStaffContract;
import app.staff.popup.InviteStaffPopup;
import app.staff.presenter.StoreStaffPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffManageFragment extends LazyFragment<StoreStaffPresenter>
        implements StoreStaffContract.View,
        ReloadListener, LoadingView, SwipeRefreshLayout.OnRefreshListener {

    public static StaffManageFragment newInstance(Bundle args) {
        StaffManageFragment fragment = new StaffManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.staff_list_view)
    ListView mListView;
    @BindView(R.id.ll_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    StaffAdapter adapter;
    /**
     * Read from the fragment arguments in setupViews and null until then; it keys every staff load
     * and goes to the screens opened from here.
     */
    String eId;
    /**
     * Maps an index letter to the first row carrying it; cleared and rebuilt on each successful
     * load and read by the sidebar listener.
     */
    Map<String, Integer> letterPositions = new HashMap<>();

    /**
     * When set, the next onResume skips its reload; onResume clears it either way.
     */
    private boolean skipNextRefresh = false;

    @Override
    public void setReloadListener(ReloadListener reloadListener) {

    }

    private void showInviteDialog() {

        new InviteStaffPopup(getActivity()).setListener(index -> {
                    // Choice 0 opens the phone contacts screen with eId and the current rows under
                    // STAFF_LIST; any other choice opens the add-or-edit screen with only eId,
                    // since no staff row is picked.
                    if (index == 0) {
                        Intent intent = PhoneContactsActivity.createIntent(context, eId);
                        // The cast needs getItems to return an ArrayList of Parcelable rows at run
                        // time, or it throws ClassCastException.
                        intent.putParcelableArrayListExtra("STAFF_LIST", (ArrayList<? extends Parcelable>) adapter.getItems());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, AddOrEditTeacherActivity.class);
                        intent.putExtra("eId", eId);
                        startActivity(intent);
                    }
                }
        );
    }

    private void setupViews() {
        setupToolbarWithResId(mToolbar, R.string.title_teacher_manager);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLoadingLayout.setLoadingView(new ProxyLoadingView(activity));
        mLoadingLayout.setReloadListener(this);

        adapter = new StaffAdapter(context);
        mListView.setAdapter(adapter);


        mSidebar.setTextView(mTvShowchar);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only at the very top: first visible position 0 and
                // the first child's top at 0, so after scrolling one pixel the top is -1 and it is
                // disabled; an empty list also disables it.
                boolean enable = false;
                if (mListView != null && mListView.getChildCount() > 0) {
                    // 检查ListView第一项是否被显示
                    boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
                    // 检查ListView的第一项的顶边是否在顶部
                    boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
                    // 启动或禁用SwipeRefreshLayout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeRefreshLayout.setEnabled(enable);
            }
        });

        setupSidebar();

        // The arguments must hold eId before this runs, as the load just below uses it.
        eId = BundleUtils.getFragmentArguments(this).getString("eId");

        presenter.loadStaffList(eId);

        showLoading("");
    }

    private boolean isAdmin() {
        StoreInfoEntity storeInfoEntity = StoreManager.getInstance().getCurrentStore();
        // Admin means the current store's maxCapacity equals 1; no store or a null maxCapacity
        // counts as not admin.
        if (storeInfoEntity != null && storeInfoEntity.getMaxCapacity() != null && storeInfoEntity.getMaxCapacity() == 1) {
            return true;
        }
        return false;
    }

    private void setupSidebar() {
        mSidebar.setOnTouchingLetterChangedListener(s -> {
            Integer position;
            // A letter with no recorded row becomes -1, and the list stays where it is.
            if (letterPositions.get(s) == null) {
                position = -1;
            } else {
                position = letterPositions.get(s);
            }
            if (position != -1) {
                mListView.setSelection(position);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Stops the pull spinner if it runs and hides the loading layout, covering both ways a
        // load can be shown.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoadingLayout.hideLoading();
    }

    @Override
    public void showLoading(String message) {
        if (mSwipeRefreshLayout != null) {
            // When a pull fires onRefresh the spinner is already running, so only the spinner
            // shows; otherwise both the spinner and the loading layout appear.
            if (mSwipeRefreshLayout.isRefreshing()) {
                return;
            } else {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        mLoadingLayout.showLoading(message);
    }

    @Override
    protected void initData() {
        setupViews();
    }

    @Override
    protected void initViews() {
        // Sets presenter; setupViews, reached via initData, calls it, so this must have run first.
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_invite, menu);
    }

    @OnItemClick(R.id.staff_list_view)
    public void onItemClick(int position) {
        StoreStaff storeStaff = adapter.getItem(position);

        // Non-admins get a no-permission toast for a row whose role id equals the OWNER code; any
        // other row opens the edit screen with that row's eId, status, id, roleId and uId.
        if (!isAdmin() && storeStaff.getRoleId().intValue() == StaffRoleType.OWNER.getCode().intValue()) {
            showToast("您没有权限编辑此账号信息");
        } else {
            Intent intent = new Intent(activity, AddOrEditTeacherActivity.class);
            intent.putExtra("eId", storeStaff.getEId());
            intent.putExtra("status", storeStaff.getStatus());
            intent.putExtra("teacherId", storeStaff.getId());
            intent.putExtra("roleId", storeStaff.getRoleId());
            intent.putExtra("uId", storeStaff.getUId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_invite) {
            showInviteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        presenter.loadStaffList(eId + "");
        showLoading("");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipNextRefresh) {
            showLoading("");
            presenter.loadStaffList(eId + "");
        }
        skipNextRefresh = false;
    }

    @Override
    public void reload() {
        showLoading("");
        presenter.loadStaffList(eId + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_manage;
    }

    @Override
    public void onStaffListLoaded(boolean success, List<StoreStaff> staffList, NetworkError error) {
        if (success) {
            hideLoading();
            String lastChar = "";

            // remember the first list position of each index letter for the sidebar
            letterPositions.clear();
            // Only a change of letter from the previous row records a position: for A, A, B, C, C
            // the map gets A→0, B→2, C→3; a letter that reappears after another is overwritten
            // with its later index.
            for (int i = 0; i < staffList.size(); i++) {
                String firstChar = StringUtils.getFirstLetter(staffList.get(i).getFirstChar());
                if (!lastChar.equals(firstChar)) {
                    letterPositions.put(firstChar, i);
                    lastChar = firstChar;
                }
            }


            adapter.setItems(staffList);
        } else {
            // A failed load shows the error in the loading layout and leaves the adapter's rows as
            // they were.
            showError(error);
        }
    }

    @Override
    public void showError(NetworkError networkError) {
        // The spinner is stopped here too, because hideLoading is not called on the failure path.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoadingLayout.showError(networkError);
    }

}
