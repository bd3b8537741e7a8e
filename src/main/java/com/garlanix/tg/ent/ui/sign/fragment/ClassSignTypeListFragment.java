/*
 * Lists children of one class for today so staff can sign them in or cancel a sign-in, either one
 * at a time or by multi-selection. Arguments read before inflation pick the class, the id sent as
 * eId and the mode. A location finder runs only in sign mode and supplies coordinates that are
 * attached to sign-in requests when available. Requests go through the presenter, and its
 * callbacks reload the list. Each reload rebuilds the sidebar letter index, reports the count to
 * the hosting ClassSignTypeActivity and leaves multi-select mode. The fragment must be hosted by
 * that activity, since it is cast to it.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.PermissionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.MessageDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.recycle.DividerDecoration;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationFinder;
import com.garlanix.tg.ent.ui.sign.activity.ClassSignTypeActivity;
import com.garlanix.tg.ent.ui.sign.adapter.ChildrenSignAdapter;
import com.garlanix.tg.ent.ui.sign.model.ChildrenSignRecord;

import app.attend.contract.AttendSignContract;
import app.attend.presenter.SignInPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到列表
 */
public class ClassSignTypeListFragment extends BaseListFragment<SignInPresenter>
        implements AttendSignContract.AttendSignView, LocationFinder.FinderCallback {

    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.btn_check_all)
    Button mBtnCheckAll;
    @BindView(R.id.ll_sign_layout)
    LinearLayout mLlSignLayout;
    private LocationFinder locationHelper;
    private int type;
    private int classId;
    private String eId;
    private ChildrenSignAdapter adapter;

    /**
     * Maps each first letter to the index of the first record under that letter. It is rebuilt on
     * every load.
     */
    private Map<String, Integer> letterPositions = new HashMap<>();
    /**
     * Holds the latest location fix and stays null until one arrives. In that case sign-in
     * requests are sent without lat and lon.
     */
    private LocationBean location;
    /**
     * Set by a successful sign-in or cancel, passed to the activity on the next load, then
     * cleared.
     */
    private boolean needRefresh = false;
    public static final int TYPE_SIGN = 0;
    public static final int TYPE_CANCEL = 1;

    public static ClassSignTypeListFragment newInstance(int classId, String eId, int type) {
        ClassSignTypeListFragment fragment = new ClassSignTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putString("eId", eId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_sign_type_list;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        classId = args.getInt("classId");
        eId = args.getString("eId");
        // A missing "type" argument defaults to 1, which equals TYPE_CANCEL.
        type = args.getInt("type", 1);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        locationHelper = LocationFinder.create(activity);
        locationHelper.setCallback(this);
        mSidebar.setTextView(mTvShowchar);
        mSidebar.setOnTouchingLetterChangedListener(s -> {
            // A letter with no records maps to -1, and the list does not scroll.
            int position = letterPositions.get(s) == null ? -1 : letterPositions.get(s);
            if (position != -1) scrollToPosition(position);
        });
        recyclerView.addItemDecoration(new DividerDecoration(activity));
    }


    @Override
    protected void initParams() {
        createComponent().inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Location is only needed for signing in, so cancel mode never starts or stops updates.
        if (locationHelper != null && type == TYPE_SIGN) {
            locationHelper.requestLocation();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (locationHelper != null && type == TYPE_SIGN) {
            locationHelper.stopUpdates();
        }
    }


    @OnClick({R.id.btn_check_all, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_all:
                selectAll();
                break;
            case R.id.btn_sign:
                submitSign();
                break;
        }
    }

    private void selectAll() {
        // Selects every record but never clears a selection. The adapter is redrawn as a whole.
        List<ChildrenSignRecord> adapterRecords = adapter.getData();
        for (ChildrenSignRecord record : adapterRecords) {
            record.setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void finishSigning() {
        // The sign layout and select mode are each toggled only when currently on, so this brings
        // them back to the off state without flipping them on.
        if (mLlSignLayout != null && mLlSignLayout.getVisibility() == View.VISIBLE) {
            toggleSignLayout();
        }
        if (adapter != null && adapter.isSelectMode()) {
            adapter.toggleSelectMode();
        }
        // Throws ClassCastException if the host is not ClassSignTypeActivity.
        ClassSignTypeActivity signActivity = (ClassSignTypeActivity) activity;
        signActivity.resetMultiSelect();
    }

    private void submitSign() {
        List<ChildrenSignRecord> adapterRecords = adapter.getData();
        if (adapterRecords.isEmpty()) {
            showLongToast("暂无需要签到的学生");
            return;
        }
        List<Integer> cIds = new ArrayList<>();
        for (ChildrenSignRecord record : adapterRecords) {
            // Only selected records with a non-null child id are sent, so selected rows without an
            // id are skipped silently.
            if (record.isSelect() && NumberUtils.isNotNull(record.getChildId())) {
                cIds.add(record.getChildId());
            }
        }
        if (cIds.isEmpty()) {
            showLongToast("请选择要签到的学生");
            return;
        }
        Map<String, Object> params = new HashMap<>();

        StringBuilder stringBuilder = new StringBuilder();
        for (Integer cid : cIds) {
            // A comma is added before every id except the first; for example ids 12, 15 and 20
            // give "12,15,20".
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(",");
            }
            stringBuilder.append(cid);
        }
        params.put("cIds", stringBuilder.toString());
        params.put("eId", eId);
        params.put("careTypeId", classId);
        if (location != null) {
            params.put("lat", location.getLat());
            params.put("lon", location.getLng());
        }
        // Batch requests pass -1 in place of a single child id, unlike signIn, which passes the
        // child's own id.
        presenter.signInWithParams(-1, params);
    }

    /**
     * 地图定位回调
     *
     * @param locationBean
     */
    @Override
    public void onLocationFound(LocationBean locationBean) {
        // Only the latest fix is kept. It is read the next time a sign request is built.
        this.location = locationBean;

    }

    /**
     * GPS没开启回调
     */
    @Override
    public void onGpsDisabled() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的位置服务未开启，是否前往开启？");
        // The negative button cancels the location lookup so that signing can continue without
        // coordinates.
        builder.setNegativeButton("继续签到", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openLocationSettings(activity));
        builder.create().show();
    }

    /**
     * 定位权限被禁止回调
     */
    @Override
    public void onPermissionDenied() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的定位权限被禁止，是否前往开启？");
        builder.setNegativeButton("继续签到", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openAppSettings(activity));
        builder.create().show();
    }

    /**
     * 网络不给力回调
     */
    @Override
    public void onNetworkUnavailable() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setMessage("未连接网络，请检查WIFI或数据是否开启");
        builder.setNegativeButton("取消", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openNetworkSettings(activity));
        builder.create().show();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new ChildrenSignAdapter(getActivity(), type);
            // A plain row tap does nothing outside multi-select mode.
            adapter.setOnItemClickListener((view, position) -> {
                if (adapter.isSelectMode()) {//多选模式,直接点击切换选中状态。
                    toggleSelection(position);
                }
            });
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_sign:
                        // The sign button calls signIn or cancelSignIn depending on the fragment's
                        // mode. Any other type value ignores the tap.
                        if (this.type == TYPE_SIGN) {
                            signIn(this.adapter.getItem(position));
                        } else if (type == TYPE_CANCEL) {
                            cancelSignIn(this.adapter.getItem(position));
                        }
                        break;
                }
            });
        }
        return adapter;
    }

    private void toggleSelection(int position) {
        // The loop only flips the record at the given position; a position outside the list flips
        // nothing. The whole list is still redrawn.
        for (int i = 0, len = adapter.getData().size(); i < len; i++) {
            if (i == position) {
                adapter.getItem(i).setSelect(!adapter.getItem(i).isSelect());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggleSignLayout() {
        if (mLlSignLayout == null) return;
        if (mLlSignLayout.getVisibility() == View.VISIBLE) {
            // Hiding slides the layout up by its own height over 200 ms and sets it to GONE only
            // when the animation ends. The null check in the listener covers views cleared before
            // the animation finishes.
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mLlSignLayout, "translationY", 0f, -mLlSignLayout.getHeight()).setDuration(200);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mLlSignLayout != null) mLlSignLayout.setVisibility(View.GONE);
                }
            });
            hideAnimator.start();
        } else {
            // The layout must be VISIBLE before it slides from its height back to zero, or the
            // animation could not be seen.
            mLlSignLayout.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(mLlSignLayout, "translationY", mLlSignLayout.getHeight(), 0f).setDuration(200).start();
        }
    }

    private void updateCheckAllText(boolean select) {
        if (select)
            mBtnCheckAll.setText("取消全选");
        else
            mBtnCheckAll.setText("全选");
    }

    private void signIn(ChildrenSignRecord item) {
        if (item == null) return;
        Map<String, Object> params = new HashMap<>();
        // A child without an id is sent with no cIds entry, but the request still goes out with -1
        // as its child id.
        if (NumberUtils.isNotNull(item.getChildId())) {
            params.put("cIds", item.getChildId());
        }
        params.put("eId", eId);
        params.put("careTypeId", classId);
        if (location != null) {
            params.put("lat", location.getLat());
            params.put("lon", location.getLng());
        }
        presenter.signInWithParams(NumberUtils.toIntOrDefault(item.getChildId(), -1), params);
    }


    /**
     * 签到成功回调
     *
     * @param success    是否签到成功
     * @param childId    签到成功的小孩ID
     * @param msgContent 提示语句
     */
    @Override
    public void onSignIn(boolean success, int childId, String msgContent) {
        if (success) {
            needRefresh = true;
            String msg = "签到成功";
            if (adapter != null) {
                // The name is looked up before loadData replaces the list, so the success message
                // can include the child's name.
                ChildrenSignRecord record = adapter.getRecordByChildId(childId);
                if (record != null) {
                    msg = String.format("%s签到成功", record.getName());
                }
            }
            ToastUtils.showCenter(activity, msg, R.mipmap.denglu_chenggong);
            loadData();//刷新该列表
        } else {//失败提示

            showLongToast(msgContent);
        }
    }

    /**
     * 撤销签到回调
     *
     * @param success   是否撤销成功
     * @param childId   撤销签到的小孩ID
     * @param tipsValue 提示语句
     */
    @Override
    public void onCancelSignIn(boolean success, int childId, String tipsValue) {
        if (success) {
            needRefresh = true;
            String msg = "签到撤销成功";
            if (adapter != null) {
                ChildrenSignRecord record = adapter.getRecordByChildId(childId);
                if (record != null) {
                    msg = String.format("%s签到撤销成功", record.getName());
                }
            }
            // The list is reloaded before the toast here, while onSignIn shows the toast first.
            // The name lookup still runs before either.
            loadData();//刷新该列表
            ToastUtils.showCenter(activity, msg, R.mipmap.denglu_chenggong);
        } else {//失败提示
            showLongToast(tipsValue);
        }
    }


    private void cancelSignIn(ChildrenSignRecord item) {
        if (item == null) return;
        // Cancelling always applies to today's date in yyyy-MM-dd form, and -1 stands in for a
        // missing child id.
        presenter.cancelSignIn(NumberUtils.toIntOrDefault(item.getChildId(), -1), classId, eId, DateTimeUtils.formatNow("yyyy-MM-dd"));
    }


    /**
     * 加载签到列表数据
     *
     * @param page 当前页
     */
    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored, so each load fetches today's full list for this class and
        // mode.
        presenter.getClassSignRecord(classId, type, eId, DateTimeUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    protected void onDataReceived(Object data) {
        List<ChildrenSignRecord> recordList = (List<ChildrenSignRecord>) data;
        String lastFirstChar = "";
        letterPositions.clear();
        for (int i = 0, len = recordList.size(); i < len; i++) {
            String firstChar = StringUtils.getFirstLetter(recordList.get(i).getFirstChar());
            // Only a change of letter records an index, so records must arrive sorted by first
            // letter. For example, letters A, A, B, C give A→0, B→2, C→3. A letter that appears
            // again later is overwritten with the later index.
            if (!lastFirstChar.equals(firstChar)) {
                lastFirstChar = firstChar;
                letterPositions.put(firstChar, i);
            }
        }
        ClassSignTypeActivity signActivity = (ClassSignTypeActivity) activity;
        // Reports this mode's record count, together with whether a sign action triggered the
        // reload, before the flag is cleared.
        signActivity.setTabCountAndRefresh(type, recordList.size(), needRefresh);
        finishSigning();
        needRefresh = false;
        super.onDataReceived(recordList);
    }

    /**
     * 滚动到指定列表项
     *
     * @param position
     */
    private void scrollToPosition(int position) {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // An offset of 0 puts the target row at the top of the list. Other layout managers are
            // left alone.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        // Inflated with no parent, so layout parameters from the root of the XML are not applied.
        return LayoutInflater.from(activity).inflate(R.layout.layout_children_list_end_holder, null);
    }

    public void resetFlag() {
        // Clears the base fragment's dataLoaded flag so it no longer counts the data as loaded.
        dataLoaded = false;
    }

    public void refreshList() {
        if (adapter != null) {
            // Flips select mode and the sign layout together, so a second call reverses the first.
            // finishSigning turns both off after a reload.
            adapter.toggleSelectMode();
        }
        toggleSignLayout();
    }
}
