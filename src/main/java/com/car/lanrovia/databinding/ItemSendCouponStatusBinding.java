/*
 * Binds the item_send_coupon_status layout: a ConstraintLayout root containing two nested
 * ConstraintLayouts, an ImageView and five NightTextViews. Callers get an instance from inflate,
 * which builds the tree from the layout resource and hands it to bind, or by calling bind on an
 * existing view. bind resolves all eight children before constructing anything, so a returned
 * binding never holds a null reference.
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

public final class ItemSendCouponStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout sendCouponStatusBottomLayout;

  @NonNull
  public final ConstraintLayout sendCouponStatusTopLayout;

  @NonNull
  public final NightTextView tvSendCouponActionName;

  @NonNull
  public final NightTextView tvSendCouponCustomerName;

  @NonNull
  public final NightTextView tvSendCouponName;

  @NonNull
  public final NightTextView tvSendCouponTime;

  @NonNull
  public final NightTextView tvSendCouponType;

  private ItemSendCouponStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout sendCouponStatusBottomLayout,
      @NonNull ConstraintLayout sendCouponStatusTopLayout,
      @NonNull NightTextView tvSendCouponActionName,
      @NonNull NightTextView tvSendCouponCustomerName, @NonNull NightTextView tvSendCouponName,
      @NonNull NightTextView tvSendCouponTime, @NonNull NightTextView tvSendCouponType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.sendCouponStatusBottomLayout = sendCouponStatusBottomLayout;
    this.sendCouponStatusTopLayout = sendCouponStatusTopLayout;
    this.tvSendCouponActionName = tvSendCouponActionName;
    this.tvSendCouponCustomerName = tvSendCouponCustomerName;
    this.tvSendCouponName = tvSendCouponName;
    this.tvSendCouponTime = tvSendCouponTime;
    this.tvSendCouponType = tvSendCouponType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ItemSendCouponStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. Inflation
   * itself always passes false, so the tree is added at most once.
   */
  @NonNull
  public static ItemSendCouponStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_coupon_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendCouponStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out with id set to that
    // view's id, so later views are not searched. findChildViewById searches only the root's
    // descendants, not the root itself, and returns null if the root is not a ViewGroup.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.send_coupon_status_bottom_layout;
      // The lookup is generic, so the result is assigned as a ConstraintLayout without an explicit
      // cast. A view of another type under this id would fail with ClassCastException at this
      // assignment.
      ConstraintLayout sendCouponStatusBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendCouponStatusBottomLayout == null) {
        break missingId;
      }

      id = R.id.send_coupon_status_top_layout;
      ConstraintLayout sendCouponStatusTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendCouponStatusTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_action_name;
      NightTextView tvSendCouponActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCouponActionName == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_customer_name;
      NightTextView tvSendCouponCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCouponCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_name;
      NightTextView tvSendCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCouponName == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_time;
      NightTextView tvSendCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_type;
      NightTextView tvSendCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCouponType == null) {
        break missingId;
      }

      return new ItemSendCouponStatusBinding((ConstraintLayout) rootView, ivRight,
          sendCouponStatusBottomLayout, sendCouponStatusTopLayout, tvSendCouponActionName,
          tvSendCouponCustomerName, tvSendCouponName, tvSendCouponTime, tvSendCouponType);
    }
    // Reached only after a break. getResourceName returns the package:type/entry form, so a
    // missing tv_send_coupon_type yields a message ending in id/tv_send_coupon_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
