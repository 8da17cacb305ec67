/*
 * Binds the item_customer_coupon_info layout, which holds coupon text views, an expand arrow, a
 * "to use" text and two containers, into final typed fields. inflate creates the tree without
 * attaching it during inflation, adds it to the parent if asked, then calls bind. bind resolves
 * all eleven child IDs in a fixed order. The first missing ID ends the search and is reported by
 * resource name through an exception; only a complete set reaches the private constructor.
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

public final class ItemCustomerCouponInfoBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out by getRoot and cast from the view given to bind.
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
  public final ConstraintLayout llCouponInfoLeft;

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
  public final TextView tvToUse;

  /**
   * Declared as a plain View, so any view class with this ID is accepted and no ClassCastException
   * can arise for it.
   */
  @NonNull
  public final View viewCouponInfoRight;

  /**
   * Only bind constructs instances, and only after every one of the eleven lookups has returned a
   * view.
   */
  private ItemCustomerCouponInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightConstraintLayout couponAboutLayout,
      @NonNull ConstraintLayout couponInfoLayout, @NonNull ImageView ivArrowBottom,
      @NonNull ConstraintLayout llCouponInfoLeft, @NonNull TextView tvCouponAbout,
      @NonNull NightTextView tvCouponAboutDetail, @NonNull NightTextView tvCouponTime,
      @NonNull NightTextView tvCouponTitle, @NonNull NightTextView tvDiscountNum,
      @NonNull TextView tvToUse, @NonNull View viewCouponInfoRight) {
    this.rootView = rootView;
    this.couponAboutLayout = couponAboutLayout;
    this.couponInfoLayout = couponInfoLayout;
    this.ivArrowBottom = ivArrowBottom;
    this.llCouponInfoLeft = llCouponInfoLeft;
    this.tvCouponAbout = tvCouponAbout;
    this.tvCouponAboutDetail = tvCouponAboutDetail;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscountNum = tvDiscountNum;
    this.tvToUse = tvToUse;
    this.viewCouponInfoRight = viewCouponInfoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the bound root itself, the same object on each call.
    return rootView;
  }

  @NonNull
  public static ItemCustomerCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's own layout parameters from the XML are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.item_customer_coupon_info, parent, false);
    // Manual attachment requires a non-null parent; a null parent with true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerCouponInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block collects all lookup failures into one exit after it, so the throw exists
    // only once.
    missingId: {
      // id is written before each lookup and read only on failure, so after a break it identifies
      // the view that was missing; earlier lookups win when several are missing.
      id = R.id.coupon_about_layout;
      // The found view is cast to the variable's type; a wrong class behind this ID throws
      // ClassCastException rather than taking the missing-ID path.
      NightConstraintLayout couponAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAboutLayout == null) {
        break missingId;
      }

      id = R.id.coupon_info_layout;
      ConstraintLayout couponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon_info_left;
      ConstraintLayout llCouponInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfoLeft == null) {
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

      id = R.id.tv_to_use;
      TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      id = R.id.view_coupon_info_right;
      // The last lookup; reaching the return means every required view is present.
      View viewCouponInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponInfoRight == null) {
        break missingId;
      }

      // Also casts the root, so a layout whose top element is not a ConstraintLayout fails here
      // even when all children exist.
      return new ItemCustomerCouponInfoBinding((ConstraintLayout) rootView, couponAboutLayout,
          couponInfoLayout, ivArrowBottom, llCouponInfoLeft, tvCouponAbout, tvCouponAboutDetail,
          tvCouponTime, tvCouponTitle, tvDiscountNum, tvToUse, viewCouponInfoRight);
    }
    // Converts the failed ID into a name of the form package:id/tv_to_use, so the message can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
