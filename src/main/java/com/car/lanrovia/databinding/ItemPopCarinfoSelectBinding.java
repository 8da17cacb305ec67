/*
 * Gives typed access to the item_pop_carinfo_select layout's image view and name text view beneath
 * a plain ConstraintLayout root. inflate builds the view and passes it to bind. bind finds both
 * children and returns the holder, or throws NullPointerException naming whichever child it failed
 * to find.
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

public final class ItemPopCarinfoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectData2;

  @NonNull
  public final TextView tvName;

  private ItemPopCarinfoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectData2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectData2 = ivSelectData2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCarinfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCarinfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the result is the layout's own root. When attachToParent is set,
    // the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_pop_carinfo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCarinfoSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // iv_select_data2 is checked before tv_name, so if both are absent the message names
      // iv_select_data2.
      id = R.id.iv_select_data2;
      ImageView ivSelectData2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectData2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemPopCarinfoSelectBinding((ConstraintLayout) rootView, ivSelectData2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
