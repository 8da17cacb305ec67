/*
 * Wraps the activity_create_project_poster layout: a ConstraintLayout root with thirteen required
 * children, among them a nested ConstraintLayout and a NoScrollerViewPager. inflate builds the
 * tree and passes its root to bind. bind either collects every child into a public final field or
 * throws at the first id it cannot find. Each call yields an independent instance.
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
import com.car.lanrovia.base.view.NoScrollerViewPager;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityCreateProjectPosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivStepFirst;

    @NonNull
    public final ImageView ivStepSecond;

    @NonNull
    public final ImageView ivType;

    /**
     * Lookups search the root's descendants at any depth, so any view nested inside this layout is
     * found the same way as a direct child of the root.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvPoster;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvType;

    /**
     * Typed as NoScrollerViewPager, so the view with id vp in this layout must be of that class. A
     * plain ViewPager fails the cast in bind.
     */
    @NonNull
    public final NoScrollerViewPager vp;

    /**
     * Private; only bind calls it, after all thirteen children were found, so every field it sets
     * is non-null.
     */
    private ActivityCreateProjectPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoster,
            @NonNull ImageView ivSetting, @NonNull ImageView ivStepFirst, @NonNull ImageView ivStepSecond,
            @NonNull ImageView ivType, @NonNull ConstraintLayout layoutTop, @NonNull TitleBar topBar,
            @NonNull TextView tvLeft, @NonNull TextView tvPoster, @NonNull TextView tvRight,
            @NonNull TextView tvSetting, @NonNull TextView tvType, @NonNull NoScrollerViewPager vp) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.ivSetting = ivSetting;
        this.ivStepFirst = ivStepFirst;
        this.ivStepSecond = ivStepSecond;
        this.ivType = ivType;
        this.layoutTop = layoutTop;
        this.topBar = topBar;
        this.tvLeft = tvLeft;
        this.tvPoster = tvPoster;
        this.tvRight = tvRight;
        this.tvSetting = tvSetting;
        this.tvType = tvType;
        this.vp = vp;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateProjectPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes stay unresolved and the new tree is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateProjectPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only for layout params. attachToRoot stays false so the
        // inflater returns the new root, which bind needs.
        View root = inflater.inflate(R.layout.activity_create_project_poster, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first absent id in lookup order. Throws
     * ClassCastException when a found view or the root has the wrong class.
     */
    @NonNull
    public static ActivityCreateProjectPosterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Example: if iv_poster through iv_type are all found but layout_top is not, the break
        // leaves id equal to R.id.layout_top, and the message ends with its name in the form
        // package:id/layout_top. Later ids are then not checked at all.
        missingId: {
            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, R.id.iv_poster);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.iv_step_first;
            ImageView ivStepFirst = ViewBindings.findChildViewById(rootView, R.id.iv_step_first);
            if (ivStepFirst == null) {
                break missingId;
            }
            id = R.id.iv_step_second;
            ImageView ivStepSecond = ViewBindings.findChildViewById(rootView, R.id.iv_step_second);
            if (ivStepSecond == null) {
                break missingId;
            }
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
            if (ivType == null) {
                break missingId;
            }
            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }
            id = R.id.top_bar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, R.id.tv_left);
            if (tvLeft == null) {
                break missingId;
            }
            id = R.id.tv_poster;
            TextView tvPoster = ViewBindings.findChildViewById(rootView, R.id.tv_poster);
            if (tvPoster == null) {
                break missingId;
            }
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }
            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, R.id.tv_setting);
            if (tvSetting == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.vp;
            // The generic result is stored as a NoScrollerViewPager, so a vp view of another class
            // throws ClassCastException here.
            NoScrollerViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (vp == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned non-null. The root cast is last, so
            // missing children are reported before a wrong root class.
            return new ActivityCreateProjectPosterBinding((ConstraintLayout) rootView, ivPoster, ivSetting,
                    ivStepFirst, ivStepSecond, ivType, layoutTop, topBar, tvLeft, tvPoster, tvRight, tvSetting, tvType,
                    vp);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
