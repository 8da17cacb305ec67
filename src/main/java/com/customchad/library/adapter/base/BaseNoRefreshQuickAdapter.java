/*
 * Switches refresh off in the constructor and supplies a pull-to-refresh helper whose
 * bindRefreshView does nothing, so no refresh handling is attached to the RecyclerView.
 */
package com.customchad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import w2.BaseEntity;
import x2.IPullToRefresh;

abstract public class BaseNoRefreshQuickAdapter<T extends BaseEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseNoRefreshQuickAdapter() {
        setEnableRefresh(false);
    }

    @Override
    public IPullToRefresh getIPullToRefresh() {
        return new DefaultPullToRefresh() {
            @Override
            public void bindRefreshView(RecyclerView recyclerView) {
            }
        };
    }
}
