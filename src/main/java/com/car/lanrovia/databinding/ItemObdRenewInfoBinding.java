/*
 * Holds typed references to the views of the item_obd_renew_info layout, whose root is a
 * ConstraintLayout with ten required child views. Both inflate overloads end in bind. bind looks
 * up every child by ID and calls the private constructor only when all ten are found, so a binding
 * never holds a null field. The fields are final and set once, so a binding stays tied to the one
 * view tree it was built from.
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

public final class ItemObdRenewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edtTimeSearch;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivObdIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvObdName;

  @NonNull
  public final TextView tvOutData;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewNext;

  private ItemObdRenewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edtTimeSearch, @NonNull ImageView ivNext, @NonNull ImageView ivObdIcon,
      @NonNull ImageView ivSelect, @NonNull TextView tvIcon, @NonNull TextView tvObdName,
      @NonNull TextView tvOutData, @NonNull TextView tvPrice, @NonNull View viewMiddle,
      @NonNull View viewNext) {
    this.rootView = rootView;
    this.edtTimeSearch = edtTimeSearch;
    this.ivNext = ivNext;
    this.ivObdIcon = ivObdIcon;
    this.ivSelect = ivSelect;
    this.tvIcon = tvIcon;
    this.tvObdName = tvObdName;
    this.tvOutData = tvOutData;
    this.tvPrice = tvPrice;
    this.viewMiddle = viewMiddle;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's XML
   * layout_* attributes are not applied until some parent adds it with its own params.
   */
  @NonNull
  public static ItemObdRenewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdRenewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params from the XML
    // while the flag below decides about attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_obd_renew_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in field order and sets id before each lookup, so a break leaves id
   * naming the first absent view. For example, if iv_obd_icon is missing, the two earlier lookups
   * succeed and the exception names iv_obd_icon. rootView must be a ConstraintLayout or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static ItemObdRenewInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.edtTimeSearch;
      TextView edtTimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtTimeSearch == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_obd_icon;
      ImageView ivObdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivObdIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_obd_name;
      TextView tvObdName = ViewBindings.findChildViewById(rootView, id);
      if (tvObdName == null) {
        break missingId;
      }

      id = R.id.tv_out_data;
      TextView tvOutData = ViewBindings.findChildViewById(rootView, id);
      if (tvOutData == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      return new ItemObdRenewInfoBinding((ConstraintLayout) rootView, edtTimeSearch, ivNext,
          ivObdIcon, ivSelect, tvIcon, tvObdName, tvOutData, tvPrice, viewMiddle, viewNext);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
