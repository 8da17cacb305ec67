/*
 * Wraps one inflated project item: a ConstraintLayout root holding a background image, a delete
 * label, a to-do label and several project text views, with each child exposed as a final field.
 * The inflate overloads build the view tree from the item layout and pass its root to bind. bind
 * finds every required child by ID, then either returns a filled instance or throws, naming the
 * first ID it could not find. Callers read the fields directly once the instance exists, and no
 * state is shared between instances.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ItemShopProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarBg;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final NightTextView tvProjectCome;

    @NonNull
    public final NightTextView tvProjectDescribe;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final NightTextView tvProjectSort;

    @NonNull
    public final TextView tvProjectStatus;

    @NonNull
    public final TextView tvToDo;

    private ItemShopProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCarBg,
            @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvDelete,
            @NonNull NightTextView tvProjectCome, @NonNull NightTextView tvProjectDescribe,
            @NonNull TextView tvProjectName, @NonNull NightTextView tvProjectSort,
            @NonNull TextView tvProjectStatus, @NonNull TextView tvToDo) {
        this.rootView = rootView;
        this.ivCarBg = ivCarBg;
        this.layoutRoot = layoutRoot;
        this.tvDelete = tvDelete;
        this.tvProjectCome = tvProjectCome;
        this.tvProjectDescribe = tvProjectDescribe;
        this.tvProjectName = tvProjectName;
        this.tvProjectSort = tvProjectSort;
        this.tvProjectStatus = tvProjectStatus;
        this.tvToDo = tvToDo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the item is not added to any
     * container.
     */
    @NonNull
    public static ItemShopProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root; the
        // attach flag is always false here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_shop_project, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopProjectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each break skips the return and reaches the throw below, with id still holding the ID of
        // the lookup that failed; for example, if iv_car_bg is found but tv_delete is not, id
        // equals R.id.tv_delete when the block exits.
        missingId: {
            id = R.id.iv_car_bg;
            ImageView ivCarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCarBg == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout this throws a ClassCastException before any
            // later child is checked.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_project_come;
            NightTextView tvProjectCome = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectCome == null) {
                break missingId;
            }

            id = R.id.tv_project_describe;
            NightTextView tvProjectDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectDescribe == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_project_sort;
            NightTextView tvProjectSort = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectSort == null) {
                break missingId;
            }

            id = R.id.tv_project_status;
            TextView tvProjectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectStatus == null) {
                break missingId;
            }

            id = R.id.tv_to_do;
            TextView tvToDo = ViewBindings.findChildViewById(rootView, id);
            if (tvToDo == null) {
                break missingId;
            }

            // Reached only when all eight child lookups returned non-null.
            return new ItemShopProjectBinding((ConstraintLayout) rootView, ivCarBg, layoutRoot,
                    tvDelete, tvProjectCome, tvProjectDescribe, tvProjectName, tvProjectSort,
                    tvProjectStatus, tvToDo);
        }
        // Turns the numeric ID into its full package:type/entry resource name, so the message
        // names the missing view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
