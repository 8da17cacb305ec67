/*
 * Wraps layout item_view_func_content, whose root is itself a NightTextView and the only view
 * exposed. bind performs no lookups; itemTextView and the root are the same object. inflate
 * creates the view and delegates to bind, which rejects null and casts.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewFuncContentBinding implements ViewBinding {
    @NonNull
    private final NightTextView rootView;

    /**
     * Same instance as rootView, so text set on it is shown by the root directly.
     */
    @NonNull
    public final NightTextView itemTextView;

    private ItemViewFuncContentBinding(@NonNull NightTextView rootView,
            @NonNull NightTextView itemTextView) {
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public NightTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewFuncContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout params are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewFuncContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the NightTextView root, not parent.
        View root = inflater.inflate(R.layout.item_view_func_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewFuncContentBinding bind(@NonNull View rootView) {
        // Without this check a null argument would pass the cast and yield a binding with null
        // fields; instead it fails immediately with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        NightTextView itemTextView = (NightTextView) rootView;

        return new ItemViewFuncContentBinding((NightTextView) rootView, itemTextView);
    }
}
