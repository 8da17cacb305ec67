/*
 * Adapts BaseQuickAdapter for a RecyclerView inside a NestedScrollView. Given a scroll view, the
 * constructor turns on manual load-more and installs a scroll listener that forwards each event to
 * the caller's optional listener, then calls manuallyLoadMore() when the view sits exactly at its
 * bottom and no load is running. The pull-to-refresh helper finds its scroll parent two levels and
 * three levels above the RecyclerView.
 */
package com.customchad.library.adapter.base;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import w2.BaseEntity;
import x2.IPullToRefresh;

abstract public class BaseNestedScrollViewQuickAdapter<T extends BaseEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseNestedScrollViewQuickAdapter(NestedScrollView nestedScrollView) {
        this(nestedScrollView, null);
    }

    public BaseNestedScrollViewQuickAdapter(NestedScrollView nestedScrollView, NestedScrollView.OnScrollChangeListener listener) {
        super();
        if (nestedScrollView != null) {
            setEnableLoadMore(true);
            setEnableManualLoadMore(true);
            // setOnScrollChangeListener replaces any listener already on the view, which is why a
            // caller's listener has to be passed in here to keep receiving events.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (listener != null) {
                        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                    }
                    if (mUserDefineEnableLoadMore && mManuallyLoadMoreEnable) {
                        // 滚动到底部时手动触发加载更多
                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                            // Repeated scroll events at the bottom start only one load, because a
                            // load that is still running blocks the next.
                            if (!isLoading()) {
                                manuallyLoadMore();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public IPullToRefresh getIPullToRefresh() {
        return new DefaultPullToRefresh() {
            @Override
            protected View getScrollParent(RecyclerView recyclerView) {
                // Expects a View two levels above the RecyclerView; the cast throws if that
                // ancestor is not a View.
                return (View) recyclerView.getParent().getParent();
            }

            @Override
            protected ViewParent getScrollGrandParent(RecyclerView recyclerView) {
                return recyclerView.getParent().getParent().getParent();
            }
        };
    }
}
