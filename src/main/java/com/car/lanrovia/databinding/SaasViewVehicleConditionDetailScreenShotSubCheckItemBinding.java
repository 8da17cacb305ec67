/*
 * Binds the five child views of the saas_view_vehicle_condition_detail_screen_shot_sub_check_item
 * layout, whose top view is a ConstraintLayout, to final fields. Both inflate methods end in bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateWarning;

  @NonNull
  public final LinearLayout stateWarningLayout;

  @NonNull
  public final TextView subCheckContent;

  @NonNull
  public final TextView subCheckName;

  private SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView stateIcon,
      @NonNull TextView stateWarning, @NonNull LinearLayout stateWarningLayout,
      @NonNull TextView subCheckContent, @NonNull TextView subCheckName) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.stateWarning = stateWarning;
    this.stateWarningLayout = stateWarningLayout;
    this.subCheckContent = subCheckContent;
    this.subCheckName = subCheckName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item itself and the parent only supplies
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.saas_view_vehicle_condition_detail_screen_shot_sub_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These state and sub_check_name ids are the same ones the full screenshot binding looks up.
      // The search covers only this item's rootView, so each inflated item binding gets its own
      // views.
      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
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

      id = R.id.subCheckContent;
      TextView subCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (subCheckContent == null) {
        break missingId;
      }

      id = R.id.sub_check_name;
      TextView subCheckName = ViewBindings.findChildViewById(rootView, id);
      if (subCheckName == null) {
        break missingId;
      }

      return new SaasViewVehicleConditionDetailScreenShotSubCheckItemBinding((ConstraintLayout) rootView,
          stateIcon, stateWarning, stateWarningLayout, subCheckContent, subCheckName);
    }
    // id still holds the value that broke out of the block. For example, it is
    // R.id.subCheckContent when the first three lookups succeed and the fourth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
