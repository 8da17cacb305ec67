package com.customchad.library.adapter.base;

/**
 * Loads one page of rows for a quick adapter: index is the number of rows already shown (0 on a
 * refresh), pageSize the number asked for.
 */
public interface OnLoadDataListener<T> {
    void onLoadData(int index, int pageSize, DataCallback<T> callback);
}
