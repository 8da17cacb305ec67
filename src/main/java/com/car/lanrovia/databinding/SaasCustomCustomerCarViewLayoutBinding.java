/*
 * Wraps the views of the saas_custom_customer_car_view_layout resource in one object with a typed
 * field per child. The inflate overloads build the view tree and hand it to bind. bind looks up
 * twelve children by id in a fixed order and throws on the first one it cannot find, so only a
 * complete set reaches the private constructor. Callers then read the public final fields and
 * getRoot, which return the same view objects for the life of the binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasCustomCustomerCarViewLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to NightConstraintLayout, so a layout whose root
   * has another type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightImageView arrowView;

  @NonNull
  public final NightImageView carArrow;

  @NonNull
  public final NightTextView carState;

  @NonNull
  public final RelativeLayout carStateRoot;

  @NonNull
  public final NightTextView carStateTitle;

  @NonNull
  public final NightTextView customerAddView;

  @NonNull
  public final NightTextView customerCarInfo;

  @NonNull
  public final TextView customerCarLicense;

  @NonNull
  public final View customerMarkView;

  @NonNull
  public final NightTextView customerUserInfo;

  @NonNull
  public final NightView lineView;

  @NonNull
  public final NightImageView passView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field really is
   * non-null; each field is assigned once here and never changes.
   */
  private SaasCustomCustomerCarViewLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightImageView arrowView, @NonNull NightImageView carArrow,
      @NonNull NightTextView carState, @NonNull RelativeLayout carStateRoot,
      @NonNull NightTextView carStateTitle, @NonNull NightTextView customerAddView,
      @NonNull NightTextView customerCarInfo, @NonNull TextView customerCarLicense,
      @NonNull View customerMarkView, @NonNull NightTextView customerUserInfo,
      @NonNull NightView lineView, @NonNull NightImageView passView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.carArrow = carArrow;
    this.carState = carState;
    this.carStateRoot = carStateRoot;
    this.carStateTitle = carStateTitle;
    this.customerAddView = customerAddView;
    this.customerCarInfo = customerCarInfo;
    this.customerCarLicense = customerCarLicense;
    this.customerMarkView = customerMarkView;
    this.customerUserInfo = customerUserInfo;
    this.lineView = lineView;
    this.passView = passView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasCustomCustomerCarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasCustomCustomerCarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; attaching happens separately below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.saas_custom_customer_car_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasCustomCustomerCarViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below relies on.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the constructor, so the
    // statements after the block run only on failure.
    missingId: {
      id = R.id.arrow_view;
      NightImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.car_arrow;
      NightImageView carArrow = ViewBindings.findChildViewById(rootView, id);
      if (carArrow == null) {
        break missingId;
      }

      id = R.id.car_state;
      NightTextView carState = ViewBindings.findChildViewById(rootView, id);
      if (carState == null) {
        break missingId;
      }

      id = R.id.car_state_root;
      RelativeLayout carStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (carStateRoot == null) {
        break missingId;
      }

      id = R.id.car_state_title;
      NightTextView carStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (carStateTitle == null) {
        break missingId;
      }

      id = R.id.customer_add_view;
      NightTextView customerAddView = ViewBindings.findChildViewById(rootView, id);
      if (customerAddView == null) {
        break missingId;
      }

      id = R.id.customer_car_info;
      NightTextView customerCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerCarInfo == null) {
        break missingId;
      }

      id = R.id.customer_car_license;
      TextView customerCarLicense = ViewBindings.findChildViewById(rootView, id);
      if (customerCarLicense == null) {
        break missingId;
      }

      id = R.id.customer_mark_view;
      View customerMarkView = ViewBindings.findChildViewById(rootView, id);
      if (customerMarkView == null) {
        break missingId;
      }

      id = R.id.customer_user_info;
      NightTextView customerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerUserInfo == null) {
        break missingId;
      }

      id = R.id.line_view;
      NightView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pass_view;
      NightImageView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast happens here, after the
      // child checks.
      return new SaasCustomCustomerCarViewLayoutBinding((NightConstraintLayout) rootView, arrowView,
          carArrow, carState, carStateRoot, carStateTitle, customerAddView, customerCarInfo,
          customerCarLicense, customerMarkView, customerUserInfo, lineView, passView);
    }
    // For example, if car_state is absent, id was last set to R.id.car_state, so the message ends
    // with that view's resource name; later lookups never run, so only the first absent view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
