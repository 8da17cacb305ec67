/*
 * Wraps the saas_receipt_item_layout view tree, rooted at a NightConstraintLayout, in typed
 * references to its eight named children. inflate creates the tree and hands its root to bind,
 * which looks up every child by id and builds the binding only if all are present. The first id
 * that cannot be found stops the lookup and is reported in a NullPointerException, so an instance
 * never holds a null field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasReceiptItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView carLicense;

  @NonNull
  public final NightTextView itemName;

  @NonNull
  public final NightView lineView;

  /**
   * Unlike the other fields, this one is a plain View, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final NightTextView orderNumber;

  @NonNull
  public final NightTextView orderTime;

  @NonNull
  public final NightTextView priceView;

  @NonNull
  public final NightTextView userInfo;

  private SaasReceiptItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView carLicense, @NonNull NightTextView itemName,
      @NonNull NightView lineView, @NonNull View markView, @NonNull NightTextView orderNumber,
      @NonNull NightTextView orderTime, @NonNull NightTextView priceView,
      @NonNull NightTextView userInfo) {
    this.rootView = rootView;
    this.carLicense = carLicense;
    this.itemName = itemName;
    this.lineView = lineView;
    this.markView = markView;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.priceView = priceView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasReceiptItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasReceiptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching sets up layout params from it. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.saas_receipt_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasReceiptItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, car_license first and user_info last. When several views
      // are missing, only the earliest in this order appears in the error.
      id = R.id.car_license;
      // The search covers the descendants of rootView. A match of the wrong type throws
      // ClassCastException on this assignment instead of breaking out.
      NightTextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.itemName;
      NightTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lineView;
      NightView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.markView;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      NightTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderTime;
      NightTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.priceView;
      NightTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.user_info;
      NightTextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // All eight children were found. The cast requires the root to be a NightConstraintLayout.
      return new SaasReceiptItemLayoutBinding((NightConstraintLayout) rootView, carLicense, itemName,
          lineView, markView, orderNumber, orderTime, priceView, userInfo);
    }
    // For example, if priceView alone were missing, id would still equal R.id.priceView here and
    // the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
