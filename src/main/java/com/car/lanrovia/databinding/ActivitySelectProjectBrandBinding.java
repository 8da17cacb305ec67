/*
 * Gives typed access to the three required children of the activity_select_project_brand layout: a
 * RecyclerView, a TitleBar and a TextView, all under a ConstraintLayout root. Both inflate
 * overloads pass the inflated root to bind, and bind can also be called on a view inflated
 * elsewhere. bind either returns a complete instance or throws, naming the first missing ID.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivitySelectProjectBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final TextView tvConfirm;

    private ActivitySelectProjectBrandBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull TitleBar topBar,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectProjectBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectProjectBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the view passed to bind is the layout root. When
        // attachToParent is true, the view is added to parent by hand, and parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_select_project_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectProjectBrandBinding bind(@NonNull View rootView) {
        // Lookups run in the order recyclerview, topBar, tvConfirm. If several views are missing,
        // the earliest in that order is the one reported.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.topBar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. Any other class throws ClassCastException here,
            // after the three children were already found.
            return new ActivitySelectProjectBrandBinding((ConstraintLayout) rootView, recyclerview,
                    topBar, tvConfirm);
        }
        // Reached only by a break from the block above, with id still set to the ID of the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
