/*
 * Drives a paged list made of a RecyclerView, with its adapter from getListConfig, and an optional
 * pull-to-refresh layout. pageNumber holds the next page to request; loadData, onRefresh and
 * onLoadMore all pass it to setCurrentPage. Each successful response reaches onDataReceived, which
 * clears the list for the start page, appends the rows and advances pageNumber. hideLoading and
 * showError use pageNumber to decide whether the whole page or only the adapter's footer loading
 * view reacts. Subclasses change the page size, start page, refresh and load-more by overriding
 * methods.
 */
package com.garlanix.tg.ent.common.base.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.contract.ListPageContract;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;
import com.garlanix.tg.ent.network.NetworkError;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import app.core.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T extends MvpPresenter> extends BaseLoadingFragment<T> implements
        ListPageContract, BaseRecyclerAdapter.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Set during construction, so an override of getStartPage runs before the subclass's own
     * fields are initialised and must not depend on them.
     */
    protected int pageNumber = getStartPage();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initViews() {
        // Runs first so the loading layout is bound before the list views are set up.
        super.initViews();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // The refresh layout is optional, but the recycler view must exist in the layout because
        // it is used without a null check.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
            refreshLayout.setEnabled(isRefreshEnabled());
            refreshLayout.setOnRefreshListener(this);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        BaseRecyclerAdapter adapter = getListConfig();
        // With load-more disabled, the page size becomes Integer.MAX_VALUE, so the adapter treats
        // everything as one page.
        int pageSize = isLoadMoreEnabled() ? getPageSize() : Integer.MAX_VALUE;
        adapter.setPaging(pageSize, isLoadMoreEnabled());
        if (isRefreshEnabled())
            adapter.setLoadingView(getEmptyView());
        adapter.setHeaderView(createHeaderView(recyclerView));
        adapter.setFooterView(createFooterView(recyclerView));
        adapter.setLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Returns to the start page so the response replaces the list instead of adding to it.
        reset();
        setCurrentPage(pageNumber);
    }

    @Override
    protected void loadData() {
        reset();
        onLoadingStart();
    }

    @Override
    protected void onLoadingStart() {
        Log.d("FDSFSD", "onLoadingStart");
        // Uses the full-screen loading view when the subclass skips the spinner or the loading
        // layout is already visible. Otherwise it turns on the swipe spinner after 50 ms and then
        // sends the request. With no refresh layout, the second branch requests nothing.
        if (shouldSkipLoading() || loadingLayout.isVisible()) {
            super.onLoadingStart();
            setCurrentPage(getPageNumber());
        } else {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(() -> {
                    refreshLayout.setRefreshing(true);
                    setCurrentPage(getPageNumber());
                }, 50);
            }
        }
    }

    protected boolean shouldSkipLoading() {
        return false;
    }

    public void reset() {
        pageNumber = getStartPage();
    }

    public void refreshWithDelay() {
        if (refreshLayout != null) {
            refreshLayout.postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }, getRefreshDelay());
        }
    }

    protected long getRefreshDelay() {
        return 50L;
    }

    protected int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void onLoadMore() {
        // pageNumber already points past the last page received, so this asks for the next page;
        // after a failed page it asks for the same page again.
        setCurrentPage(pageNumber);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView != null) return recyclerView;
        return null;
    }

    protected int getStartPage() {
        return 1;
    }

    protected void onDataLoaded(List data, boolean hasMore) {
        getListConfig().addData(data, hasMore);
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        // Inflated against the list for its layout params but not attached to it; the adapter
        // receives it through setFooterView.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
    }

    @Override
    protected void onDataReceived(Object data) {
        // A response for the start page replaces the list, so both refresh and first load drop the
        // old rows.
        if (getPageNumber() == getStartPage()) {
            getListConfig().clear();
        }
        if (data instanceof List) {
            // A plain list counts as full when it has at least one page of rows. For example, with
            // a page size of 20, 20 rows means another page may follow and 19 means the end.
            onDataLoaded((List) data, CollectionUtils.size((List) data) >= getPageSize());
        } else if (data instanceof HttpPager) {
            HttpPager page = (HttpPager) data;
            // More pages follow while the rows up to this page are fewer than the total. For
            // example, page 2 of size 20 with 45 rows continues.
            onDataLoaded(page.getList(), (long) getPageNumber() * page.getPageSize() < page.getTotalRow());
        } else if (data == null) {
            // A null response ends paging with no rows. Any other type adds nothing but still
            // advances the page.
            onDataLoaded(new ArrayList(), false);
        }
        // The page advances only on success, because showError leaves pageNumber unchanged.
        pageNumber++;
    }

    @Override
    public void hideLoading() {
        try {
            // requestData calls this before onDataReceived, so pageNumber is still the page just
            // loaded. For the start page it hides the spinner and the loading layout; for later
            // pages it hides only the adapter's loading footer.
            if (pageNumber == getStartPage()) {
                hideRefreshing();
                super.hideLoading();
            } else {
                getListConfig().getLoadingView().hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(NetworkError error) {
        try {
            // Failures on the start page go to the loading layout through handleError. On later
            // pages only the adapter's footer shows the error, and the rows already listed stay.
            if (pageNumber == getStartPage()) {
                hideRefreshing();
                handleError(error);
            } else {
                getListConfig().getLoadingView()
                        .showError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void handleError(NetworkError error) {
        super.showError(error);
    }

    protected void hideRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }


    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public LoadingView getEmptyView() {
        return null;
    }


}
