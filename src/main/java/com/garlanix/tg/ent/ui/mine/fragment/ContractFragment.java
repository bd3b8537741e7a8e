/*
 * Paged, lazily loaded list of the signed-in user's contracts. The user id is read from the
 * session before inflation, and the presenter is injected in initParams. Each page request from
 * the base list fragment goes through setCurrentPage to the presenter's getContractList. Tapping a
 * row opens a preview chosen by the contract's status. Every resume after the first schedules a
 * delayed refresh.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.enums.ContractStatus;
import com.garlanix.tg.ent.ui.mine.activity.ContractPreviewActivity;
import com.garlanix.tg.ent.ui.mine.adapter.ContractAdapter;

import app.session.SessionManager;

import f.f.a.c.k.s.contract.ContractListContract;
import f.f.a.c.k.s.presenter.ContractPresenter;

public class ContractFragment extends BaseToolbarListFragment<ContractPresenter> implements ContractListContract.View {
    private String userId;
    /**
     * Starts true so the first onResume skips the refresh; onResume then clears it, so every later
     * resume reloads the list.
     */
    private boolean firstResume = true;
    private ContractAdapter contractAdapter;

    public static ContractFragment newInstance() {
        return new ContractFragment();
    }


    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_mine_contract);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Concatenating with an empty string turns the session's user id into the String that
        // getContractList takes.
        userId = SessionManager.getInstance().getUserId() + "";
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            refreshWithDelay();
        }
        firstResume = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built only once, so the click listener is attached a single time and the same adapter is
        // returned on every later call.
        if (contractAdapter == null) {
            contractAdapter = new ContractAdapter();
            contractAdapter.setOnItemClickListener((itemView, position) -> {
                ContractStatus status = ContractStatus.getStatus(contractAdapter.getItem(position).getStatus());
                // FILED and SIGN open the PDF preview together with its download link. UN_SIGN
                // opens the signing URL with an empty download link. REVOKE shows a toast. Any
                // other status does nothing.
                if (status == ContractStatus.FILED || status == ContractStatus.SIGN) {
                    ContractPreviewActivity.startPreview(getActivity(), contractAdapter.getItem(position).getPreviewUrl(), contractAdapter.getItem(position).getDownloadUrl());
                } else if (status == ContractStatus.UN_SIGN) {
                    ContractPreviewActivity.startPreview(getActivity(), contractAdapter.getItem(position).getSignUrl(), "");
                } else if (status == ContractStatus.REVOKE) {
                    showLongToast("该合同已撤销");
                }
            });
        }
        return contractAdapter;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void setCurrentPage(int curPage) {
        // The page number comes from the base list fragment's paging, and the page size from
        // getPageSize.
        presenter.getContractList(userId, curPage, getPageSize());
    }
}
