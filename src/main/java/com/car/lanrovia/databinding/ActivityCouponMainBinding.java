/*
 * Wraps the activity_coupon_main layout. inflate creates the tree and passes its root to bind.
 * bind finds twelve children by id and keeps them in public final fields beside the root, which
 * getRoot returns. Each inflate or bind call builds a separate instance with no shared state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityCouponMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Here the view with R.id.top_bar must be a TitleBar, while the coupon detail layout expects a
     * RelativeLayout under the same id. Both work because each binding only searches below its own
     * root.
     */
    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllCoupon;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvSendCouponSituation;

    @NonNull
    public final TextView tvUseCouponSituation;

    @NonNull
    public final View viewAllCoupon;

    @NonNull
    public final View viewCreateCoupon;

    @NonNull
    public final View viewSendCouponSituation;

    @NonNull
    public final View viewUseCouponSituation;

    @NonNull
    public final ViewPager vp;

    /**
     * Stores its thirteen arguments unchanged. Only bind calls it, and only after every lookup has
     * succeeded.
     */
    private ActivityCouponMainBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar topBar,
            @NonNull TextView tvAll, @NonNull TextView tvAllCoupon, @NonNull TextView tvDiscount,
            @NonNull TextView tvFree, @NonNull TextView tvSendCouponSituation, @NonNull TextView tvUseCouponSituation,
            @NonNull View viewAllCoupon, @NonNull View viewCreateCoupon, @NonNull View viewSendCouponSituation,
            @NonNull View viewUseCouponSituation, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.tvAll = tvAll;
        this.tvAllCoupon = tvAllCoupon;
        this.tvDiscount = tvDiscount;
        this.tvFree = tvFree;
        this.tvSendCouponSituation = tvSendCouponSituation;
        this.tvUseCouponSituation = tvUseCouponSituation;
        this.viewAllCoupon = viewAllCoupon;
        this.viewCreateCoupon = viewCreateCoupon;
        this.viewSendCouponSituation = viewSendCouponSituation;
        this.viewUseCouponSituation = viewUseCouponSituation;
        this.vp = vp;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are left unresolved and nothing is attached.
     * The caller adds getRoot() to a container or window itself.
     */
    @NonNull
    public static ActivityCouponMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Keeping attachToRoot false makes the inflater return
        // the new root instead of parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_coupon_main, parent, false);
        // A true attachToParent with a null parent makes this addView call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout holding all twelve ids. If both tv_free and vp are
     * absent, only tv_free is named, because it is checked first.
     */
    @NonNull
    public static ActivityCouponMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.top_bar;
            // The generic lookup is stored as a TitleBar, so a top_bar view of any other class
            // throws ClassCastException at this assignment.
            TitleBar topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }
            id = R.id.tv_all_coupon;
            TextView tvAllCoupon = ViewBindings.findChildViewById(rootView, R.id.tv_all_coupon);
            if (tvAllCoupon == null) {
                break missingId;
            }
            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_discount);
            if (tvDiscount == null) {
                break missingId;
            }
            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tv_free);
            if (tvFree == null) {
                break missingId;
            }
            id = R.id.tv_send_coupon_situation;
            TextView tvSendCouponSituation = ViewBindings.findChildViewById(rootView, R.id.tv_send_coupon_situation);
            if (tvSendCouponSituation == null) {
                break missingId;
            }
            id = R.id.tv_use_coupon_situation;
            TextView tvUseCouponSituation = ViewBindings.findChildViewById(rootView, R.id.tv_use_coupon_situation);
            if (tvUseCouponSituation == null) {
                break missingId;
            }
            id = R.id.view_all_coupon;
            View viewAllCoupon = ViewBindings.findChildViewById(rootView, R.id.view_all_coupon);
            if (viewAllCoupon == null) {
                break missingId;
            }
            id = R.id.view_create_coupon;
            View viewCreateCoupon = ViewBindings.findChildViewById(rootView, R.id.view_create_coupon);
            if (viewCreateCoupon == null) {
                break missingId;
            }
            id = R.id.view_send_coupon_situation;
            View viewSendCouponSituation = ViewBindings.findChildViewById(rootView, R.id.view_send_coupon_situation);
            if (viewSendCouponSituation == null) {
                break missingId;
            }
            id = R.id.view_use_coupon_situation;
            View viewUseCouponSituation = ViewBindings.findChildViewById(rootView, R.id.view_use_coupon_situation);
            if (viewUseCouponSituation == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (vp == null) {
                break missingId;
            }
            // Reached only after all twelve checks pass. The root cast comes last, so absent
            // children are reported ahead of a wrong root class.
            return new ActivityCouponMainBinding((ConstraintLayout) rootView, topBar, tvAll, tvAllCoupon, tvDiscount, tvFree, tvSendCouponSituation, tvUseCouponSituation, viewAllCoupon, viewCreateCoupon, viewSendCouponSituation, viewUseCouponSituation, vp);
        }
        // Reached only by break. id still holds the failed lookup's id, which getResourceName
        // turns into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
