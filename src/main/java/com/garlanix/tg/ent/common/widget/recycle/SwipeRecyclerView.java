/*
 * Hosts a SwipeRefreshLayout and a RecyclerView inflated from one layout, and puts the caller's
 * adapter behind WrapperAdapter. The wrapper appends a footer row while load-more is on and the
 * list is not empty. A pull calls OnLoadListener.onRefresh, and a scroll listener calls onLoadMore
 * once the footer, the last wrapper position, becomes visible. loadingMore then blocks further
 * triggers until removeLoadMoreItem clears it, and hasMoreData blocks them after setFooterNoMore.
 * DataObserver, registered on the caller's adapter by setAdapter, switches between the list and a
 * centred empty view.
 */
package com.garlanix.tg.ent.common.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.recycle.footer.BaseFooterView;
import com.garlanix.tg.ent.common.widget.recycle.footer.SimpleFooterView;

/**
 * 带下拉刷新、上拉加载更多底部视图和空视图的 RecyclerView
 */
public class SwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Taken from the inflated RecyclerView and read again on each scroll, so a manager set later
     * through getRecyclerView() still drives the load-more check.
     */
    private RecyclerView.LayoutManager layoutManager;
    private DataObserver dataObserver;
    /**
     * Null until setAdapter runs. DataObserver calls it without a null check, which relies on the
     * observer existing only after setAdapter has run.
     */
    private WrapperAdapter wrapperAdapter;

    /* data */
    private boolean loadMoreEnable;
    private boolean refreshEnable;
    /**
     * Set to true just before onLoadMore fires. It is cleared only in removeLoadMoreItem, which is
     * also reached from stopRefreshing and setLoadMoreEnable(false). While it is true, neither the
     * scroll listener nor setRefreshing calls the listener.
     */
    private boolean loadingMore;
    /**
     * Cleared by setFooterNoMore or setHasMoreData(false), and reset to true on each pull refresh.
     * While it is false, scrolling to the footer fires nothing.
     */
    private boolean hasMoreData;
    private int lastVisiblePosition = 0;


    private OnLoadListener onLoadListener;
    private BaseFooterView footerView;
    private View emptyView;
    private boolean emptyViewShown;


    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Starts with refresh and load-more on, more data assumed, and a SimpleFooterView as the
     * footer. So once an adapter with items is set, the footer row appears without further setup.
     */
    private void initView() {
        emptyViewShown = false;
        refreshEnable = true;
        loadingMore = false;
        loadMoreEnable = true;
        hasMoreData = true;
        footerView = new SimpleFooterView(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_swipe_recyclerview, this);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = recyclerView.getLayoutManager();

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否开启了加载展示,判断是否不在刷新,判断是否不在加载中
                if (!loadMoreEnable || isRefreshing() || loadingMore) return;

                // 加载
                layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // A staggered grid reports one last visible position per span, and the largest
                    // of them marks the end of the list. Spans ending at 7, 9 and 8 give 9.
                    int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                    lastVisiblePosition = findMaxPosition(lastPositions);
                }

                // Counts wrapper rows, footer included. Ten caller items with load-more on give
                // 11, so the trigger waits until position 10, the footer, is visible.
                int childCount = (wrapperAdapter == null) ? 0 : wrapperAdapter.getItemCount();
                if (childCount > 1 && (lastVisiblePosition == childCount - 1) && onLoadListener != null && hasMoreData) {
                    loadingMore = true;
                    onLoadListener.onLoadMore();
                }

            }
        });
    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    public boolean getRefreshEnable() {
        return refreshEnable;
    }


    /**
     * 屏蔽外部手操加载
     *
     * @param loadMoreEnable
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // removeLoadMoreItem runs while loadMoreEnable is still true, so the wrapper count it
        // reads still includes the footer. Turning load-more back on sends no change notice by
        // itself.
        if (!loadMoreEnable) {
            removeLoadMoreItem();
        }
        this.loadMoreEnable = loadMoreEnable;
    }

    /**
     * 下拉刷新开关
     *
     * @param refreshEnable
     */
    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
        swipeRefreshLayout.setEnabled(refreshEnable);
    }


    /**
     * 设置网格中每项所占的列数
     *
     * @param spanSizeLookup
     */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // The lookup installed in WrapperAdapter.onAttachedToRecyclerView reads this on every span
        // query, so it may be set before or after the adapter. In a grid the footer still spans
        // the full row.
        this.spanSizeLookup = spanSizeLookup;
    }


    /**
     * 外部手操刷新
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // SwipeRefreshLayout does not call its OnRefreshListener for a programmatic setRefreshing,
        // so the listener is called here directly. This only happens when a refresh starts outside
        // a load-more. Unlike onRefresh, it leaves hasMoreData and the footer as they are.
        swipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing && !loadingMore && onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * 停止刷新状态，并且移除加载状态
     */
    public void stopRefreshing() {
        // Ends both kinds of loading: it hides the spinner and clears loadingMore, so the next
        // scroll to the footer can fire onLoadMore again.
        swipeRefreshLayout.setRefreshing(false);
        removeLoadMoreItem();
    }

    /**
     * 刷新时去显示加载
     */
    public void showFooterLoading() {
        if (footerView != null) {
            footerView.showLoading();
        }
    }

    /**
     * 加载失败时显示
     *
     * @param clickLoad 是否可以点击加载
     */
    public void setFooterLoading(boolean clickLoad) {
        if (footerView != null) {
            footerView.showFailure(clickLoad);
        }
    }

    /**
     * 显示错误信息
     *
     * @param errorMsg
     */
    public void showFooterMessage(CharSequence errorMsg) {
        if (footerView != null) {
            footerView.showErrorMessage(errorMsg);
        }
    }

    /**
     * 到底了
     *
     * @param msg
     */
    public void setFooterNoMore(CharSequence msg) {
        if (footerView != null) {
            footerView.showText(msg);
            // footerView is never null here, because initView creates one and setFooterView
            // ignores null. So this also stops load-more triggers until a pull refresh or
            // setHasMoreData(true).
            hasMoreData = false;
        }

    }

    /**
     * 添加空视图
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            // Detaches the previous empty view. The new one is added to this layout only by
            // DataObserver.onChanged, which runs now if an adapter is set, or later from
            // setAdapter.
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (dataObserver != null) {
            dataObserver.onChanged();
        }
    }

    /**
     * 添加自定义加载视图
     *
     * @param footerView
     */
    public void setFooterView(BaseFooterView footerView) {
        if (footerView != null) {
            this.footerView = footerView;
        }
    }

    /**
     * 用来设置是否还有更多数据
     *
     * @param hasMoreData
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public boolean isEmptyViewShown() {
        return emptyViewShown;
    }

    /**
     * Resets loadingMore. Once an adapter is set, it also sends a removal notice on the wrapper at
     * the position equal to the wrapper's current item count.
     */
    public void removeLoadMoreItem() {
        loadingMore = false;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyItemRemoved(wrapperAdapter.getItemCount());
        }
    }

    /**
     * 适配器设置
     *
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is ignored. One DataObserver is created and kept across calls, and
        // registering it on the caller's adapter passes inner changes to the wrapper. The closing
        // onChanged sets the initial empty-view state.
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new DataObserver();
            }
            wrapperAdapter = new WrapperAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            adapter.registerAdapterDataObserver(dataObserver);
            dataObserver.onChanged();
        }
    }

    /**
     * Listens on the caller's adapter and chooses between the list and the empty view on each full
     * change. It repeats each range change on the wrapper with the same positions. These line up
     * because the footer is only ever added after the last inner item.
     */
    class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && emptyView != null) {
                // recyclerView.getAdapter() is the wrapper, which returns 0 for an empty inner
                // adapter and inner + 1 otherwise while load-more is on. With 3 inner items that
                // is 4 against a count of 1, so the list shows. With no items both are 0, so the
                // empty view shows.
                int count = (loadMoreEnable && adapter.getItemCount() != 0) ? 1 : 0;
                if (adapter.getItemCount() == count) {
                    emptyViewShown = true;
                    // Added only once, centred and wrap-content, above the RecyclerView in this
                    // FrameLayout; later calls only change visibility.
                    if (emptyView.getParent() == null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                        );
                        layoutParams.gravity = Gravity.CENTER;
                        addView(emptyView, layoutParams);
                    }
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyViewShown = false;
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            wrapperAdapter.notifyDataSetChanged();

        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            wrapperAdapter.notifyItemMoved(fromPosition, toPosition);

        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls, and does nothing without a listener.
     * Otherwise it puts the footer into its loading state and assumes more data before asking the
     * listener to reload.
     */
    @Override
    public void onRefresh() {
        if (onLoadListener != null) {
            if (footerView != null) {
                footerView.showLoading();
            }
            hasMoreData = true;
            onLoadListener.onRefresh();
        }
    }

    private int findMaxPosition(int[] numbers) {
        int maxPosition = numbers[0];
        for (int value : numbers) {
            if (value > maxPosition) {
                maxPosition = value;
            }
        }
        return maxPosition;

    }

    /**
     * Callbacks for the two load paths: onRefresh comes from a pull or from setRefreshing(true),
     * and onLoadMore from scrolling to the footer. The implementer ends them with stopRefreshing
     * or removeLoadMoreItem.
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * 包装外部适配器，开启加载更多时在末尾追加底部视图
     */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Any position whose view type equals this value gets a footer holder in
         * onCreateViewHolder, so the inner adapter must not use 256 for its own types.
         */
        public static final int ITEM_TYPE_FOOTER = 256;
        RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

        public WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter) {
            this.innerAdapter = innerAdapter;
        }

        public boolean isLoadMorePosition(int position) {
            if (!loadMoreEnable) return false;
            return (position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            int count = innerAdapter == null ? 0 : innerAdapter.getItemCount();
            // An empty inner adapter yields no rows at all, footer included, which is what lets
            // DataObserver show the empty view.
            if (count == 0) return 0;
            return loadMoreEnable ? count + 1 : count;
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            if (isLoadMorePosition(position)) return ITEM_TYPE_FOOTER;
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Replaces any lookup already on the grid so the footer spans the whole row. Other
                // positions use spanSizeLookup when it is set, and 1 otherwise. With a span count
                // of 3, the footer takes all 3 columns.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        final boolean footer = isLoadMorePosition(i);
                        if (spanSizeLookup != null) {
                            return footer ? gridLayoutManager.getSpanCount() : spanSizeLookup.getSpanSize(i);
                        }
                        return footer ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (isLoadMorePosition(position)) return;

            innerAdapter.onBindViewHolder(viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (ITEM_TYPE_FOOTER == viewType) {
                return new FooterViewHolder(footerView);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
            return innerAdapter.onFailedToRecycleView(viewHolder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so the footer is made full-span through its
            // layout params when it attaches.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && isLoadMorePosition(viewHolder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
            innerAdapter.onViewAttachedToWindow(viewHolder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            innerAdapter.onViewRecycled(holder);
        }

        /**
         * Registration goes to the inner adapter, so observers attached to the wrapper, the
         * RecyclerView's own included, receive the inner adapter's change events directly.
         */
        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            innerAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }

    }



}
