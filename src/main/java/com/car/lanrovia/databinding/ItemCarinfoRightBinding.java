/*
 * Binds the item_carinfo_right layout, which has two image views and a name text view. Both
 * inflate overloads inflate without attaching, attach by hand when asked, and then pass the root
 * to bind. bind looks up the three children in order, throws on the first one that is missing, and
 * otherwise builds the binding around the root cast to ConstraintLayout.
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

public final class ItemCarinfoRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectData2;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView tvName;

  private ItemCarinfoRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectData2, @NonNull ImageView selected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectData2 = ivSelectData2;
    this.selected = selected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarinfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is attached only when attachToParent is true, and that needs a non-null
   * parent; the inflate call itself never attaches, so the root is never added twice.
   */
  @NonNull
  public static ItemCarinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carinfo_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarinfoRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_select_data2;
      ImageView ivSelectData2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectData2 == null) {
        break missingId;
      }

      // This id comes from the Material components library's R class, not the app's R. The lookup
      // therefore matches a child that was given that library id in the layout.
      id = com.google.android.material.R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null, so none of the public
      // fields can be null.
      return new ItemCarinfoRightBinding((ConstraintLayout) rootView, ivSelectData2, selected,
          tvName);
    }
    // The id variable still holds the id whose lookup failed, and that id is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
