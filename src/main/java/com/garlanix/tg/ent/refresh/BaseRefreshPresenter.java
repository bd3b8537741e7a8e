/*
 * Abstract lazy fragment that implements RefreshView for a paged list shown in a
 * SwipeRecyclerView. It stores the total row count, current page and page size that ListSubscriber
 * reports. It also swaps the list's empty view between preloading, error and empty layouts. A
 * subclass must call a bindSwipeRecyclerView overload before any request ends, because the display
 * and completion callbacks use the bound view, and the completion callbacks throw when none is
 * bound. After each refresh or load-more, totalRow is compared with pageSize × pageNumber to
 * choose between a "no more" footer and a loading footer.
 */
package com.garlanix.tg.ent.refresh;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;

/**
 * 描述:列表带分页的刷新展示层
 * 特别说明:记录当前加载页码 ,后续加载更多时,使用
 */

public abstract class BaseRefreshPresenter<T extends MvpPresenter> extends LazyFragment<T> implements RefreshView {

    /**
     * Last page loaded. It starts at 1 and is overwritten from server pagination in setPagination.
     */
    private int pageNumber = 1;

    /**
     * 总记录条数
     */
    private long totalRow = 0;
    /**
     * 分页展示大小
     */
    private int pageSize = 15;

    private SwipeRecyclerView swipeRecyclerView;

    /**
     * 第一次加载时,显示的预加载视图
     */
    private boolean firstLoad = true;

    /**
     * Shows the message as a toast and returns an error layout with an underlined reload link.
     * Tapping the link switches the refresh indicator on if it is off and then fires the list's
     * refresh handler.
     */
    protected View createErrorView(String error_msg) {
        showLongToast(error_msg);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_page_error, null);
        TextView tvReload = (TextView) view.findViewById(R.id.tv_reload);
        tvReload.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReload.getPaint().setAntiAlias(true);//抗锯齿
        tvReload.setOnClickListener((v) -> {
            if (!swipeRecyclerView.isRefreshing()) {
                swipeRecyclerView.setRefreshing(true);
            }
            swipeRecyclerView.onRefresh();
        });

        return view;
    }

    protected View createPreloadingView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_page_preloading, null);
    }

    /**
     * Only inflates the empty-list layout, despite the name. It loads nothing.
     */
    protected View tryLoadData() {
        return LayoutInflater.from(context).inflate(R.layout.layout_page_empty, null);
    }

    @Override
    public final void showError(boolean isRefresh, String error_msg) {
        // A failed refresh replaces the list's empty view with the error layout. A failed
        // load-more only changes the footer text, so items already shown stay visible.
        if (isRefresh) {
            swipeRecyclerView.setEmptyView(createErrorView(error_msg));
        } else {
            //加载失败
            swipeRecyclerView.showFooterMessage("加载失败，点击重试!");
        }
    }

    @Override
    public final void showEmpty() {
        swipeRecyclerView.setEmptyView(tryLoadData());
    }


    @Override
    public final void showLoading(boolean isRefresh) {
        //只在第一次加载时显示预加载布局
        if (firstLoad) {
            // firstLoad turns false after the first call, so later loads keep the current content
            // instead of the preloading layout.
            swipeRecyclerView.setEmptyView(createPreloadingView());
            firstLoad = false;
        }
    }


    @Override
    public void setTotalRow(long totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public long getTotalRow() {
        return totalRow;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getNextPage(boolean isRefresh) {
        // A refresh always asks for page 1. A load-more asks for the page after the last one
        // loaded, so pageNumber 3 gives 4.
        return isRefresh ? 1 : pageNumber + 1;
    }


    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Called by ListSubscriber with the server's HttpPager values. It replaces all three
     * pagination fields at once.
     */
    @Override
    public void setPagination(long totalRow, int currentPage, int pageSize) {
        this.totalRow = totalRow;
        this.pageNumber = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public void onRefreshCompleted() {
        // Fails fast when no SwipeRecyclerView was bound.
        if (swipeRecyclerView == null)
            throw new RuntimeException(
                    "请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");

        LogUtils.debug("下拉刷新", "onRefreshCompleted()");
        swipeRecyclerView.stopRefreshing();
        // Example: totalRow 40 with pageSize 15. On page 2, 40 <= 30 is false, so the loading
        // footer stays. On page 3, 40 <= 45 is true, so "暂无更多" is shown. totalRow 0 always gives
        // "no more".
        if (getTotalRow() <= getPageSize() * pageNumber) {
            swipeRecyclerView.setFooterNoMore("暂无更多");
        } else {
            swipeRecyclerView.showFooterLoading();
        }
    }

    @Override
    public void onLoadMoreCompleted() {
        if (swipeRecyclerView == null)
            throw new RuntimeException(
                    "请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");

        LogUtils.debug("上拉刷新", "onLoadMoreCompleted()");
        swipeRecyclerView.stopRefreshing();
        // Same rule as onRefreshCompleted, applied after the newly loaded page has been recorded.
        if (getTotalRow() <= (getPageSize() * pageNumber)) {
            swipeRecyclerView.setFooterNoMore("暂无更多");
        } else {
            //还有更多,更新尾部,准备下一次加载
            swipeRecyclerView.showFooterLoading();
        }
    }

    /**
     * Installs a vertical LinearLayoutManager only when none is set yet, so a manager set earlier
     * is kept. The footer's retry action just puts the footer back into the loading state.
     */
    public void bindSwipeRecyclerView(SwipeRecyclerView swipeRecyclerView) {
        this.swipeRecyclerView = swipeRecyclerView;
        //设置垂直滚动模式
        if (null == this.swipeRecyclerView.getRecyclerView().getLayoutManager()) {
            this.swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        }

        //设置刷新时动画的颜色
        this.swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(
                R.color.colorPrimary, R.color.colorPrimaryDark
        );

        swipeRecyclerView.setFooterView(new RefreshRetryFootView(context, () -> swipeRecyclerView.showFooterLoading()));
    }

    /**
     * The given grid manager is used only when the RecyclerView has no layout manager yet.
     * Otherwise it is ignored.
     */
    public void bindSwipeRecyclerView(SwipeRecyclerView swipeRecyclerView, GridLayoutManager gridLayoutManager) {
        this.swipeRecyclerView = swipeRecyclerView;
        if (null == this.swipeRecyclerView.getRecyclerView().getLayoutManager()) {
            this.swipeRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
        }

        //设置刷新时动画的颜色
        this.swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(
                R.color.colorPrimary, R.color.colorPrimaryDark
        );

        swipeRecyclerView.setFooterView(new RefreshRetryFootView(context, () -> swipeRecyclerView.showFooterLoading()));
    }
}
