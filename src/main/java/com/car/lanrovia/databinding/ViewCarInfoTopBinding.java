/*
 * Binds a top info layout with a LinearLayout root, holding one ImageView and five TextViews as
 * public final fields. Callers either go through inflate, which inflates the layout and forwards
 * its root to bind, or call bind on an existing view. bind checks the six children in order and
 * throws on the first one that is absent.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCarInfoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBrand;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView tvChangeCar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView vin;

  private ViewCarInfoTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBrand,
      @NonNull TextView info, @NonNull TextView tvChangeCar, @NonNull TextView tvFeedback,
      @NonNull TextView tvService, @NonNull TextView vin) {
    this.rootView = rootView;
    this.iconBrand = iconBrand;
    this.info = info;
    this.tvChangeCar = tvChangeCar;
    this.tvFeedback = tvFeedback;
    this.tvService = tvService;
    this.vin = vin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching, and makes the returned view
    // the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(2131493611, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if iconBrand and info resolve but tvChangeCar does not, the
    // break leaves id at that view's value and the message names it.
    missingId: {
      id = 2131297161;
      ImageView iconBrand = ViewBindings.findChildViewById(rootView, id);
      if (iconBrand == null) {
        break missingId;
      }

      // This ID comes from the imported R class rather than a numeric literal; the null check
      // treats it like any other.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = 2131298770;
      TextView tvChangeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCar == null) {
        break missingId;
      }

      id = 2131298853;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = 2131299005;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = 2131299264;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ViewCarInfoTopBinding((LinearLayout) rootView, iconBrand, info, tvChangeCar,
          tvFeedback, tvService, vin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
