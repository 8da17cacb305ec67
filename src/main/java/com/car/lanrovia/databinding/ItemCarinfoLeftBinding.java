/*
 * Binds the item_carinfo_left layout, a row with an image, a key text, a select text and a value
 * text. Callers inflate through either inflate overload, which both end in bind, or hand an
 * inflated view to bind directly. bind resolves the four children in a fixed order and then calls
 * the private constructor. One field, menuItemLayout, is the root itself rather than a separate
 * child, so it and getRoot return the same object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemCarinfoLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectData;

  /**
   * Holds the same object as rootView, because bind fills it from the root cast and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvValue;

  private ItemCarinfoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectData, @NonNull ConstraintLayout menuItemLayout,
      @NonNull TextView tvKey, @NonNull TextView tvSelect, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivSelectData = ivSelectData;
    this.menuItemLayout = menuItemLayout;
    this.tvKey = tvKey;
    this.tvSelect = tvSelect;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarinfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing null for parent with attachToParent false, as the one-argument overload does, inflates
   * the row without parent layout parameters; with attachToParent true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCarinfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carinfo_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarinfoLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_select_data;
      ImageView ivSelectData = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectData == null) {
        break missingId;
      }

      // No null check is needed here: the value is the root that was passed in, cast to
      // ConstraintLayout. A root of another type throws ClassCastException at this line, after
      // iv_select_data has already been found.
      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      // Lookups run top to bottom and stop at the first null, so if both tv_key and tv_value are
      // absent, the exception names tv_key.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemCarinfoLeftBinding((ConstraintLayout) rootView, ivSelectData, menuItemLayout,
          tvKey, tvSelect, tvValue);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the message
    // says which layout child is missing rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
