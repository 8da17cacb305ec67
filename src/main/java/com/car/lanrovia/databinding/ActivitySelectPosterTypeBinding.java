/*
 * Binds the activity_select_poster_type layout to eleven typed child view references plus its
 * ConstraintLayout root. Callers either use one of the inflate overloads or call bind directly on
 * a view inflated elsewhere, and both paths end in bind. bind resolves each required ID in a fixed
 * order and constructs the object only when all of them are present. Otherwise it throws, naming
 * the first ID it could not find.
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
import com.car.lanrovia.base.view.TitleBar;

public final class ActivitySelectPosterTypeBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its concrete ConstraintLayout type, which bind produces by
     * casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBrush;

    @NonNull
    public final ImageView ivSelectLeft;

    @NonNull
    public final ImageView ivSelectRight;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final ConstraintLayout layoutBrush;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final TextView tvBrush;

    @NonNull
    public final TextView tvCreateNewPoster;

    @NonNull
    public final TextView tvPosterTips;

    @NonNull
    public final TextView tvWechat;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded. Each public
     * field is therefore non-null for the life of the instance.
     */
    private ActivitySelectPosterTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBrush, @NonNull ImageView ivSelectLeft,
            @NonNull ImageView ivSelectRight, @NonNull ImageView ivWechat,
            @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutBrush,
            @NonNull TitleBar topBar, @NonNull TextView tvBrush,
            @NonNull TextView tvCreateNewPoster, @NonNull TextView tvPosterTips,
            @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.ivBrush = ivBrush;
        this.ivSelectLeft = ivSelectLeft;
        this.ivSelectRight = ivSelectRight;
        this.ivWechat = ivWechat;
        this.layoutAction = layoutAction;
        this.layoutBrush = layoutBrush;
        this.topBar = topBar;
        this.tvBrush = tvBrush;
        this.tvCreateNewPoster = tvCreateNewPoster;
        this.tvPosterTips = tvPosterTips;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPosterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root's layout_ attributes have no container to produce
        // layout params, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPosterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached even when attaching is requested, so the returned view
        // is the layout root. When attachToParent is true, the view is added to parent afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_poster_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPosterTypeBinding bind(@NonNull View rootView) {
        // Each assignment to id sits right before its lookup, so a break leaves id naming the view
        // that failed.
        int id;
        // Breaking out of this labeled block is the only failure path. Reaching the return at the
        // end means all eleven views were found.
        missingId: {
            id = R.id.ivBrush;
            // The lookup result is cast to ImageView at this assignment. A view with this ID but
            // an unrelated class throws ClassCastException here instead of being reported as
            // missing.
            ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
            if (ivBrush == null) {
                break missingId;
            }

            id = R.id.ivSelectLeft;
            ImageView ivSelectLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectLeft == null) {
                break missingId;
            }

            id = R.id.ivSelectRight;
            ImageView ivSelectRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectRight == null) {
                break missingId;
            }

            id = R.id.ivWechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.layoutAction;
            ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.layoutBrush;
            ConstraintLayout layoutBrush = ViewBindings.findChildViewById(rootView, id);
            if (layoutBrush == null) {
                break missingId;
            }

            id = R.id.topBar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvBrush;
            TextView tvBrush = ViewBindings.findChildViewById(rootView, id);
            if (tvBrush == null) {
                break missingId;
            }

            id = R.id.tvCreateNewPoster;
            TextView tvCreateNewPoster = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateNewPoster == null) {
                break missingId;
            }

            id = R.id.tvPosterTips;
            TextView tvPosterTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPosterTips == null) {
                break missingId;
            }

            id = R.id.tvWechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a root that is not a
            // ConstraintLayout. It runs only after all child lookups have succeeded.
            return new ActivitySelectPosterTypeBinding((ConstraintLayout) rootView, ivBrush,
                    ivSelectLeft, ivSelectRight, ivWechat, layoutAction, layoutBrush, topBar,
                    tvBrush, tvCreateNewPoster, tvPosterTips, tvWechat);
        }
        // getResourceName converts the numeric ID into its package:id/name form for the message.
        // The failure surfaces as a NullPointerException rather than a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
