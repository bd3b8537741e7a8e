/*
 * Contract that ListSubscriber calls on a paged list screen: loading, empty and error display,
 * separate completion callbacks for refresh and load-more, and pagination state.
 */
package com.garlanix.tg.ent.refresh;

import app.core.mvp.MvpView;

/**
 * 描述:下拉刷新和上拉加载的统一抽象
 */
public interface RefreshView extends MvpView {


    /**
     * 更新数据错误
     *
     * @param error_message
     */
    void showError(boolean isRefresh, String error_message);


    /**
     * 上拉加载 完成,需要刷新列表视图
     */
    void onLoadMoreCompleted();

    long getTotalRow();

    void setTotalRow(long totalRow);

    void setPagination(long totalRow, int currentPage, int pageSize);

    void showLoading(boolean isRefresh);

    void setPageNumber(int pageNumber);

    /**
     * Page number to request next. BaseRefreshPresenter returns 1 for a refresh.
     */
    public int getNextPage(boolean isRefresh);

    int getPageSize();

    void setPageSize(int pageSize);

    /**
     * 下拉刷新 完成,需要刷新列表视图
     */
    void onRefreshCompleted();

    /**
     * 展示空视图
     */
    void showEmpty();
}
