/*
 * Wraps one inflated select-item row and exposes typed references to its five children: an
 * accumulation widget, a business type label, a checkbox image, a name label and a price label.
 * Both inflate methods build the row from its layout and pass it to bind. bind looks each child up
 * by id and either returns a binding holding all of them or throws.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.view.CustomAccumulationView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasAddProjectSelectItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final CustomAccumulationView accumulation;

  @NonNull
  public final NightTextView businessTypeName;

  @NonNull
  public final NightImageView checkbox;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final TextView priceView;

  private SaasAddProjectSelectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull CustomAccumulationView accumulation, @NonNull NightTextView businessTypeName,
      @NonNull NightImageView checkbox, @NonNull NightTextView name, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.accumulation = accumulation;
    this.businessTypeName = businessTypeName;
    this.checkbox = checkbox;
    this.name = name;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasAddProjectSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasAddProjectSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.saas_add_project_select_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasAddProjectSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accumulation;
      CustomAccumulationView accumulation = ViewBindings.findChildViewById(rootView, id);
      if (accumulation == null) {
        break missingId;
      }

      id = R.id.business_type_name;
      NightTextView businessTypeName = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeName == null) {
        break missingId;
      }

      // The checkbox id comes from the appcompat library's R class rather than the app's own, so
      // the layout must use that id name for the lookup to succeed.
      id = androidx.appcompat.R.id.checkbox;
      NightImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast assumes a NightConstraintLayout root; any other root type throws
      // ClassCastException even when all five children were found.
      return new SaasAddProjectSelectItemBinding((NightConstraintLayout) rootView, accumulation,
          businessTypeName, checkbox, name, priceView);
    }
    // Only the first absent view in lookup order is reported: with name and priceView both
    // missing, the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
