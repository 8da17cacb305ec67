/*
 * Binds the item_select_poster_brand layout: a NightConstraintLayout root with an add icon, a
 * brand image, a brand-name label and a plain add View. Inflating through either overload ends in
 * bind, which finds four children and reuses the cast root for two fields. The root is stored
 * privately as root and also exposed publicly as rootView, so getRoot and rootView return the same
 * object.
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

public final class ItemSelectPosterBrandBinding implements ViewBinding {
  /**
   * Backs getRoot, and is set from the same cast root as the public rootView field.
   */
  @NonNull
  private final NightConstraintLayout root;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBrand;

  /**
   * Public alias of the root, so code holding the binding can reach the root layout here or
   * through getRoot.
   */
  @NonNull
  public final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView tvBrandName;

  @NonNull
  public final View viewAdd;

  private ItemSelectPosterBrandBinding(@NonNull NightConstraintLayout root,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBrand,
      @NonNull NightConstraintLayout rootView, @NonNull NightTextView tvBrandName,
      @NonNull View viewAdd) {
    this.root = root;
    this.ivAdd = ivAdd;
    this.ivBrand = ivBrand;
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectPosterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPosterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_poster_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPosterBrandBinding bind(@NonNull View rootView) {
    // Inside bind, the parameter rootView is the raw View, distinct from the field of the same
    // name. Lookups run iv_add, iv_brand, tv_brand_name, then view_add.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // The cast sits between lookups, so it runs only after iv_add and iv_brand were found. A
      // root of another type throws ClassCastException here, before the remaining lookups.
      NightConstraintLayout rootLayout = (NightConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      NightTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // rootLayout is passed twice: once for the private root and once for the public rootView.
      return new ItemSelectPosterBrandBinding(rootLayout, ivAdd, ivBrand,
          rootLayout, tvBrandName, viewAdd);
    }
    // Example: with iv_brand absent the block is left after the second lookup, the root is never
    // cast, and the message names the full resource name of R.id.iv_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
