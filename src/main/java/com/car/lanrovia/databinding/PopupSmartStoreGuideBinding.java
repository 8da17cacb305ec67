/*
 * Binds the popup_smart_store_guide layout, a LinearLayout holding a close image and a ViewPager.
 * Both inflate methods end in bind, which requires both children and throws naming the first one
 * missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;

public final class PopupSmartStoreGuideBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final ViewPager vpGuide;

  private PopupSmartStoreGuideBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmartStoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmartStoreGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_smart_store_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmartStoreGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_close is checked first, so if both children are absent the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type throws
      // ClassCastException here.
      return new PopupSmartStoreGuideBinding((LinearLayout) rootView, ivClose, vpGuide);
    }
    // The message ends with a name of the form package:id/vp_guide when the pager is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
