/*
 * Wraps a root view and keeps findViewById results in a SparseArray keyed by id, so repeated
 * lookups of one id skip the tree search; setOnClick and setText2 both go through findView.
 */
package com.car.lanrovia.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Desc: ViewHolder的升级版
 */
public class ViewFinder {
    private View rootView;
    private SparseArray<View> viewCache;


    private ViewFinder(View rootView) {
        this.rootView = rootView;
        viewCache = new SparseArray<>();
    }

    public static ViewFinder of(View view) {
        return new ViewFinder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        // A missing view is stored as null, which reads back as a miss, so an absent id is
        // searched for on every call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * 给控件设置点击事件监听器
     */
    public void setOnClick(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
    }

    public void setText2(int viewId, String text) {
        TextView tvView = findView(viewId);
        tvView.setText(text);
    }
}
