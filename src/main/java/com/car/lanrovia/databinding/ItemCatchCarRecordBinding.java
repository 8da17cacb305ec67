/*
 * Binds the item_catch_car_record layout: a nested ConstraintLayout, a picture view and seven
 * NightTextView children under a ConstraintLayout root. The one-argument inflate passes a null
 * parent and no attachment to the three-argument inflate, which inflates, attaches when asked, and
 * hands the root to bind. bind looks up the nine children in a fixed order and either builds the
 * binding through the private constructor or throws on the first child it cannot find. The public
 * fields are final and are set once in the constructor.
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

public final class ItemCatchCarRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this nested layout is found by id lookup, so it is a separate view inside the
   * root and needs its own null check in bind.
   */
  @NonNull
  public final ConstraintLayout customerInfoLayout;

  @NonNull
  public final ImageView ivCarPicture;

  @NonNull
  public final NightTextView tvCustomerCarModel;

  @NonNull
  public final NightTextView tvCustomerCarNum;

  @NonNull
  public final NightTextView tvCustomerMobile;

  @NonNull
  public final NightTextView tvCustomerName;

  @NonNull
  public final NightTextView tvCustomerProjects;

  @NonNull
  public final NightTextView tvCustomerTime;

  @NonNull
  public final NightTextView tvOperationOrder;

  /**
   * The parameter order here matches the order of the lookups in bind, and bind passes its local
   * variables straight through in that order; adding a child means updating the field, this
   * signature and the call in bind together.
   */
  private ItemCatchCarRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customerInfoLayout, @NonNull ImageView ivCarPicture,
      @NonNull NightTextView tvCustomerCarModel, @NonNull NightTextView tvCustomerCarNum,
      @NonNull NightTextView tvCustomerMobile, @NonNull NightTextView tvCustomerName,
      @NonNull NightTextView tvCustomerProjects, @NonNull NightTextView tvCustomerTime,
      @NonNull NightTextView tvOperationOrder) {
    this.rootView = rootView;
    this.customerInfoLayout = customerInfoLayout;
    this.ivCarPicture = ivCarPicture;
    this.tvCustomerCarModel = tvCustomerCarModel;
    this.tvCustomerCarNum = tvCustomerCarNum;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerProjects = tvCustomerProjects;
    this.tvCustomerTime = tvCustomerTime;
    this.tvOperationOrder = tvOperationOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation; inflation itself never attaches, so the root is not added twice.
   */
  @NonNull
  public static ItemCatchCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catch_car_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchCarRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and the block is
    // left, id still names that child. With nine children checked in order, a missing
    // tv_operation_order is reported only after the other eight were found.
    missingId: {
      id = R.id.customer_info_layout;
      // findChildViewById searches inside rootView, so a child with this id that sits elsewhere in
      // the window does not count.
      ConstraintLayout customerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_car_picture;
      ImageView ivCarPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPicture == null) {
        break missingId;
      }

      id = R.id.tvCustomerCarModel;
      NightTextView tvCustomerCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCarModel == null) {
        break missingId;
      }

      id = R.id.tvCustomerCarNum;
      NightTextView tvCustomerCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCarNum == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      NightTextView tvCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      NightTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerProjects;
      NightTextView tvCustomerProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerProjects == null) {
        break missingId;
      }

      id = R.id.tvCustomerTime;
      NightTextView tvCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTime == null) {
        break missingId;
      }

      id = R.id.tv_operation_order;
      NightTextView tvOperationOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationOrder == null) {
        break missingId;
      }

      // This runs only after all nine lookups succeed, so every field of the new binding refers to
      // a view that was found; the cast of the root to ConstraintLayout is the last check that can
      // fail.
      return new ItemCatchCarRecordBinding((ConstraintLayout) rootView, customerInfoLayout,
          ivCarPicture, tvCustomerCarModel, tvCustomerCarNum, tvCustomerMobile, tvCustomerName,
          tvCustomerProjects, tvCustomerTime, tvOperationOrder);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
