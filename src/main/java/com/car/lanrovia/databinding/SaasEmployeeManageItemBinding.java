/*
 * Binds the saas_employee_manage_item layout to typed references. inflate builds the view tree and
 * passes its root to bind, which finds six required child views by id and hands them, together
 * with the root, to the private constructor. Callers then use the public final fields and getRoot
 * instead of repeated findViewById calls.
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
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.switchCompat.CustomSwitchCompat;

public final class SaasEmployeeManageItemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightImageView edit;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final NightTextView numberView;

  @NonNull
  public final NightTextView optionView;

  @NonNull
  public final NightTextView positionView;

  @NonNull
  public final CustomSwitchCompat switchCompat;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private SaasEmployeeManageItemBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightImageView edit, @NonNull NightTextView nameView,
      @NonNull NightTextView numberView, @NonNull NightTextView optionView,
      @NonNull NightTextView positionView, @NonNull CustomSwitchCompat switchCompat) {
    this.rootView = rootView;
    this.edit = edit;
    this.nameView = nameView;
    this.numberView = numberView;
    this.optionView = optionView;
    this.positionView = positionView;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasEmployeeManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasEmployeeManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own top view, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.saas_employee_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasEmployeeManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id still holds the missing view's
    // id. Lookups run in the order shown, and only the first missing view is reported.
    missingId: {
      id = R.id.edit;
      NightImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.optionView;
      NightTextView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.positionView;
      NightTextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      CustomSwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NightLinearLayout; any other type
      // throws ClassCastException instead of the missing-view error.
      return new SaasEmployeeManageItemBinding((NightLinearLayout) rootView, edit, nameView,
          numberView, optionView, positionView, switchCompat);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name, so if
    // edit, nameView and numberView exist but optionView does not, the message names optionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
