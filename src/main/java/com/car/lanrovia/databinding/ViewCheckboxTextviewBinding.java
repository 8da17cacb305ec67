/*
 * Binds a row layout with a LinearLayout root that pairs an ImageView with a TextView. inflate
 * produces the root and passes it to bind, which finds both children and throws if either is
 * absent.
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

public final class ViewCheckboxTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbIsSelect;

  @NonNull
  public final TextView tvEcuName;

  private ViewCheckboxTextviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbIsSelect,
      @NonNull TextView tvEcuName) {
    this.rootView = rootView;
    this.cbIsSelect = cbIsSelect;
    this.tvEcuName = tvEcuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the row's own root so bind can cast it; attaching happens
    // next, and only on request.
    View root = inflater.inflate(2131493612, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxTextviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the failure path reports exactly the view that was not
    // found; cbIsSelect is checked first, so if both are missing only it is named.
    missingId: {
      id = 2131296626;
      ImageView cbIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbIsSelect == null) {
        break missingId;
      }

      id = 2131298839;
      TextView tvEcuName = ViewBindings.findChildViewById(rootView, id);
      if (tvEcuName == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout.
      return new ViewCheckboxTextviewBinding((LinearLayout) rootView, cbIsSelect, tvEcuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
