/*
 * Wraps the activity_select_send_coupon layout in an object that holds references to its twelve
 * required child views and its ConstraintLayout root. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each ID in order and
 * either constructs the binding or throws, naming the first ID it could not find. The views are
 * only referenced, never configured, so any text, listeners or adapters are set by the code that
 * holds the binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySelectSendCouponBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete type. bind casts the given view to ConstraintLayout
     * when it constructs the instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NightEditText editTextSearch;

    @NonNull
    public final LinearLayout emptyBackground;

    @NonNull
    public final NightImageView emptyIcon;

    @NonNull
    public final NightTextView emptyText;

    @NonNull
    public final AppCompatImageView ivClearIcon;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final RecyclerView recyclerviewCouponList;

    @NonNull
    public final NightAlphaLinearLayout searchLayout;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final ConstraintLayout tvSelectCouponBtnLayout;

    @NonNull
    public final NightTextView tvSelectCouponConfirm;

    @NonNull
    public final NightTextView tvSelectCouponList;

    /**
     * Private and called only from bind after every lookup has succeeded, so each public field is
     * non-null once the object exists.
     */
    private ActivitySelectSendCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull NightEditText editTextSearch, @NonNull LinearLayout emptyBackground,
            @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
            @NonNull AppCompatImageView ivClearIcon, @NonNull AppCompatImageView ivSearch,
            @NonNull RecyclerView recyclerviewCouponList,
            @NonNull NightAlphaLinearLayout searchLayout, @NonNull TitleBar topBar,
            @NonNull ConstraintLayout tvSelectCouponBtnLayout,
            @NonNull NightTextView tvSelectCouponConfirm,
            @NonNull NightTextView tvSelectCouponList) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.emptyBackground = emptyBackground;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.ivClearIcon = ivClearIcon;
        this.ivSearch = ivSearch;
        this.recyclerviewCouponList = recyclerviewCouponList;
        this.searchLayout = searchLayout;
        this.topBar = topBar;
        this.tvSelectCouponBtnLayout = tvSelectCouponBtnLayout;
        this.tvSelectCouponConfirm = tvSelectCouponConfirm;
        this.tvSelectCouponList = tvSelectCouponList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container-based layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSendCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so that bind receives the layout root rather
        // than the parent. The parent argument only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.activity_select_send_coupon, parent, false);
        // When attaching is requested, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSendCouponBinding bind(@NonNull View rootView) {
        // id is updated right before each lookup, so after a break it holds the ID of the view
        // that was missing. With several views missing, the earliest in this order is reported.
        int id;
        missingId: {
            id = R.id.edit_text_search;
            NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.emptyBackground;
            LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
            if (emptyBackground == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.emptyText;
            NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.ivClearIcon;
            // The lookup result is cast to AppCompatImageView at this assignment. A view with this
            // ID but an incompatible class throws ClassCastException rather than the missing-view
            // error.
            AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivClearIcon == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.recyclerviewCouponList;
            RecyclerView recyclerviewCouponList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCouponList == null) {
                break missingId;
            }

            id = R.id.search_layout;
            // The view with this ID must be a NightAlphaLinearLayout or a subclass of it. Any
            // other class fails at this assignment with ClassCastException.
            NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvSelectCouponBtnLayout;
            // Bound as a ConstraintLayout, so the view carrying this ID must be that class or a
            // subclass for the assignment to succeed.
            ConstraintLayout tvSelectCouponBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponBtnLayout == null) {
                break missingId;
            }

            id = R.id.tvSelectCouponConfirm;
            NightTextView tvSelectCouponConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponConfirm == null) {
                break missingId;
            }

            id = R.id.tvSelectCouponList;
            NightTextView tvSelectCouponList = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCouponList == null) {
                break missingId;
            }

            // The root cast runs only after all twelve children were found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivitySelectSendCouponBinding((ConstraintLayout) rootView, editTextSearch,
                    emptyBackground, emptyIcon, emptyText, ivClearIcon, ivSearch,
                    recyclerviewCouponList, searchLayout, topBar, tvSelectCouponBtnLayout,
                    tvSelectCouponConfirm, tvSelectCouponList);
        }
        // Reached only through a break. getResourceName turns the saved id into its
        // package:id/name form, which becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
