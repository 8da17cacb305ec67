/*
 * Binds the item_coupon_info_write layout to typed fields for eleven child views plus the root. It
 * has the same views as the coupon info item, plus an extra couponInfoLayout container. inflate
 * creates the tree and delegates to bind; bind looks up every child by ID in a fixed order and
 * stops at the first missing one. Only a complete tree reaches the private constructor, which
 * stores each reference once. Callers can therefore read any public field without a null check.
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCouponInfoWriteBinding implements ViewBinding {
  /**
   * The tree's root, kept private and returned by getRoot; it is the same object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightConstraintLayout couponAboutLayout;

  @NonNull
  public final ConstraintLayout couponInfoLayout;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final ConstraintLayout llCouponInfo;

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

  private ItemCouponInfoWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightConstraintLayout couponAboutLayout,
      @NonNull ConstraintLayout couponInfoLayout, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelectStatus,
      @NonNull ConstraintLayout llCouponInfo, @NonNull TextView tvCouponAbout,
      @NonNull NightTextView tvCouponAboutDetail, @NonNull NightTextView tvCouponTime,
      @NonNull NightTextView tvCouponTitle, @NonNull NightTextView tvDiscountNum) {
    this.rootView = rootView;
    this.couponAboutLayout = couponAboutLayout;
    this.couponInfoLayout = couponInfoLayout;
    this.ivArrowBottom = ivArrowBottom;
    this.ivDelete = ivDelete;
    this.ivSelectStatus = ivSelectStatus;
    this.llCouponInfo = llCouponInfo;
    this.tvCouponAbout = tvCouponAbout;
    this.tvCouponAboutDetail = tvCouponAboutDetail;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscountNum = tvDiscountNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the bound view itself, so changes made through it show up in the
    // fields' views and the other way round.
    return rootView;
  }

  @NonNull
  public static ItemCouponInfoWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the
    // returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponInfoWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing false makes the inflater return the layout's
    // root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_coupon_info_write, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponInfoWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skips the return and falls through to the
    // exception below.
    missingId: {
      // Each assignment to id comes before its lookup, so the value left after a break is the ID
      // that failed; with both coupon_about_layout and iv_delete absent, coupon_about_layout is
      // reported.
      id = R.id.coupon_about_layout;
      NightConstraintLayout couponAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAboutLayout == null) {
        break missingId;
      }

      // couponInfoLayout is the one lookup this binding adds to the coupon info set; a layout
      // without it fails here.
      id = R.id.coupon_info_layout;
      // The result is cast to ConstraintLayout through the generic return type; a view of another
      // class with this ID throws ClassCastException instead of breaking out.
      ConstraintLayout couponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.ll_coupon_info;
      ConstraintLayout llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_about;
      TextView tvCouponAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAbout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_about_detail;
      NightTextView tvCouponAboutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAboutDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      NightTextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      NightTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_num;
      NightTextView tvDiscountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountNum == null) {
        break missingId;
      }

      // Runs only after all eleven children were found; the root must also be a ConstraintLayout,
      // or the cast throws.
      return new ItemCouponInfoWriteBinding((ConstraintLayout) rootView, couponAboutLayout,
          couponInfoLayout, ivArrowBottom, ivDelete, ivSelectStatus, llCouponInfo, tvCouponAbout,
          tvCouponAboutDetail, tvCouponTime, tvCouponTitle, tvDiscountNum);
    }
    // getResourceName yields a readable name such as package:id/coupon_info_layout for the error
    // message, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which holds the missing view's name rather than failing
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
