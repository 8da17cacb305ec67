/*
 * Binds the item_menu_layout layout, a ConstraintLayout with an ImageView and a TextView, to typed
 * fields. inflate builds the tree and bind looks up both children by ID. A missing one ends in a
 * NullPointerException naming it, so callers never receive a binding with null fields.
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

public final class ItemMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView tvCarModelName;

  private ItemMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemLogo,
      @NonNull TextView tvCarModelName) {
    this.rootView = rootView;
    this.itemLogo = itemLogo;
    this.tvCarModelName = tvCarModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so addView below can do it only when asked; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is checked before the text view, so if both are missing only item_logo is
      // reported.
      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.tv_car_model_name;
      TextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModelName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new ItemMenuLayoutBinding((ConstraintLayout) rootView, itemLogo, tvCarModelName);
    }
    // id is the ID whose lookup failed, converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
