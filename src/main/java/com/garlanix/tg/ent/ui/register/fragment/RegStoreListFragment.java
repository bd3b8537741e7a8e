/*
 * Lists the user's stores and routes each tap by store status, VIP flag and owner role: to the
 * main screen, to the wait-audit screen, or to a toast. The first list comes from the "store_list"
 * argument when present; otherwise it is requested from the injected presenter, whose callbacks
 * feed the base list through requestData. Delete and edit pass role checks first. A confirmed
 * delete goes to the presenter, and a successful result resets and reloads the list. The shared
 * firstLoad flag decides whether setCurrentPage may use the arguments and whether onResume
 * reloads. An advertisement image is shown when the presenter returns one, then dimmed after five
 * seconds.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.SubUserBean;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.SlideAnimator;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.LimitDialog;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.home.widget.DragImageView;
import com.garlanix.tg.ent.ui.home.widget.InviteCodeDialog;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.mine.activity.AddOrEditStoreActivity;
import com.garlanix.tg.ent.ui.mine.activity.HomeRecommendActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.ent.ui.splash.helper.SplashManager;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;

import app.session.AgentInfoCache;
import app.session.StoreManager;
import app.session.SessionManager;
import app.store.adapter.StoreAdapter;
import ui.contract.StoreContracts;
import app.account.presenter.StorePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the store view contract, so the presenter reports list, bind, delete and
 * advertisement results back through the overridden callbacks. Paging, footer and adapter hookup
 * come from BaseListFragment.
 */
