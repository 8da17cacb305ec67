package com.customchad.library.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a quick adapter. Subclasses find their views in the constructor and fill them in
 * setData, after calling super.setData so that mData holds the row.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final Context mContext;
    /** The adapter that created this holder. */
    protected BaseQuickAdapter adapter;
    /** The row bound last. */
    protected T mData;

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setData(T data) {
        mData = data;
    }

    private View getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return view;
    }

    /** Shows the view, or hides it and keeps its room. */
    public BaseViewHolder<T> setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shows the view, or hides it so that it takes no room. */
    public BaseViewHolder<T> setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    public int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }
}
