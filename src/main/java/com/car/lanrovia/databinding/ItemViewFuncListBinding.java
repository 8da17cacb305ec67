/*
 * Wraps layout item_view_func_list, whose single NightTextView root is also exposed as
 * itemTextView, so both names refer to one view. inflate creates the view and passes it to bind.
 * bind performs no id lookups; it rejects null, casts the root, and builds the holder.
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

public final class ItemViewFuncListBinding implements ViewBinding {
    @NonNull
    private final NightTextView rootView;

    /**
     * Not a child view: it is the same object that getRoot returns.
     */
    @NonNull
    public final NightTextView itemTextView;

    private ItemViewFuncListBinding(@NonNull NightTextView rootView,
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
    public static ItemViewFuncListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_ attributes are not applied yet.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is invoked on it.
     */
    @NonNull
    public static ItemViewFuncListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the NightTextView itself, which bind
        // expects.
        View root = inflater.inflate(R.layout.item_view_func_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewFuncListBinding bind(@NonNull View rootView) {
        // Fails fast with message rootView; a bare cast of null would succeed and leave both
        // fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a NightTextView.
        NightTextView itemTextView = (NightTextView) rootView;

        return new ItemViewFuncListBinding((NightTextView) rootView, itemTextView);
    }
}
