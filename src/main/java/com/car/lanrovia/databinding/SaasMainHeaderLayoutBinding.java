/*
 * Binds the main header layout, collecting four required children: a CustomOverView, an image, a
 * relative layout and a plain view. bind looks them up one at a time in a fixed order and stops at
 * the first one missing, so at most one missing id is reported per call. inflate creates the tree
 * and delegates to bind, and getRoot returns the LinearLayout at its top.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.saas.view.CustomOverView;

public final class SaasMainHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomOverView customOverview;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout receiveCarLayout;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View searchView;

  private SaasMainHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomOverView customOverview, @NonNull ImageView image1,
      @NonNull RelativeLayout receiveCarLayout, @NonNull View searchView) {
    this.rootView = rootView;
    this.customOverview = customOverview;
    this.image1 = image1;
    this.receiveCarLayout = receiveCarLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasMainHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message. If both the image and the search view are missing,
      // customOverview is found, image1 fails next, and its id is the one reported.
      id = 2131296783;
      CustomOverView customOverview = ViewBindings.findChildViewById(rootView, 2131296783);
      if (customOverview == null) {
        break missingId;
      }

      id = 2131297200;
      ImageView image1 = ViewBindings.findChildViewById(rootView, 2131297200);
      if (image1 == null) {
        break missingId;
      }

      id = 2131298088;
      RelativeLayout receiveCarLayout = ViewBindings.findChildViewById(rootView, 2131298088);
      if (receiveCarLayout == null) {
        break missingId;
      }

      id = 2131298290;
      View searchView = ViewBindings.findChildViewById(rootView, 2131298290);
      if (searchView == null) {
        break missingId;
      }

      // The root cast happens only once every child is found, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new SaasMainHeaderLayoutBinding((LinearLayout) rootView, customOverview, image1,
          receiveCarLayout, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
