/*
 * Binds the item_select_car_user layout: a NightConstraintLayout root holding an add icon, a
 * name/mobile NightTextView and a plain add View. Both inflate overloads delegate to bind, after
 * optionally attaching the view to the parent. bind looks up the three children in turn and
 * constructs the binding only when all exist. It has the same shape as ItemSelectAppointBinding
 * without the number label, and both look up R.id.iv_add and R.id.view_add.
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemSelectCarUserBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final NightTextView tvNameMobile;

  @NonNull
  public final View viewAdd;

  private ItemSelectCarUserBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull NightTextView tvNameMobile, @NonNull View viewAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvNameMobile = tvNameMobile;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when requested. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_select_car_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCarUserBinding bind(@NonNull View rootView) {
    // Lookup order is ivAdd, tvNameMobile, viewAdd. id always names the lookup that ran last,
    // which is the missing one when the block is left by break.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_name_mobile;
      NightTextView tvNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMobile == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // Runs only after all three children were found. A root that is not a NightConstraintLayout
      // throws ClassCastException here.
      return new ItemSelectCarUserBinding((NightConstraintLayout) rootView, ivAdd, tvNameMobile,
          viewAdd);
    }
    // Example: if only view_add is absent, id is R.id.view_add here and the thrown message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
