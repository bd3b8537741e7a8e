/*
 * Paged, lazily loaded list of cooperation confirmation letters under a fixed toolbar title. The
 * presenter is injected in initParams, and each page request goes to getContractQuestions with the
 * base class's page size. The adapter is created once and reused, and every resume after the first
 * reloads the list.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.mine.adapter.ContractQureAdapter;

import f.f.a.c.k.s.contract.ContractListContract;
import f.f.a.c.k.s.presenter.ContractPresenter;

public class CooperationFragment extends BaseToolbarListFragment<ContractPresenter> implements ContractListContract.View {
    private ContractQureAdapter cooperationAdapter;
    /**
     * Starts false despite its name. The first onResume only sets it to true, and each later
     * resume calls onRefresh.
     */
    private boolean firstResume;

    public static CooperationFragment newInstance() {
        return new CooperationFragment();
    }

    @Override
    public void setCurrentPage(int curPage) {
        presenter.getContractQuestions(curPage, getPageSize());
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            onRefresh();
        } else {
            firstResume = true;
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (cooperationAdapter == null) {
            cooperationAdapter = new ContractQureAdapter();
        }
        return cooperationAdapter;
    }

    @Override
    protected String getToolbarTitle() {
        return "合作确认函";
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
