/*
 * Holds a typed list behind a RecyclerView adapter and pairs each list change with the matching
 * notify call, so only the affected rows refresh. It also stores a page number, a last-page flag
 * and a free tag for callers to read and write; nothing here acts on them. Item views are bound
 * through the abstract ViewHolder, and SimpleHolder is a holder that binds nothing.
 */
package com.car.lanrovia.module.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class LauncherRecyclerViewAdapter<T>
        extends BaseRecyclerViewAdapter<LauncherRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until data arrives; setData keeps the caller's list itself, so later changes made here
     * also change that list.
     */
    private List<T> mDataSet;

    /**
     * Paging starts at 1; callers advance it themselves.
     */
    private int mPageNumber = 1;
    private boolean mLastPage;

    private Object mTag;

    public LauncherRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Nullable
    public List<T> getData() {
        return mDataSet;
    }

    public void setData(List<T> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void addData(List<T> dataSet) {
        if (dataSet == null || dataSet.size() == 0) {
            return;
        }
        // An absent or empty list is replaced by the incoming one with a full refresh rather than
        // a range insert.
        if (mDataSet == null || mDataSet.size() == 0) {
            setData(dataSet);
            return;
        }
        mDataSet.addAll(dataSet);
        // The inserted range starts at the old size: 3 items plus 2 new gives
        // notifyItemRangeInserted(3, 2).
        notifyItemRangeInserted(mDataSet.size() - dataSet.size(), dataSet.size());
    }

    public void clearData() {
        if (mDataSet == null || mDataSet.size() == 0) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public void setItem(int position, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }

        mDataSet.set(position, item);
        notifyItemChanged(position);
    }

    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }

        addItem(mDataSet.size(), item);
    }

    public void addItem(int position, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }

        if (position < mDataSet.size()) {
            mDataSet.add(position, item);
        } else {
            position = mDataSet.size();
            mDataSet.add(item);
        }
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T item) {
        int position = mDataSet.indexOf(item);

        // indexOf matches by equals; an item not in the list leaves it unchanged.
        if (position != -1) {
            removeItem(position);
        }
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    public boolean isLastPage() {
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * A non-static inner class, so each holder belongs to one adapter instance.
     */
    public abstract class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

        public ViewHolder(@LayoutRes int layoutId) {
            super(layoutId);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SimpleHolder extends ViewHolder {

        public SimpleHolder(@LayoutRes int layoutId) {
            super(layoutId);
        }

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {

        }
    }

}
