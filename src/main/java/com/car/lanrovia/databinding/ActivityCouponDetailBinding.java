/*
 * Wraps the activity_coupon_detail layout. inflate builds the view tree with a LayoutInflater and
 * hands its root to bind. bind looks up sixteen child views by id and stores them in public final
 * fields next to the root. Callers reach each child through its field and the whole tree through
 * getRoot. bind can also be called directly on a root inflated elsewhere, as long as that root
 * holds every required id. No state is cached or shared, so each call to inflate or bind yields a
 * new, independent object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * ViewBinding only asks for getRoot. All other state is set once in the constructor and never
 * reassigned.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as given. getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and ends up non-null, because the only constructor call
     * comes after all sixteen null checks in bind have passed.
     */
    @NonNull
    public final NightConstraintLayout couponAboutLayout;

    @NonNull
    public final ConstraintLayout couponInfoLayout;

    @NonNull
    public final ImageView ivArrowBottom;

    @NonNull
    public final ImageView ivCatchCarBack;

    @NonNull
    public final LinearLayoutCompat llCouponInfo;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView tvCouponAbout;

    @NonNull
    public final NightTextView tvCouponAboutDetail;

    @NonNull
    public final NightTextView tvCouponTime;

    @NonNull
    public final NightTextView tvCouponTitle;

    @NonNull
    public final NightTextView tvDiscountNum;

    @NonNull
    public final TextView tvSendCouponSituation;

    @NonNull
    public final TextView tvUseCouponSituation;

    @NonNull
    public final View viewSendCouponSituation;

    @NonNull
    public final View viewUseCouponSituation;

    @NonNull
    public final ViewPager vp;

    /**
     * Private, so instances come only from bind. It stores its arguments without checking them,
     * relying on bind to have rejected nulls first.
     */
    private ActivityCouponDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull NightConstraintLayout couponAboutLayout, @NonNull ConstraintLayout couponInfoLayout,
            @NonNull ImageView ivArrowBottom, @NonNull ImageView ivCatchCarBack,
            @NonNull LinearLayoutCompat llCouponInfo, @NonNull RelativeLayout topBar, @NonNull TextView tvCouponAbout,
            @NonNull NightTextView tvCouponAboutDetail, @NonNull NightTextView tvCouponTime,
            @NonNull NightTextView tvCouponTitle, @NonNull NightTextView tvDiscountNum,
            @NonNull TextView tvSendCouponSituation, @NonNull TextView tvUseCouponSituation,
            @NonNull View viewSendCouponSituation, @NonNull View viewUseCouponSituation, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.couponAboutLayout = couponAboutLayout;
        this.couponInfoLayout = couponInfoLayout;
        this.ivArrowBottom = ivArrowBottom;
        this.ivCatchCarBack = ivCatchCarBack;
        this.llCouponInfo = llCouponInfo;
        this.topBar = topBar;
        this.tvCouponAbout = tvCouponAbout;
        this.tvCouponAboutDetail = tvCouponAboutDetail;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDiscountNum = tvDiscountNum;
        this.tvSendCouponSituation = tvSendCouponSituation;
        this.tvUseCouponSituation = tvUseCouponSituation;
        this.viewSendCouponSituation = viewSendCouponSituation;
        this.viewUseCouponSituation = viewUseCouponSituation;
        this.vp = vp;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null root, the inflater does not resolve
     * the layout_ attributes of the layout's top view, and the caller must place getRoot()
     * somewhere itself.
     */
    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the new root.
        // attachToRoot stays false so the call returns the new root rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached. If a required child is missing, the exception
        // comes after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first absent id. Throws ClassCastException if a found
     * view, or the root itself, has a class other than its field's type.
     */
    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Every failed lookup breaks to the single throw after this block. id always holds the id
        // of the lookup in progress. Example: if coupon_about_layout is found but
        // coupon_info_layout is not, the break leaves id equal to R.id.coupon_info_layout, and the
        // message ends with getResourceName's form of it, package:id/coupon_info_layout.
        missingId: {
            id = R.id.coupon_about_layout;
            // findChildViewById is generic, so storing its result in a NightConstraintLayout
            // variable inserts a cast. A view with this id of an unrelated class fails here with
            // ClassCastException instead of yielding null.
            NightConstraintLayout couponAboutLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_about_layout);
            if (couponAboutLayout == null) {
                break missingId;
            }
            id = R.id.coupon_info_layout;
            ConstraintLayout couponInfoLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_info_layout);
            if (couponInfoLayout == null) {
                break missingId;
            }
            id = R.id.iv_arrow_bottom;
            ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_bottom);
            if (ivArrowBottom == null) {
                break missingId;
            }
            id = R.id.iv_catch_car_back;
            ImageView ivCatchCarBack = ViewBindings.findChildViewById(rootView, R.id.iv_catch_car_back);
            if (ivCatchCarBack == null) {
                break missingId;
            }
            id = R.id.ll_coupon_info;
            LinearLayoutCompat llCouponInfo = ViewBindings.findChildViewById(rootView, R.id.ll_coupon_info);
            if (llCouponInfo == null) {
                break missingId;
            }
            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.tv_coupon_about;
            TextView tvCouponAbout = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_about);
            if (tvCouponAbout == null) {
                break missingId;
            }
            id = R.id.tv_coupon_about_detail;
            NightTextView tvCouponAboutDetail = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_about_detail);
            if (tvCouponAboutDetail == null) {
                break missingId;
            }
            id = R.id.tv_coupon_time;
            NightTextView tvCouponTime = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_time);
            if (tvCouponTime == null) {
                break missingId;
            }
            id = R.id.tv_coupon_title;
            NightTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_title);
            if (tvCouponTitle == null) {
                break missingId;
            }
            id = R.id.tv_discount_num;
            NightTextView tvDiscountNum = ViewBindings.findChildViewById(rootView, R.id.tv_discount_num);
            if (tvDiscountNum == null) {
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
            // Reached only when all sixteen lookups returned non-null. The root is cast last, so a
            // missing child is reported before a root of the wrong class.
            return new ActivityCouponDetailBinding((ConstraintLayout) rootView, couponAboutLayout, couponInfoLayout,
                    ivArrowBottom, ivCatchCarBack, llCouponInfo, topBar, tvCouponAbout, tvCouponAboutDetail,
                    tvCouponTime, tvCouponTitle, tvDiscountNum, tvSendCouponSituation, tvUseCouponSituation,
                    viewSendCouponSituation, viewUseCouponSituation, vp);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
