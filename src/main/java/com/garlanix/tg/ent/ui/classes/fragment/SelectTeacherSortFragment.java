/*
 * Shows the store staff list that loadStaffList returns for eId as a letter-grouped list with a
 * side bar index, pull-to-refresh and a loading layout, and hands the chosen staff back to the
 * calling activity. initData runs tryLoadData, which wires the views, reads 'eId' and 'teacherId'
 * from the arguments and starts the first load. The presenter answers through onStaffListLoaded,
 * which rebuilds the letter-to-position map the side bar uses, pre-selects the staff member whose
 * uId matches teacherId and fills the adapter, or else shows the error. Pull-to-refresh, the
 * reload action and a resume before tryLoadData has run all call loadStaffList again, and the
 * confirm action turns the selected staff into TeacherListBean results.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.classes.adapter.TeacherSortAdapter;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.manager.model.StoreStaff;

import app.staff.contract.StoreStaffContract;
import app.staff.presenter.StoreStaffPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTeacherSortFragment extends LazyFragment<StoreStaffPresenter> implements StoreStaffContract.View, ReloadListener, LoadingView, SwipeRefreshLayout.OnRefreshListener {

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

    private String eId, teacherId;
    /**
     * Maps a first letter to the list position of the first staff member with that letter; filled
     * in onStaffListLoaded and read by the side bar listener.
     */
    private Map<String, Integer> alphaIndexer = new HashMap<>();
    private TeacherSortAdapter adapter;
    /**
     * Set once tryLoadData has started a load, so onResume does not start another.
     */
    private boolean isInited = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_manage;
    }

    @Override
    protected void initViews() {
        // presenter must be injected here, before tryLoadData calls loadStaffList.
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        tryLoadData();
    }


    private void tryLoadData() {
        setupToolbarWithResId(mToolbar, R.string.title_select_main_teacher);
        // The swipe, loading and reload wiring must come before the first loadStaffList, because
        // its result calls hideLoading and showError, which use these views.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadingLayout.setLoadingView(new ProxyLoadingView(activity));
        mLoadingLayout.setReloadListener(this);

        adapter = new TeacherSortAdapter(context);
        mListView.setAdapter(adapter);
        mSidebar.setTextView(mTvShowchar);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh stays off unless the list is scrolled fully to the top, meaning
                // first visible position 0 and the first child's top at 0; with no children it
                // stays off too.
                boolean enabled = false;
                if (mListView != null && mListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enabled = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeRefreshLayout.setEnabled(enabled);
            }
        });
        setupSideBarListener();
        // Arguments are read just before the load because loadStaffList needs eId; teacherId is
        // only used once the result arrives.
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
        teacherId = BundleUtils.getFragmentArguments(this).getString("teacherId");
        presenter.loadStaffList(eId);
        isInited = true;

        // showLoading also starts the swipe spinner, which hideLoading or showError stops when the
        // result comes back.
        showLoading("");
    }

    /**
     * 侧边栏字母选择后定位到列表对应位置
     */
    private void setupSideBarListener() {
        mSidebar.setOnTouchingLetterChangedListener(s -> {
            // A letter with no entry gives -1 and leaves the list where it is; otherwise the list
            // jumps to that letter's first row.
            Integer position = alphaIndexer.get(s) == null ? -1 : alphaIndexer.get(s);
            if (position != -1) {
                mListView.setSelection(position);
            }
        });
    }

    /**
     * 员工列表加载结果
     */
    @Override
    public void onStaffListLoaded(boolean success, List<StoreStaff> staffList, NetworkError error) {
        if (success) {
            hideLoading();
            // The index is rebuilt on each load and gets an entry only when the letter differs
            // from the previous row, so first letters A, A, B, C store A at 0, B at 2 and C at 3;
            // a letter that reappears after another is stored again at its later position.
            alphaIndexer.clear();
            String prevLetter = "";
            for (int i = 0; i < staffList.size(); i++) {
                String currentLetter = StringUtils.getFirstLetter(staffList.get(i).getFirstChar());
                if (!prevLetter.equals(currentLetter)) {
                    prevLetter = currentLetter;
                    alphaIndexer.put(currentLetter, i);
                }
                // Pre-selection compares the uId as text with teacherId, so a null teacherId
                // matches no one.
                if (String.valueOf(staffList.get(i).getUId()).equals(teacherId))
                    staffList.get(i).setSelected(true);
            }
            adapter.setItems(staffList);
        } else {
            showError(error);
        }
    }

    @Override
    public void showError(NetworkError error) {
        // Both result paths stop the swipe spinner before updating the loading layout, so a
        // pull-to-refresh does not keep spinning after the answer.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoadingLayout.showError(error);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoadingLayout.hideLoading();
    }

    @Override
    public void showLoading(String msg) {
        // While a swipe refresh is running nothing else is shown, so a pull only shows the swipe
        // spinner; otherwise the spinner starts and the loading layout is shown as well.
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                return;
            }
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mLoadingLayout.showLoading(msg);
    }

    @Override
    public void setReloadListener(ReloadListener reloadListener) {

    }

    /**
     * 列表点击事件
     */
    @OnItemClick(R.id.staff_list_view)
    public void onItemClick(int position) {
        // Selection state lives in the adapter; submitSelection later reads the selected flags
        // from its items.
        adapter.selectPosition(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only if tryLoadData has not run yet, using whatever eId holds at that moment; the
        // flag then keeps later resumes from loading again.
        if (!isInited) {
            showLoading("");
            presenter.loadStaffList(eId);
        }
        isInited = true;
    }

    @Override
    public void onRefresh() {
        // The swipe layout calls this while already refreshing, so the following showLoading
        // returns without touching the loading layout.
        presenter.loadStaffList(eId);
        showLoading("");
    }

    @Override
    public void reload() {
        // Called through mLoadingLayout's reload; the swipe spinner is off after an error, so the
        // loading layout is shown here too.
        showLoading("");
        presenter.loadStaffList(eId);
    }

    public static SelectTeacherSortFragment newInstance(Bundle bundle) {
        SelectTeacherSortFragment fragment = new SelectTeacherSortFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item submits before the superclass handles it.
        submitSelection();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each selected StoreStaff becomes a TeacherListBean with userId from uId as text, name from
     * subName and logo from avatar, returned under 'teacherList' with RESULT_OK, the same key and
     * result code SelectTeacherFragment uses.
     */
    private void submitSelection() {
        ArrayList<TeacherListBean> teacherList = new ArrayList<>();
        for (StoreStaff staff : adapter.getItems()) {
            if (staff.isSelected()) {
                TeacherListBean teacher = new TeacherListBean();
                teacher.setUserId("" + staff.getUId());
                teacher.setName(staff.getSubName());
                teacher.setLogo(staff.getAvatar());
                teacherList.add(teacher);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("teacherList", teacherList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
