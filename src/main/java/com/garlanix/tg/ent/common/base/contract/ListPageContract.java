package com.garlanix.tg.ent.common.base.contract;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;

/**
 * 数据集合分页展示列表相关的基础约定接口
 */
public interface ListPageContract {
    /**
     * 首页从1开始
     */
    int FIRST_PAGE = 1;

    /**
     * 默认分页大小
     */
    int DEFAULT_PAGE_SIZE = 20;

    /**
     * 重写默认首页页码
     * @param page
     */
    void setCurrentPage(int page);

    /**
     * 重写默认分页大小
     */
    int getPageSize();

    /**
     * 创建头部视图
     */
    View createHeaderView(ViewGroup group);

    /**
     * 创建底部视图
     */
    View createFooterView(ViewGroup group);

    /**
     * 获得空列表视图
     */
    LoadingView getEmptyView();

    /**
     * 获得加载动画视图
     */
    LoadingView getLoadingView();

    /**
     * 是否启用刷新
     */
    boolean isRefreshEnabled();

    /**
     * 是否启用加载更多
     */
    boolean isLoadMoreEnabled();

    /**
     * 获得列表配置
     */
    BaseRecyclerAdapter getListConfig();
}
