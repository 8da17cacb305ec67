/*
 * Binds the item_area_menu layout: a ConstraintLayout root, exposed again as menuItemLayout, plus
 * one required tv_menu_item_name text view. inflate creates the view tree and hands it to bind.
 * bind casts the root, then searches its descendants for the text view. It either builds the
 * binding or throws a NullPointerException that names the id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemAreaMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final TextView tvMenuItemName;

  private ItemAreaMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuItemLayout, @NonNull TextView tvMenuItemName) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
    this.tvMenuItemName = tvMenuItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when the child exists.
      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_menu_item_name;
      // The search covers only the root's descendants, so this id must sit on a child and not on
      // the root.
      TextView tvMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemName == null) {
        break missingId;
      }

      return new ItemAreaMenuBinding((ConstraintLayout) rootView, menuItemLayout, tvMenuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
