/*
 * Binds the saas_view_vehicle_condition_screen_shot_detail_check_item layout to final fields. Its
 * top LinearLayout is exposed twice, as the root and as checkLayout. Both inflate methods delegate
 * to bind. bind checks the five children by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class SaasViewVehicleConditionScreenShotDetailCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkName;

  @NonNull
  public final TextView stateWarning;

  @NonNull
  public final LinearLayout stateWarningLayout;

  @NonNull
  public final TextView subCheckName;

  @NonNull
  public final TextView warningNum;

  private SaasViewVehicleConditionScreenShotDetailCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull TextView checkName,
      @NonNull TextView stateWarning, @NonNull LinearLayout stateWarningLayout,
      @NonNull TextView subCheckName, @NonNull TextView warningNum) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkName = checkName;
    this.stateWarning = stateWarning;
    this.stateWarningLayout = stateWarningLayout;
    this.subCheckName = subCheckName;
    this.warningNum = warningNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewVehicleConditionScreenShotDetailCheckItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewVehicleConditionScreenShotDetailCheckItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item itself. bind needs that, because it
    // casts this view to LinearLayout.
    View root = inflater.inflate(R.layout.saas_view_vehicle_condition_screen_shot_detail_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasViewVehicleConditionScreenShotDetailCheckItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // checkLayout is the root itself, so it needs no lookup and can never be the missing id. If
      // the root is not a LinearLayout, this cast throws ClassCastException before any lookup
      // runs.
      LinearLayout checkLayout = (LinearLayout) rootView;

      id = R.id.checkName;
      TextView checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.state_warning;
      TextView stateWarning = ViewBindings.findChildViewById(rootView, id);
      if (stateWarning == null) {
        break missingId;
      }

      id = R.id.state_warning_layout;
      LinearLayout stateWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateWarningLayout == null) {
        break missingId;
      }

      id = R.id.sub_check_name;
      TextView subCheckName = ViewBindings.findChildViewById(rootView, id);
      if (subCheckName == null) {
        break missingId;
      }

      id = R.id.warningNum;
      TextView warningNum = ViewBindings.findChildViewById(rootView, id);
      if (warningNum == null) {
        break missingId;
      }

      return new SaasViewVehicleConditionScreenShotDetailCheckItemBinding((LinearLayout) rootView,
          checkLayout, checkName, stateWarning, stateWarningLayout, subCheckName, warningNum);
    }
    // id holds the lookup that broke out of the block. For example, it is R.id.warningNum when the
    // first four children exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
