/*
 * Binds one dropdown option cell, pairing its image and title text under a LinearLayout root.
 * Callers can inflate a fresh cell or call bind on an existing view; both paths end in the same
 * checked lookups, and the returned holder's fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DropdownOptionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final TextView tvTitle;

  private DropdownOptionCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout_ attributes against it, while
    // attachToRoot false keeps the returned view the cell root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dropdown_option_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownOptionCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DropdownOptionCellBinding((LinearLayout) rootView, ivPop, tvTitle);
    }
    // getResourceName itself throws Resources.NotFoundException if the failing id has no entry in
    // the root's resources, replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
