/*
 * Holds final references to the views of layout item_use_coupon_detail: a ConstraintLayout root,
 * one ImageView and four NightTextViews. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves the five ids in a fixed order, then casts the root and constructs
 * the holder. The first id that cannot be found is reported by resource name in a
 * NullPointerException, and no holder is created.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemUseCouponDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout; bind's cast requires that root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRight;

    /**
     * The four text fields are declared as NightTextView, so bind's lookups return that type and
     * the layout must use it for these ids.
     */
    @NonNull
    public final NightTextView tvCheckFrom;

    @NonNull
    public final NightTextView tvTime;

    @NonNull
    public final NightTextView tvTitle;

    @NonNull
    public final NightTextView tvUserName;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private ItemUseCouponDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRight, @NonNull NightTextView tvCheckFrom,
            @NonNull NightTextView tvTime, @NonNull NightTextView tvTitle,
            @NonNull NightTextView tvUserName) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvCheckFrom = tvCheckFrom;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUseCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ values are not applied
        // yet.
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ItemUseCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies parent for layout params but keeps attachToRoot false, so root is the inflated
        // ConstraintLayout rather than parent.
        View root = inflater.inflate(R.layout.item_use_coupon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_right, tv_check_from, tv_time, tv_title and tv_user_name in that order. The order
     * decides which id is named when several are missing.
     */
    @NonNull
    public static ItemUseCouponDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A break from this labelled block skips the return and reaches the code that builds the
        // exception message.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_check_from;
            NightTextView tvCheckFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckFrom == null) {
                break missingId;
            }

            id = R.id.tv_time;
            NightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            NightTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast runs only once all five views were found, so a mistyped root surfaces as
            // ClassCastException, not NullPointerException.
            return new ItemUseCouponDetailBinding((ConstraintLayout) rootView, ivRight, tvCheckFrom,
                    tvTime, tvTitle, tvUserName);
        }
        // Example: if tv_time and tv_title are both absent, id holds R.id.tv_time at the break, so
        // only tv_time is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
