/*
 * Maps the saas_project_manage_item layout onto typed fields: five text views, a switch and the
 * root layout. inflate creates the views and delegates to bind. bind looks up each child by id,
 * returns a binding only if all are found, and otherwise throws with the first missing id.
 * rootLayout is never looked up: bind reuses the root view for it, so rootLayout and getRoot()
 * refer to the same object.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.switchCompat.CustomSwitchCompat;

public final class SaasProjectManageItemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView businessType;

  @NonNull
  public final NightTextView costTimeView;

  @NonNull
  public final NightTextView optionView;

  @NonNull
  public final NightTextView priceView;

  /**
   * This is the same object as rootView, so a change made through either field affects the one
   * root layout.
   */
  @NonNull
  public final NightLinearLayout rootLayout;

  @NonNull
  public final CustomSwitchCompat switchCompat;

  @NonNull
  public final NightTextView titleView;

  private SaasProjectManageItemBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView businessType, @NonNull NightTextView costTimeView,
      @NonNull NightTextView optionView, @NonNull NightTextView priceView,
      @NonNull NightLinearLayout rootLayout, @NonNull CustomSwitchCompat switchCompat,
      @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.businessType = businessType;
    this.costTimeView = costTimeView;
    this.optionView = optionView;
    this.priceView = priceView;
    this.rootLayout = rootLayout;
    this.switchCompat = switchCompat;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasProjectManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasProjectManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_project_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasProjectManageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: businessType, costTimeView, optionView, priceView,
      // switchCompat, titleView. If priceView and switchCompat are both absent, for example, the
      // exception names only priceView.
      id = R.id.businessType;
      NightTextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.costTimeView;
      NightTextView costTimeView = ViewBindings.findChildViewById(rootView, id);
      if (costTimeView == null) {
        break missingId;
      }

      id = R.id.optionView;
      NightTextView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.priceView;
      NightTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it needs no lookup or null check. A root of
      // another type throws ClassCastException here, before switchCompat and titleView are
      // checked.
      NightLinearLayout rootLayout = (NightLinearLayout) rootView;

      id = R.id.switchCompat;
      CustomSwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // titleView is found through its R.id constant, like the other child views.
      id = R.id.title_view;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new SaasProjectManageItemBinding((NightLinearLayout) rootView, businessType, costTimeView,
          optionView, priceView, rootLayout, switchCompat, titleView);
    }
    // This line is reached only through a break, with id holding the resource id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
