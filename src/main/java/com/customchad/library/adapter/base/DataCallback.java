package com.customchad.library.adapter.base;

import java.util.List;

/**
 * Hands the result of one OnLoadDataListener.onLoadData request back to the adapter.
 */
public interface DataCallback<T> {
    /** One page of rows; a page shorter than the page size ends load-more. */
    void onDataLoaded(List<? extends T> data);

    void onLoadFailed();
}
