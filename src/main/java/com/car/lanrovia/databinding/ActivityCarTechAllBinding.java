/*
 * Gives typed access to the activity_car_tech_all layout: its ConstraintLayout root, a
 * NightImageView and a TitleBar. Both inflate overloads build the tree and pass the root to bind.
 * bind looks up the two children by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;

public final class ActivityCarTechAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView carListImage;

  @NonNull
  public final TitleBar topBar;

  private ActivityCarTechAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView carListImage, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.carListImage = carListImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTechAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTechAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root; attaching,
    // when requested, happens separately through addView.
    View root = inflater.inflate(R.layout.activity_car_tech_all, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTechAllBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Layout ids here are snake_case while the fields are camelCase: car_list_image becomes
      // carListImage and top_bar becomes topBar. Search the layout XML for the id form.
      id = R.id.car_list_image;
      NightImageView carListImage = ViewBindings.findChildViewById(rootView, id);
      if (carListImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCarTechAllBinding((ConstraintLayout) rootView, carListImage, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