public class RegStoreListFragment extends BaseListFragment<StorePresenterImpl> implements StoreContracts.StoreView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.iv_recommend)
    DragImageView ivRecommed;
    @BindView(R.id.tv_manager)
    TextView mTvManager;
    private StoreAdapter storeAdapter;

    /**
     * Link of the last advertisement shown; the drag-view click listener reads it at click time,
     * not when the listener is set.
     */
    private String adUrl;
    /**
     * Stays true until the first list result, first error, or argument-supplied list. While it is
     * true, setCurrentPage may seed from the arguments and onResume skips reloading.
     */
    private boolean firstLoad = true;

    private void startAddStore() {
        AddOrEditStoreActivity.startNewStore(activity);
    }

    /**
     * When AgentInfoCache has a current agent, a LimitDialog for that agent is shown instead of
     * the new-store screen.
     */
    private void onAddStoreClicked() {
        if (AgentInfoCache.getInstance().hasCurrentAgent()) {
            new LimitDialog(getContext(), AgentInfoCache.getInstance().getCurrentAgent()).show();
        } else {
            startAddStore();
        }
    }

    /**
     * The host activity is finished after the guide starts, so going back from the guide does not
     * return to this list.
     */
    private void goRegisterGuide() {
        startActivity(RegisterGuideActivity.getStartIntent(activity));
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_fragment_add_store;
    }

    /**
     * The mode is read before it is toggled, so the label names the action of the next tap:
     * leaving edit mode restores the first label, and entering it shows the second.
     */
    private void toggleManageMode() {
        if (storeAdapter.isEditMode()) {
            mTvManager.setText("编辑");
        } else {
            mTvManager.setText("完成");
        }
        storeAdapter.toggleEditMode();
    }

    public static RegStoreListFragment newInstance(Bundle params) {
        RegStoreListFragment fragment = new RegStoreListFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * The id reaches the presenter as a decimal string, so 42 becomes "42". The negative button
     * only closes the dialog, and the outcome arrives in onDeleteResult.
     */
    private void showDeleteConfirm(final long id) {
        CommonAlertDialog.Builder builder = DialogFactory.createBuilder(activity);
        builder.setMessage("删除门店后，数据将不可恢复。是否确定删除?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            presenter.deleteStore(id + "");
        });
        builder.create().show();
    }

    /**
     * SUCCESS always opens the main screen. REAUTH/YET and FAIL/STOP share one rule: VIP 1 opens
     * the main screen; otherwise an owner goes to wait-audit (isowner parsing to 1, unparsable
     * counting as -1); anyone else gets a toast. Any other status does nothing.
     */
    private void onStoreClicked(StoreBean store) {
        if (store == null) return;
        int storeState = store.getStatus();
        if (storeState == StoreStatusType.SUCCESS.getCode()) {
            StoreManager.getInstance().removeStore(store.getId());
            // MainActivity is closed by its simple name through ActivityStackUtils before a new
            // one is started.
            ActivityStackUtils.finishActivityByName(MainActivity.class.getSimpleName());
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        } else if (storeState == StoreStatusType.REAUTH.getCode() || storeState == StoreStatusType.YET.getCode()) {
            if (store.getVip() == 1) {
                StoreManager.getInstance().removeStore(store.getId());
                ActivityStackUtils.finishActivityByName(MainActivity.class.getSimpleName());
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else if (store.getMyRole() != null && NumberUtils.toIntOrDefault(store.getMyRole().getIsowner(), -1) == 1) {
                goWaitAudit(store);
            } else {
                showLongToast("请联系店主开通门店VIP");
            }
        } else if (storeState == StoreStatusType.FAIL.getCode() || storeState == StoreStatusType.STOP.getCode()) {
            if (store.getVip() == 1) {
                StoreManager.getInstance().removeStore(store.getId());
                ActivityStackUtils.finishActivityByName(MainActivity.class.getSimpleName());
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else if (store.getMyRole() != null && NumberUtils.toIntOrDefault(store.getMyRole().getIsowner(), -1) == 1) {
                goWaitAudit(store);
            } else {
                showLongToast("请联系店主开通门店VIP");
            }

        }

    }

    /**
     * The wait-audit screen receives the id as the string extra "eId" and the store name as
     * "name".
     */
    private void goWaitAudit(StoreBean store) {
        StoreManager.getInstance().removeStore(store.getId());
        Intent intent = new Intent(activity, StoreWaitAuditActivity.class);
        intent.putExtra("eId", String.valueOf(store.getId()));
        intent.putExtra("name", store.getName());
        startActivity(intent);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    /**
     * firstLoad is cleared only after the base class has handled the data, so every later onResume
     * reloads.
     */
    @Override
    protected void onDataReceived(Object data) {
        super.onDataReceived(data);
        firstLoad = false;
    }

    @Override
    public void onStoreListLoaded(boolean success, List<StoreBean> storeList, NetworkError error) {
        requestData(success, storeList, error);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onBindResult(boolean b, String s) {
        showLongToast(s);
    }

    /**
     * The message is shown in every case. The list is reset and reloaded only on success, so the
     * deleted store drops out.
     */
    @Override
    public void onDeleteResult(boolean success, String msg) {
        showLongToast(msg);
        if (success) {
            reset();
            loadData();
        }
    }

    /**
     * Toolbar navigation goes to the register guide instead of plain back. Once views exist, the
     * splash and advertisement requests start; the advertisement answer comes back in
     * showAdvertisement.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setupToolbarWithResId(mToolbar, R.string.title_store_list);
        mToolbar.setNavigationOnClickListener(v -> {
            goRegisterGuide();
        });
        SplashManager.getInstance().loadSplash();
        presenter.loadAdvertisement();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SlideAnimator.cancelAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // reload the list when the page is shown again after the first load
        if (!firstLoad) {
            reset();
            loadData();
        }
    }


    /**
     * One handler serves the four views wired by the binding class. The invite dialog's confirm
     * sends the session user id as a string, together with the entered code, to the presenter; the
     * reply is toasted in onBindResult.
     */
    @OnClick({R.id.tv_settings, R.id.btn_add_store, R.id.tv_bind_invite, R.id.tv_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_settings:
                Intent intent = SettingActivity.createIntent(getContext());
                startActivity(intent);
                break;
            case R.id.btn_add_store:
                onAddStoreClicked();
                break;
            case R.id.tv_bind_invite: {
                InviteCodeDialog dialog = new InviteCodeDialog(activity);
                dialog.setInviteCodeListener(new InviteCodeDialog.InviteCodeListener() {
                    @Override
                    public void onConfirm(String code) {
                        int userId = SessionManager.getInstance().getUserId();
                        presenter.checkInviteAndBind("" + userId, code);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_manager:
                toggleManageMode();
                break;
            default:
                break;
        }
    }


    /**
     * The adapter is created on the first call and returned on later calls, so its listeners are
     * attached once. Item taps go to onStoreClicked, and taps on the delete or edit frame go to
     * their checks.
     */
    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (storeAdapter == null) {
            storeAdapter = new StoreAdapter(activity);

            storeAdapter.setOnItemClickListener((v, position) -> {
                onStoreClicked(storeAdapter.getItem(position));
            });

            storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.fl_store_delete) {//删除
                    onStoreDeleteOrEdit(storeAdapter.getItem(position));
                } else if (view.getId() == R.id.fl_store_edit) {//编辑
                    onStoreEdit(storeAdapter.getItem(position));
                }
            });

        }
        return storeAdapter;
    }

    /**
     * If AgentInfoCache holds an entry under the store id string, that entry's LimitDialog
     * replaces deletion; otherwise the owner and status checks in onStoreDelete run.
     */
    private void onStoreDeleteOrEdit(StoreBean store) {
        if (store == null) return;

        if (AgentInfoCache.getInstance().containsKey(store.getId() + "")) {
            new LimitDialog(getContext(), AgentInfoCache.getInstance().get(store.getId() + "")).show();
        } else {
            onStoreDelete(store);
        }

    }

    @Override
    public void showAdvertisement(boolean result, Advertisement advertisement) {

        if (result && advertisement != null) {
            Glide.with(activity).load(advertisement.getThumb()).into(ivRecommed);
            adUrl = advertisement.getUrl();
            ivRecommed.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 5000);
            ivRecommed.setOnDragViewClickListener(() ->
                    startActivity(HomeRecommendActivity.createIntent(getActivity(), adUrl)));
        }

    }

    @Override
    public View createFooterView(ViewGroup parent) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_store, parent, false);
    }


    /**
     * Any message sets the advertisement image to 0.4 alpha. The null check covers a message that
     * arrives after unbind has cleared ivRecommed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (ivRecommed != null) {
                ivRecommed.setAlpha(0.4f);
            }
            return true;
        }
    });

    /**
     * On the first call, a "store_list" argument is passed to onStoreListLoaded as a successful
     * result with no error, and no request is made. firstLoad is cleared first, so every later
     * call asks the presenter.
     */
    @Override
    public void setCurrentPage(int current) {
        if (firstLoad) {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey("store_list")) {
                firstLoad = false;
                ArrayList<StoreBean> stores = bundle.getParcelableArrayList("store_list");
                onStoreListLoaded(true, stores, null);
                return;
            }
        }

        if (presenter != null) {
            presenter.loadStoreList();
        }
    }

    /**
     * Editing is allowed when roleId is 1 or isowner is 1. The roleId null check runs before
     * either comparison, and a store with no role does nothing.
     */
    private void onStoreEdit(StoreBean store) {
        if (store != null) {
            if (store.getMyRole() == null) {
                return;
            }
            if (store.getMyRole().getRoleId() != null
                    && (store.getMyRole().getRoleId() == 1 || store.getMyRole().getIsowner() == 1)) {
                goEditStore(store.getId() + "");
            } else {
                showLongToast("您沒有权限编辑此门店");
            }

        }
    }

    /**
     * Only an owner (isowner parsing to 1, unparsable counting as -1) may delete, and only when
     * the status is not SUCCESS. A store with no role does nothing.
     */
    private void onStoreDelete(StoreBean store) {
        if (store == null) {
            return;
        }
        SubUserBean subUserBean = store.getMyRole();
        if (subUserBean != null) {
            if (NumberUtils.toIntOrDefault(subUserBean.getIsowner(), -1) == 1) {
                if (store.getStatus() == StoreStatusType.SUCCESS.getCode()) {
                    showLongToast("营业中的门店不能删除");
                } else {
                    showDeleteConfirm(store.getId());
                }

            } else {
                showLongToast("您沒有权限删除此门店");
            }
        }
    }

    private void goEditStore(String id) {
        AddOrEditStoreActivity.startEdit(activity, id);
    }

    /**
     * firstLoad is cleared on error as well, so a failed first load still lets onResume retry.
     */
    @Override
    public void handleError(NetworkError error) {
        super.handleError(error);
        firstLoad = false;
    }
}
