/*
 * Inflates the select_control_unit_item_layout resource and binds its icon and text view, with its
 * CustomLinearLayout root, to final fields. The inflate overloads pass the inflated root to bind,
 * which finds the two children by id. A missing child ends bind with a NullPointerException naming
 * that id. The root itself is exposed twice, through getRoot and the layout field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.dataFlowTest.widget.CustomLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SelectControlUnitItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomLinearLayout layout;

  @NonNull
  public final NightTextView textView;

  private SelectControlUnitItemLayoutBinding(@NonNull CustomLinearLayout rootView,
      @NonNull ImageView icon, @NonNull CustomLinearLayout layout,
      @NonNull NightTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectControlUnitItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectControlUnitItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root; attaching happens after, and
    // only if requested.
    View root = inflater.inflate(R.layout.select_control_unit_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectControlUnitItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up, so it cannot be missing; a root of
      // another type throws a ClassCastException.
      CustomLinearLayout layout = (CustomLinearLayout) rootView;

      id = R.id.text_view;
      NightTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SelectControlUnitItemLayoutBinding((CustomLinearLayout) rootView, icon, layout,
          textView);
    }
    // Gives the message the resource name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
