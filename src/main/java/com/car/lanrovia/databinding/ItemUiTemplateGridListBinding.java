/*
 * Wraps layout item_ui_template_grid_list, whose root LinearLayout is the only view it exposes.
 * bind performs no id lookups: linearGrid and the root are the same object, so getRoot and
 * linearGrid give the same view. inflate creates the layout and passes its root straight to bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class ItemUiTemplateGridListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, not a child of it.
     */
    @NonNull
    public final LinearLayout linearGrid;

    private ItemUiTemplateGridListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearGrid) {
        this.rootView = rootView;
        this.linearGrid = linearGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUiTemplateGridListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the root element are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUiTemplateGridListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the LinearLayout itself, not parent.
        View root = inflater.inflate(R.layout.item_ui_template_grid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUiTemplateGridListBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and produce a binding whose fields are null. This
        // check makes a null argument fail at once with a NullPointerException whose message is
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is used as linearGrid directly; a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout linearGrid = (LinearLayout) rootView;

        return new ItemUiTemplateGridListBinding((LinearLayout) rootView, linearGrid);
    }
}
