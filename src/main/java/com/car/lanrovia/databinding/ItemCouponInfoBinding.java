/*
 * Gives typed access to the views of the item_coupon_info layout, so callers can use them without
 * repeated lookups. An instance comes from inflate, which builds the view tree and passes it to
 * bind, or from calling bind on a tree that was inflated elsewhere. bind finds each required child
 * by ID and fails with that ID's resource name if any child is absent. Otherwise it hands all of
 * them to the private constructor. Every field is final and set once, so an instance always refers
 * to the single tree it was bound to.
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

public final class ItemCouponInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightConstraintLayout couponAboutLayout;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCouponInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightConstraintLayout couponAboutLayout, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelectStatus,
      @NonNull ConstraintLayout llCouponInfo, @NonNull TextView tvCouponAbout,
      @NonNull NightTextView tvCouponAboutDetail, @NonNull NightTextView tvCouponTime,
      @NonNull NightTextView tvCouponTitle, @NonNull NightTextView tvDiscountNum) {
    this.rootView = rootView;
    this.couponAboutLayout = couponAboutLayout;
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
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent, the inflater
   * does not build layout parameters for the layout's root element.
   */
  @NonNull
  public static ItemCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_coupon_info, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, instead
    // of repeating the throw for each view.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found;
      // lookups run in this order, so when several views are absent only the first is reported.
      id = R.id.coupon_about_layout;
      // The view's type is taken from the variable, so a view with this ID but another class fails
      // with ClassCastException here rather than yielding null.
      NightConstraintLayout couponAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAboutLayout == null) {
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

      // Reached only when all ten lookups succeeded; the cast also requires the root itself to be
      // a ConstraintLayout.
      return new ItemCouponInfoBinding((ConstraintLayout) rootView, couponAboutLayout, ivArrowBottom,
          ivDelete, ivSelectStatus, llCouponInfo, tvCouponAbout, tvCouponAboutDetail, tvCouponTime,
          tvCouponTitle, tvDiscountNum);
    }
    // Turns the numeric ID into its resource name, of the form package:id/tv_discount_num, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a catch for any other exception type will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
