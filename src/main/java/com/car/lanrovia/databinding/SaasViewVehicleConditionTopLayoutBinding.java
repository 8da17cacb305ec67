/*
 * Inflates the saas_view_vehicle_condition_top_layout resource and keeps typed references to ten
 * of its child views and to its root, so callers read fields instead of repeating view lookups.
 * Both inflate overloads end in bind, which looks up every required id in a fixed order and builds
 * the instance only when all of them are found. The first id that cannot be found stops the lookup
 * and is reported by resource name in a NullPointerException. Every field is final, so a binding's
 * references never change after construction.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class SaasViewVehicleConditionTopLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightImageView arrow;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final NightImageView iconArrow;

  @NonNull
  public final NightTextView itemName;

  @NonNull
  public final NightView lineView;

  @NonNull
  public final View markView;

  @NonNull
  public final NightTextView orderTime;

  @NonNull
  public final NightTextView timeAndMileage;

  @NonNull
  public final LinearLayout timeAndMileageLayout;

  /**
   * Not a child lookup: bind stores the root view itself here, so topLayout and getRoot return the
   * same object.
   */
  @NonNull
  public final NightConstraintLayout topLayout;

  @NonNull
  public final NightTextView userInfo;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private SaasViewVehicleConditionTopLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightImageView arrow, @NonNull TextView carLicense,
      @NonNull NightImageView iconArrow, @NonNull NightTextView itemName,
      @NonNull NightView lineView, @NonNull View markView, @NonNull NightTextView orderTime,
      @NonNull NightTextView timeAndMileage, @NonNull LinearLayout timeAndMileageLayout,
      @NonNull NightConstraintLayout topLayout, @NonNull NightTextView userInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.carLicense = carLicense;
    this.iconArrow = iconArrow;
    this.itemName = itemName;
    this.lineView = lineView;
    this.markView = markView;
    this.orderTime = orderTime;
    this.timeAndMileage = timeAndMileage;
    this.timeAndMileageLayout = timeAndMileageLayout;
    this.topLayout = topLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewVehicleConditionTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewVehicleConditionTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.saas_view_vehicle_condition_top_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasViewVehicleConditionTopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when the block is left by break, it still names the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips construction. Because
    // lookups run in this order, only the first missing id is reported; for example, if arrow is
    // found but car_license is not, id equals R.id.car_license at the break.
    missingId: {
      id = R.id.arrow;
      NightImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.car_license;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      NightImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.item_name;
      NightTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line_view;
      NightView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.order_time;
      NightTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.time_and_mileage;
      NightTextView timeAndMileage = ViewBindings.findChildViewById(rootView, id);
      if (timeAndMileage == null) {
        break missingId;
      }

      id = R.id.time_and_mileage_layout;
      LinearLayout timeAndMileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAndMileageLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this view can never be missing; a root of any
      // other type fails here with a ClassCastException.
      NightConstraintLayout topLayout = (NightConstraintLayout) rootView;

      id = R.id.user_info;
      NightTextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new SaasViewVehicleConditionTopLayoutBinding((NightConstraintLayout) rootView, arrow,
          carLicense, iconArrow, itemName, lineView, markView, orderTime, timeAndMileage,
          timeAndMileageLayout, topLayout, userInfo);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
