/*
 * Adapts a list of items to a RecyclerView, laid out as at most one header, then one row per item,
 * then at most one tail row. getTailType picks that tail: the loading row while paging expects
 * more, otherwise the empty view or the footer. Binding the loading row calls loadMore, which sets
 * loadingMore and asks the LoadMoreListener for a page. The caller hands the page back through
 * addData(list, hasMore), which clears loadingMore and decides whether the loading row stays.
 * setData ends paging until another addData(list, true) arrives.
 */
package com.garlanix.tg.ent.common.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.common.widget.loading.FootLoadingView;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter of one row layout (or several, through getDefItemViewType/onCreateDefViewHolder)
 * with an optional header, footer and empty view, and paging: while more pages are expected a
 * loading row follows the data, and binding it asks the LoadMoreListener for the next page.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four tail and header types are large values so they stay apart from the row types of
     * getDefItemViewType. A subclass row type equal to one of them would be built as that special
     * view in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0x10000111;
    public static final int TYPE_LOADING = 0x10000222;
    public static final int TYPE_FOOTER = 0x10000333;
    public static final int TYPE_EMPTY = 0x10000555;

    /**
     * Left as a subclass set it. Otherwise it is filled from the RecyclerView on attach or from
     * the parent on the first onCreateViewHolder.
     */
    protected Context context;
    /**
     * Never null once constructed or after setData. The caller's list object itself is kept, so
     * later changes to that list show at the next notify.
     */
    protected List<T> data;
    /**
     * Stays 0 when the one-argument constructor is used, and createBaseViewHolder passes it to
     * inflate as it is.
     */
    private final int layoutResId;

    private View headerView;
    private View footerView;
    /**
     * True after addFooterView, so the footer follows the rows. False after setFooterView, so the
     * footer appears only while data is empty.
     */
    private boolean footerUnderRows;
    private View emptyView;
    /**
     * Must also be a View, because onCreateViewHolder casts it to View.
     */
    private LoadingView loadingView;

    /**
     * Only stored and read back through getPageSize; whether the loading row shows depends on
     * hasMore, not on this size.
     */
    private int pageSize = Integer.MAX_VALUE;
    private boolean loadMoreEnabled;
    private boolean hasMore;
    /**
     * Guards against asking for the same page twice, because the loading row may be bound again
     * (scrolling, refreshes) before the page arrives.
     */
    private boolean loadingMore;
    private boolean animationEnabled = true;

    private LoadMoreListener loadMoreListener;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so no other method needs a null check.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one data row. */
    protected abstract void convert(BaseViewHolder holder, T item);

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // The position is a data index, not an adapter position. Out-of-range indexes give null
        // instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /** Replaces the rows; paging ends. */
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        // Clearing both flags drops the loading row at the refresh below; it returns only when
        // addData(list, true) sets hasMore again.
        hasMore = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            // A null page adds nothing but still refreshes, so a change in hasMore made by the
            // paging addData is still drawn.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends one page; hasMore says whether another page follows. */
    public void addData(List<T> list, boolean hasMore) {
        // Set before the rows are appended, so the refresh inside addData already counts the tail
        // with the new value. Example: a last page with hasMore false removes the loading row in
        // the same refresh.
        this.hasMore = hasMore;
        // Cleared so the next bind of the loading row is allowed to request the following page.
        loadingMore = false;
        if (loadingView != null) {
            // Undoes the showLoading that loadMore started.
            loadingView.hideLoading();
        }
        addData(list);
    }

    public void remove(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        // Removes only the first equal item, and refreshes only if one was found.
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    // ---- paging ----

    /** pageSize rows make a page; loadMoreEnabled turns the loading row on. */
    public void setPaging(int pageSize, boolean loadMoreEnabled) {
        // No refresh here. Also, the loading row needs hasMore as well, which only addData(list,
        // true) sets.
        this.pageSize = pageSize;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        notifyDataSetChanged();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** The loading row's view; a FootLoadingView is made when none is set. */
    public void setLoadingView(LoadingView loadingView) {
        // A LoadingView that is not a View is ignored, and the previous one, or null, stays.
        if (loadingView instanceof View) {
            this.loadingView = loadingView;
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    private boolean showLoadingRow() {
        // Both are needed: enabling paging alone shows nothing until a page reports more.
        return loadMoreEnabled && hasMore;
    }

    private void loadMore() {
        // While a request is pending, or with no listener, repeated binds of the loading row do
        // nothing.
        if (loadingMore || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        // loadingView is set by now, because loadMore runs only from binding a loading row or from
        // its reload listener, and both follow onCreateViewHolder for TYPE_LOADING.
        loadingView.showLoading(null);
        loadMoreListener.onLoadMore();
    }

    // ---- header, footer, empty view ----

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        // There is one header slot, so this replaces any earlier header rather than stacking.
        setHeaderView(headerView);
    }

    public View getHeaderView() {
        return headerView;
    }

    /** The page of a list that has no rows (BaseListFragment's createFooterView): shown only while there are none. */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        footerUnderRows = false;
        notifyDataSetChanged();
    }

    /** A footer that follows the rows. */
    public void addFooterView(View footerView) {
        // Shares the footerView slot with setFooterView; the last call decides both the view and
        // where it shows.
        this.footerView = footerView;
        footerUnderRows = true;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // There is never more than one header, so every position shift in this class is 0 or 1.
        return headerView == null ? 0 : 1;
    }

    private int getTailType() {
        // The order of the checks gives loading priority over empty, and empty priority over
        // footer. Example: no rows, hasMore true, with both an empty view and a footer set, shows
        // only the loading row.
        if (showLoadingRow()) {
            return TYPE_LOADING;
        }
        if (data.isEmpty() && emptyView != null) {
            return TYPE_EMPTY;
        }
        // The value 0 means no tail row. Example: rows present with a footer from setFooterView
        // gives 0, and the footer is hidden.
        return footerView != null && (footerUnderRows || data.isEmpty()) ? TYPE_FOOTER : 0;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    // ---- RecyclerView.Adapter ----

    /** The list this adapter is attached to, for scrollToPosition. */
    private RecyclerView attachedView;

    /** Scrolls the attached list to data row position (headers counted in). */
    public void scrollToPosition(int position) {
        if (attachedView != null) {
            // The data position is shifted past the header. Example: with a header, row 4 is
            // adapter position 5.
            attachedView.scrollToPosition(position + getHeaderLayoutCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedView = recyclerView;
        // Keeps a context a subclass already set.
        if (context == null) {
            context = recyclerView.getContext();
        }
    }

    @Override
    public int getItemCount() {
        // Example: header, 5 rows and a loading row give 1 + 5 + 1 = 7.
        return getHeaderLayoutCount() + data.size() + (getTailType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        // The data index is the adapter position minus the header count; anything past the rows is
        // the single tail row.
        int index = position - getHeaderLayoutCount();
        if (index < data.size()) {
            return getDefItemViewType(index);
        }
        return getTailType();
    }

    /** The view type of data row index; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int index) {
        // Subclasses with several row layouts return a type per index and build it in
        // onCreateDefViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        switch (viewType) {
            case TYPE_HEADER:
                // A View can have only one parent. Removing it from an earlier holder's parent
                // lets RecyclerView add it again instead of throwing IllegalStateException.
                return new BaseViewHolder(detach(headerView));
            case TYPE_FOOTER:
                return new BaseViewHolder(detach(footerView));
            case TYPE_EMPTY:
                return new BaseViewHolder(detach(emptyView));
            case TYPE_LOADING:
                // Without a set loading view, a FootLoadingView is built on first use and kept for
                // later holders.
                if (loadingView == null) {
                    loadingView = new FootLoadingView(parent.getContext());
                }
                // Retrying clears loadingMore first so loadMore passes its guard, for example
                // after a failed page load.
                loadingView.setReloadListener(() -> {
                    loadingMore = false;
                    loadMore();
                });
                View view = detach((View) loadingView);
                // Full width and content height, whatever layout params the loading view came
                // with.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(view);
            default:
                BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
                // Listeners are attached once per holder and look up the position at click time,
                // so recycled holders report their current row.
                bindItemClick(holder);
                // View.setForeground on a plain View exists from API 23 (M), so older devices get
                // no pressed feedback. The drawable is taken from the theme's
                // selectableItemBackground.
                if (selectable && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    android.util.TypedValue value = new android.util.TypedValue();
                    parent.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                    holder.itemView.setForeground(parent.getContext().getDrawable(value.resourceId));
                }
                return holder;
        }
    }

    /** Whether rows show the pressed feedback of a tappable item; off unless asked for. */
    private boolean selectable;

    /**
     * Read only in onCreateViewHolder, so it affects holders created after the call.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the single layout given to the constructor; override for several row types.
        return createBaseViewHolder(parent, layoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot false takes the RecyclerView's layout params without adding the view, since
        // RecyclerView adds it itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    private void bindItemClick(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            // a row past the data is the adapter's own (an upload grid's add cell): it is tapped too
            if (onItemClickListener != null && position >= 0 && position < getItemCount() - getHeaderLayoutCount()) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            // Limited to data rows. With no listener it returns false, so the long press is not
            // consumed.
            return onItemLongClickListener != null && position >= 0 && position < data.size()
                    && onItemLongClickListener.onItemLongClick(v, position);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LOADING) {
            // Showing the loading row is what requests the next page, so the request fires when
            // the list is scrolled to its end.
            loadMore();
        } else if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER && viewType != TYPE_EMPTY) {
            // Header, footer and empty rows have nothing to bind; data rows get their item by
            // position minus the header count.
            convert((BaseViewHolder) holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    // ---- listener types ----

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** Click on a child view of a row, handed to the OnItemChildClickListener with the row's position. */
    public class ChildClickListener implements View.OnClickListener {
        /**
         * Must be set by whoever attaches this listener; while it is null, clicks are ignored.
         */
        public BaseViewHolder viewHolder;

        @Override
        public void onClick(View v) {
            if (onItemChildClickListener != null && viewHolder != null) {
                // Reports the holder's current layout position shifted past the header, so it is a
                // data index.
                onItemChildClickListener.onItemChildClick(BaseRecyclerAdapter.this, v,
                        viewHolder.getLayoutPosition() - getHeaderLayoutCount());
            }
        }
    }

    /** Long click on a child view of a row, handed to the OnItemLongClickListener. */
    public class LongClickListener implements View.OnLongClickListener {
        public BaseViewHolder viewHolder;

        @Override
        public boolean onLongClick(View v) {
            // Uses the same listener as whole-row long clicks, so that listener receives child
            // views too. Unlike the row handler, the index here is not checked against the data
            // size.
            return onItemLongClickListener != null && viewHolder != null
                    && onItemLongClickListener.onItemLongClick(v, viewHolder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
