/*
 * Wraps the item_view_select_control_unit layout, whose root is a single NightTextView. The root
 * itself is exposed both through getRoot() and as itemTextView. No child lookups are made, so the
 * only failures are a null view or a root of another type.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.util.Objects;

public final class ItemViewSelectControlUnitBinding implements ViewBinding {
  @NonNull
  @SuppressWarnings("NullableProblems")
  private final NightTextView rootView;

  @NonNull
  public final NightTextView itemTextView;

  private ItemViewSelectControlUnitBinding(@NonNull NightTextView rootView,
      @NonNull NightTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public NightTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSelectControlUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSelectControlUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_select_control_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSelectControlUnitBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView" before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a NightTextView.
    NightTextView itemTextView = (NightTextView) rootView;

    // rootView and itemTextView receive the same reference.
    return new ItemViewSelectControlUnitBinding((NightTextView) rootView, itemTextView);
  }
}
