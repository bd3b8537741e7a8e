/*
 * Shows a three-column grid of recruit-point packages with the account's point balance above it,
 * plus a footer that prints the price of the selected package, and runs the recharge of the
 * selected package. The presenter loads a RecruitPointDetail whose list feeds the base list
 * fragment. The recharge button sends the selected package key to the presenter, which calls back
 * onRechargeResult with a pay map. That map is turned into JSON and handed to JPay. When JPay
 * reports success, the list is reset and the detail is fetched again, and a progress dialog stays
 * up until hideLoading or handleError closes it.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.resume.adapter.RecruitPointAdapter;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;

import resume.contract.ResumeListContract;
import app.resume.presenter.ResumePointPresenter;
import app.resume.format.ResumeTextUtils;

import java.util.Map;

public class RecruitPointListFragment extends BaseToolbarListFragment<ResumePointPresenter> implements ResumeListContract.View {

    /**
     * Holds the account balance; it is bound in initViews and written only when a
     * RecruitPointDetail arrives.
     */
    private TextView pointsView;
    /**
     * Lives inside the footer, so it stays null until ensureFooter first inflates it; every writer
     * null-checks it for that reason.
     */
    private TextView amountView;


    private View footerView;
    /**
     * Created lazily by getListConfig and reused on later calls, so the click listener is attached
     * only once.
     */
    private RecruitPointAdapter adapter;

    public static RecruitPointListFragment newInstance(Bundle args) {
        RecruitPointListFragment fragment = new RecruitPointListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_point_list;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_points);
    }


    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    /**
     * Loading waits until the fragment is first shown; with refresh and load-more both disabled,
     * the list is loaded only by setCurrentPage and by the post-payment reload.
     */
    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new RecruitPointAdapter();
            adapter.setMultiSelect(false);
            adapter.setOnItemClickListener((view, position) -> {
                // Tapping the item that is already selected returns early, so the selection and
                // the footer price do not change.
                if (adapter.getItem(position).isSelected()) {
                    return;
                }
                adapter.selectItem(position);
                if (!adapter.isSelectionEmpty()) {
                    if (amountView != null) {
                        amountView.setText(String.format("%s元", adapter.getSelectedItems().get(0).getPrice()));
                    }
                }
            });
        }

        return adapter;
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity, 3);
    }

    /**
     * The footer is inflated only once and then reused, but addFooterView runs on every call, so
     * this is called each time a detail arrives.
     */
    private void ensureFooter() {
        if (footerView == null) {
            // Inflated with no parent; amountView is looked up here because the footer is not part
            // of rootView.
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.resume_layout_recruit_point_footer, null);
            amountView = footerView.findViewById(R.id.tv_recruit_point_amount);
        }
        adapter.addFooterView(footerView);
    }

    @Override
    protected void initViews() {
        super.initViews();
        pointsView = rootView.findViewById(R.id.tv_recruit_point);
        rootView.findViewById(R.id.tv_recharge).setOnClickListener(view -> {
            // Recharge does nothing until a package is selected; otherwise the key of the first
            // selected item goes to the presenter.
            if (adapter.isSelectionEmpty()) {
                return;
            }
            String priceKey = adapter.getSelectedItems().get(0).getKey();
            if (presenter != null) {
                // The presenter answers through onRechargeResult with the pay parameters.
                presenter.rechargePoint(priceKey);
            }
        });
    }

    /**
     * 点击充值返回
     */
    private void handlePayResult(int result, String resultMsg) {
        // Only result code 1 shows the pay library's own message; any other code shows a fixed
        // failure text instead.
        if (1 == result) {
            showLongToast(resultMsg);
        } else {
            showLongToast("支付失败,请稍后重试");
        }
    }

    /**
     * 调用支付
     */
    private void startWechatPay(Map resultMap) {
        if (resultMap == null) {
            return;
        }
        // Only the "wxAppEnt" entry is used; a map without it is ignored without any message.
        if (resultMap.get("wxAppEnt") != null) {
            Map payObject = (Map) resultMap.get("wxAppEnt");
            // JPay.pay takes a JSON string, so the nested map is serialized back to JSON with
            // Gson.
            String payJson = new Gson().toJson(payObject);
            JPay jPay = JPay.getInstance(activity);
            jPay.pay(JPay.PayMode.WXPAY, payJson, new RechargePayCallback());
        }

    }

    @Override
    protected void onDataReceived(Object result) {
        // A detail result is split up: its package list goes to the base list handling, and the
        // balance and footer are filled from the same object; any other result goes to the base
        // class unchanged.
        if (result instanceof RecruitPointDetail) {
            RecruitPointDetail recruitPointDetail = (RecruitPointDetail) result;
            super.onDataReceived(recruitPointDetail.getRecruitPointList());

            ensureFooter();

            pointsView.setText(String.format("%s点", ResumeTextUtils.formatNumber(recruitPointDetail.getAccountPoint())));

            // The first package is selected by default only when nothing is selected yet, so the
            // footer shows a price without a tap.
            if (adapter.isSelectionEmpty()) {
                adapter.selectItem(0);
                if (amountView != null) {
                    amountView.setText(String.format("%s元", adapter.getSelectedItems().get(0).getPrice()));
                }
            }
        } else {
            super.onDataReceived(result);
        }
    }

    /**
     * The page number is ignored; every page request fetches the whole detail again.
     */
    @Override
    public void setCurrentPage(int currentPage) {
        presenter.getRecruitPointDetail();
    }

    @Override
    public void handleError(NetworkError error) {
        super.handleError(error);
        // Also closes the progress dialog opened after a successful payment, so a failed reload
        // does not leave it on screen.
        dismissProgressDialog();
    }

    @Override
    public void onRechargeResult(boolean success, Map map, String errorMessage) {
        // On success the returned map starts the JPay payment; on failure only the presenter's
        // message is shown.
        if (success) {
            startWechatPay(map);
        } else {
            showLongToast(errorMessage);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissProgressDialog();
    }

    /**
     * Inner, not static, because the callbacks use the fragment's toast, dialog, reset and
     * presenter.
     */
    class RechargePayCallback implements JPay.PayCallback {

        @Override
        public void onError(int i, String s) {
            handlePayResult(i, s);
        }

        @Override
        public void onSuccess() {
            showLongToast("充值成功");
            if (presenter != null) {
                showProgressDialog("正在查询充值点数");
                // reset() runs before the detail is fetched again. The progress dialog closes in
                // hideLoading or handleError.
                reset();
                presenter.getRecruitPointDetail();
            }
        }

        @Override
        public void onCancel() {
            showLongToast("取消支付");
        }
    }
}
