/*
 * Shows a list of BaseEntity rows and loads them page by page through an OnLoadDataListener. Every
 * request goes through load, which asks for mPageSize rows from an offset and tags the call with a
 * rising request id. It hands the answer, on the main thread, to onPageLoaded or onPageFailed;
 * these update mData, the footer state and the status view, then renumber all rows. getItemCount
 * and getItemViewType put the headers first, then either one status row or the rows plus a footer,
 * and holder creation and binding follow that layout. onAttachedToRecyclerView binds
 * pull-to-refresh and starts the first load.
 */
package com.customchad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import loadmore.LoadMoreView;
import loadmore.QuickLoadMoreView;
import ui.status.BaseStatusView;
import w2.BaseEntity;
import x2.IPullToRefresh;

/**
 * A RecyclerView adapter for rows of BaseEntity. Subclasses create a holder for each item type in
 * onCreateViewHolderByType; the adapter adds header views, a status view (loading, no data,
 * failed) while it has no rows, and a load-more footer. Rows come page by page from an
 * OnLoadDataListener, on showLoadingAndRefreshData, on pull-to-refresh and when the footer shows.
 */
public abstract class BaseQuickAdapter<T extends BaseEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // view types of the adapter's own rows, far above the item types of the project (1000 ...)
    private static final int TYPE_HEADER = 0x10000000;
    /**
     * Header types are TYPE_HEADER plus the header's index, and isOwnType treats every type from
     * TYPE_HEADER up as the adapter's own, so item types from getItemType must stay below it.
     */
    private static final int TYPE_STATUS = 0x20000000;
    private static final int TYPE_LOAD_MORE = 0x20000001;

    // status codes of BaseStatusView
    private static final int STATUS_LOADING = 1;
    /**
     * Passed to BaseStatusView.showStatus; showStatusFor uses 0 to hide the status instead.
     */
    private static final int STATUS_NO_DATA = 2;
    private static final int STATUS_FAILED = 4;

    // states of LoadMoreView
    private static final int LOAD_MORE_HIDDEN = 1;
    /**
     * Set on mLoadMoreView; LOAD_MORE_FAIL also blocks the automatic load and lets a tap on the
     * footer retry.
     */
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * A page with fewer rows than mPageSize ends paging: with 20, a page of 7 rows sets mHasMore
     * to false.
     */
    protected static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Replaced by a new list on setNewData and on a refreshed page, so a list taken from getData
     * earlier is no longer the one shown after that.
     */
    protected List<T> mData = new ArrayList<>();
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mPageSize = DEFAULT_PAGE_SIZE;
    /** Load-more as the caller set it. */
    protected boolean mUserDefineEnableLoadMore = false;
    /** Load-more only on manuallyLoadMore, not when the footer is bound. */
    protected boolean mManuallyLoadMoreEnable = false;

    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * Brings load callbacks that arrive on other threads back to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BaseStatusView mStatusView;
    private final LoadMoreView mLoadMoreView = new QuickLoadMoreView();
    private OnLoadDataListener<T> mOnLoadDataListener;
    private OnItemClickListener mOnItemClickListener;
    private IPullToRefresh mPullToRefresh;
    private boolean mEnableRefresh = true;
    private boolean mLoading;
    /**
     * False once a page came back short; setNewData sets it to true again.
     */
    private boolean mHasMore = true;
    /** Counts the requests, so that the answer to one that a refresh overtook is dropped. */
    private int mRequestId;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Creates the holder of a row of the given item type. */
    protected abstract K onCreateViewHolderByType(ViewGroup parent, int viewType);

    /**
     * Inflated with attachToRoot false, so RecyclerView adds the view itself.
     */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    // ---- settings

    public void setOnLoadDataListener(OnLoadDataListener<T> listener) {
        mOnLoadDataListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setStatusView(BaseStatusView statusView) {
        mStatusView = statusView;
        // Whether a status row replaces the rows depends on the status view, so every row is
        // renumbered.
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        // Only a change is notified, since it adds or removes the footer row.
        if (mUserDefineEnableLoadMore != enable) {
            mUserDefineEnableLoadMore = enable;
            notifyDataSetChanged();
        }
    }

    public void setEnableManualLoadMore(boolean enable) {
        mManuallyLoadMoreEnable = enable;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        // Before onAttachedToRecyclerView there is no list to wrap, so when refresh is enabled the
        // refresh view is bound there instead.
        if (mPullToRefresh != null) {
            mPullToRefresh.setRefreshEnabled(enable);
        } else if (enable && mRecyclerView != null) {
            bindRefreshView();
        }
    }

    /** The pull-to-refresh view that is put around the list; subclasses give another. */
    public IPullToRefresh getIPullToRefresh() {
        // Returns a new object on each call; bindRefreshView calls it once and keeps the result.
        return new DefaultPullToRefresh();
    }

    public void addHeaderView(View header) {
        // A header's view type comes from its index in this list, so headers show in the order
        // they were added, before all rows.
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    // ---- data

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null instead of throwing for a position outside the rows.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows these rows in place of the old ones, or the no-data status if there are none. */
    public void setNewData(List<? extends T> data) {
        // The given list is copied, so later changes to it are not seen; paging starts over with
        // more pages assumed and the footer hidden.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mHasMore = true;
        mLoadMoreView.setState(LOAD_MORE_HIDDEN);
        showStatusFor(mData.isEmpty() ? STATUS_NO_DATA : 0);
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        setNewData(data == null ? null : new ArrayList<T>(data));
    }

    public void setData(int index, T item) {
        mData.set(index, item);
        // Adapter positions count the headers first: with 2 headers, row 3 is position 5.
        notifyItemChanged(index + mHeaderViews.size());
    }

    public void addData(T item) {
        addData(mData.size(), item);
    }

    public void addData(int index, T item) {
        // While the list was empty a status row may stand in place of the rows, so the first row
        // renumbers everything rather than inserting one.
        boolean wasEmpty = mData.isEmpty();
        mData.add(index, item);
        if (wasEmpty) {
            showStatusFor(0);
            notifyDataSetChanged();
        } else {
            notifyItemInserted(index + mHeaderViews.size());
        }
    }

    public void clear() {
        mData.clear();
        showStatusFor(STATUS_NO_DATA);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        // Removing the last row can bring back the status row, which a single removal notice would
        // not match.
        if (mData.isEmpty()) {
            showStatusFor(STATUS_NO_DATA);
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index + mHeaderViews.size());
        }
    }

    // ---- loading

    public boolean isLoading() {
        return mLoading;
    }

    /** Shows the loading status (while there are no rows) and loads the first page again. */
    public void showLoadingAndRefreshData() {
        // The loading status shows only while there are no rows, so a list that has rows keeps
        // them while the first page reloads.
        showStatusFor(STATUS_LOADING);
        notifyDataSetChanged();
        load(true);
    }

    /** Loads the first page again, with no loading status (pull-to-refresh). */
    private void refreshData() {
        load(true);
    }

    /** Loads the next page, if load-more is on, the last page was full and none is loading. */
    public void manuallyLoadMore() {
        // The first page is never loaded here: with no rows, paging starts through load(true).
        if (mUserDefineEnableLoadMore && mHasMore && !mLoading && !mData.isEmpty()) {
            loadMore();
        }
    }

    private void loadMore() {
        mLoadMoreView.setState(LOAD_MORE_LOADING);
        notifyLoadMoreChanged();
        load(false);
    }

    private void load(final boolean refresh) {
        // With no listener nothing loads, but a refresh still stops the pull-to-refresh spinner.
        if (mOnLoadDataListener == null) {
            if (refresh) {
                setRefreshing(false);
            }
            return;
        }
        // Every call gets a new id, and only the answer carrying the latest id is used: if a
        // load-more takes id 3 and a pull-to-refresh then takes id 4, the page for 3 is dropped
        // when it arrives.
        final int requestId = ++mRequestId;
        mLoading = true;
        // The offset of the wanted page is 0 for a refresh and the row count otherwise, so with 40
        // rows and a page size of 20 the listener is asked for rows 40 to 59.
        final int index = refresh ? 0 : mData.size();
        mOnLoadDataListener.onLoadData(index, mPageSize, new DataCallback<T>() {
            @Override
            public void onDataLoaded(final List<? extends T> data) {
                // The listener may answer on any thread, so rows and notifications are changed
                // only on the main thread.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId == mRequestId) {
                            onPageLoaded(refresh, data);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId == mRequestId) {
                            onPageFailed(refresh);
                        }
                    }
                });
            }
        });
    }

    private void onPageLoaded(boolean refresh, List<? extends T> page) {
        mLoading = false;
        int size = page == null ? 0 : page.size();
        if (refresh) {
            setRefreshing(false);
            // A refresh drops the old rows only once the new page is in, so they stay shown while
            // it loads.
            mData = new ArrayList<>();
        }
        if (page != null) {
            mData.addAll(page);
        }
        // A null page counts as 0 rows and so ends paging.
        mHasMore = size >= mPageSize;
        if (mHasMore) {
            mLoadMoreView.setState(LOAD_MORE_HIDDEN);
        } else {
            // At the end, the footer shows its end state only if the load-more view allows it;
            // otherwise it is hidden.
            mLoadMoreView.setState(mLoadMoreView.isLoadEndEnabled() ? LOAD_MORE_END : LOAD_MORE_HIDDEN);
        }
        showStatusFor(mData.isEmpty() ? STATUS_NO_DATA : 0);
        notifyDataSetChanged();
    }

    private void onPageFailed(boolean refresh) {
        mLoading = false;
        if (refresh) {
            setRefreshing(false);
            // A failed refresh keeps the rows it had; the failed status shows only when there were
            // none.
            if (mData.isEmpty()) {
                showStatusFor(STATUS_FAILED);
            }
            notifyDataSetChanged();
        } else {
            // A failed next page marks the footer as failed, which stops the automatic load and
            // makes a tap on the footer retry.
            mLoadMoreView.setState(LOAD_MORE_FAIL);
            notifyLoadMoreChanged();
        }
    }

    private void runOnMain(Runnable runnable) {
        // Runs at once on the main thread and posts to it otherwise, so an answer given
        // synchronously on the main thread is applied before onLoadData returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private void showStatusFor(int status) {
        // Without a status view or its root, nothing is shown or hidden.
        if (mStatusView == null || mStatusView.getRootView() == null) {
            return;
        }
        if (status == 0) {
            mStatusView.hideAllViews();
        } else {
            mStatusView.showStatus(status);
        }
    }

    private void setRefreshing(boolean refreshing) {
        if (mPullToRefresh != null) {
            mPullToRefresh.setRefreshing(refreshing);
        }
    }

    private void notifyLoadMoreChanged() {
        // When shown, the footer is the last row.
        if (isLoadMoreShown()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    // ---- rows

    private boolean isStatusShown() {
        // The status row needs an empty list and a status view that reports itself busy; it never
        // shows together with the footer, since the footer needs rows.
        return mData.isEmpty() && mStatusView != null && mStatusView.getRootView() != null && mStatusView.isBusy();
    }

    private boolean isLoadMoreShown() {
        return mUserDefineEnableLoadMore && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 rows and load-more on there are 8 rows; with no rows and a busy status
        // view there are 3.
        int count = mHeaderViews.size();
        if (isStatusShown()) {
            return count + 1;
        }
        return count + mData.size() + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        if (isStatusShown()) {
            return TYPE_STATUS;
        }
        int index = position - headers;
        if (index < mData.size()) {
            // Each entity chooses its own row type.
            return mData.get(index).getItemType();
        }
        return TYPE_LOAD_MORE;
    }

    private static boolean isOwnType(int viewType) {
        return viewType >= TYPE_HEADER;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        K holder;
        if (viewType == TYPE_STATUS) {
            // An empty full-size container; onBindViewHolder moves the status view's root into it.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = (K) new BaseViewHolder<T>(container);
        } else if (viewType == TYPE_LOAD_MORE) {
            final BaseViewHolder<T> footer = new BaseViewHolder<>(getItemView(mLoadMoreView.getLayoutId(), parent));
            footer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a tap on the failed footer tries the page again
                    if (mLoadMoreView.getState() == LOAD_MORE_FAIL && !mLoading) {
                        loadMore();
                    }
                }
            });
            holder = (K) footer;
        } else if (viewType >= TYPE_HEADER) {
            // A view can have only one parent, so the header is taken out of any earlier parent
            // before it is wrapped again.
            View header = mHeaderViews.get(viewType - TYPE_HEADER);
            detach(header);
            holder = (K) new BaseViewHolder<T>(header);
        } else {
            holder = onCreateViewHolderByType(parent, viewType);
        }
        // Every holder, the subclass's too, is given this adapter.
        holder.adapter = this;
        return holder;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_STATUS) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View statusRoot = mStatusView.getRootView();
            // The root is moved only if it is not already in this container, so rebinding does not
            // add it again.
            if (statusRoot.getParent() != container) {
                detach(statusRoot);
                container.removeAllViews();
                container.addView(statusRoot, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (viewType == TYPE_LOAD_MORE) {
            mLoadMoreView.convert(holder);
            // There is no automatic load while manual load-more is on, when no more pages are
            // expected, while a load runs, or after the last load failed.
            if (!mManuallyLoadMoreEnable && mHasMore && !mLoading
                    && mLoadMoreView.getState() != LOAD_MORE_FAIL && mRecyclerView != null) {
                // the footer came into view: load the next page once this layout pass is over
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        manuallyLoadMore();
                    }
                });
            }
        } else if (!isOwnType(viewType)) {
            final int index = position - mHeaderViews.size();
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, since rows can move after binding; a
                        // tap on a row that was already removed does nothing.
                        int at = holder.getAdapterPosition() - mHeaderViews.size();
                        if (at >= 0 && at < mData.size() && mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, at);
                        }
                    }
                });
            }
            holder.setData(mData.get(index));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // the adapter's own rows take a whole line of a grid
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous span lookup is kept for item rows, so a subclass's spans still apply to
            // them.
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isOwnType(getItemViewType(position)) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        if (mEnableRefresh) {
            bindRefreshView();
        }
        // the first page loads once the list is shown, unless the screen already started a load
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Loads only if no request has run yet and no rows were set; for example, after
                // setNewData with rows, nothing is loaded here.
                if (mRequestId == 0 && mData.isEmpty()) {
                    load(true);
                }
            }
        });
    }

    private void bindRefreshView() {
        final RecyclerView recyclerView = mRecyclerView;
        // The pull-to-refresh view and its listener are made once and kept for later calls.
        if (mPullToRefresh == null) {
            mPullToRefresh = getIPullToRefresh();
            mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }
        mPullToRefresh.setRefreshEnabled(mEnableRefresh);
        // The list is wrapped only once it has a parent; otherwise a posted task tries once more,
        // and a list that still has no parent stays unwrapped.
        if (recyclerView.getParent() != null) {
            mPullToRefresh.bindRefreshView(recyclerView);
        } else {
            // not in a layout yet
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getParent() != null) {
                        mPullToRefresh.bindRefreshView(recyclerView);
                    }
                }
            });
        }
    }
}
