/*
 * Puts pull-to-refresh around a RecyclerView on the first bindRefreshView call and forwards the
 * refresh listener, the enabled flag and the spinner state to it. The listener and flag are
 * stored, so values set before binding are applied when the layout appears. setRefreshing before
 * binding, or after a failed bind, does nothing.
 */
package com.customchad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import x2.IPullToRefresh;

/**
 * Puts a SwipeRefreshLayout around the view that scrolls (the RecyclerView itself unless a
 * subclass names another), in its place in the parent, unless the parent already is one.
 */
public class DefaultPullToRefresh implements IPullToRefresh {
    private SwipeRefreshLayout mRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener mListener;
    private boolean mEnabled = true;

    /**
     * Hook for subclasses. getScrollGrandParent must return this view's parent, or indexOfChild
     * below gives -1 and nothing is wrapped.
     */
    protected View getScrollParent(RecyclerView recyclerView) {
        return recyclerView;
    }

    protected ViewParent getScrollGrandParent(RecyclerView recyclerView) {
        return recyclerView.getParent();
    }

    @Override
    public void bindRefreshView(RecyclerView recyclerView) {
        // Binds only once; later calls keep the first layout even for another RecyclerView.
        if (mRefreshLayout != null) {
            return;
        }
        View scrollView = getScrollParent(recyclerView);
        ViewParent parent = getScrollGrandParent(recyclerView);
        if (parent instanceof SwipeRefreshLayout) {
            mRefreshLayout = (SwipeRefreshLayout) parent;
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(scrollView);
            // The scroll view is not a child of that parent, so the holder stays unbound and a
            // later call can try again.
            if (index < 0) {
                return;
            }
            // Read before removal, so the new layout takes over the old slot's size and position
            // rules while the scroll view fills it.
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            group.removeViewAt(index);
            mRefreshLayout = new SwipeRefreshLayout(recyclerView.getContext());
            mRefreshLayout.addView(scrollView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Reinserted at the same index so the order among siblings is unchanged.
            group.addView(mRefreshLayout, index, params);
        } else {
            return;
        }
        // Applies the listener and flag stored before binding.
        mRefreshLayout.setOnRefreshListener(mListener);
        mRefreshLayout.setEnabled(mEnabled);
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mListener = listener;
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(listener);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mEnabled = enabled;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(refreshing);
        }
    }
}
