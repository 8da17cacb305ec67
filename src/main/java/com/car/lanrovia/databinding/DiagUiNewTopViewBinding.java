/*
 * Holds typed references to the views of the diag_ui_new_top_view layout: a ConstraintLayout root
 * holding two nested ConstraintLayouts, a TitleBar, a LinearLayout, four image views and four text
 * views. Callers get an instance from inflate, which builds the layout and then calls bind, or
 * from bind on a view tree inflated elsewhere. bind looks up all twelve child views by id and
 * throws a NullPointerException naming the first absent one, so a constructed binding has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class DiagUiNewTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carInfoView;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivVci;

  @NonNull
  public final ImageView ivVoltage;

  @NonNull
  public final LinearLayout llStatusView;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DiagUiNewTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carInfoView, @NonNull ConstraintLayout infoView,
      @NonNull ImageView ivBrand, @NonNull ImageView ivNetwork, @NonNull ImageView ivVci,
      @NonNull ImageView ivVoltage, @NonNull LinearLayout llStatusView,
      @NonNull TitleBar titleView, @NonNull TextView tvBrand, @NonNull TextView tvCarInfo,
      @NonNull TextView tvVin, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.carInfoView = carInfoView;
    this.infoView = infoView;
    this.ivBrand = ivBrand;
    this.ivNetwork = ivNetwork;
    this.ivVci = ivVci;
    this.ivVoltage = ivVoltage;
    this.llStatusView = llStatusView;
    this.titleView = titleView;
    this.tvBrand = tvBrand;
    this.tvCarInfo = tvCarInfo;
    this.tvVin = tvVin;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagUiNewTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagUiNewTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout params and the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.diag_ui_new_top_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagUiNewTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: a failed lookup breaks out with id still set to the view not found and
    // skips the constructor; getting through the block without a break returns the binding.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent, the error names only the
      // first one in this sequence.
      id = R.id.carInfoView;
      ConstraintLayout carInfoView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoView == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivNetwork;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.ivVci;
      ImageView ivVci = ViewBindings.findChildViewById(rootView, id);
      if (ivVci == null) {
        break missingId;
      }

      id = R.id.ivVoltage;
      ImageView ivVoltage = ViewBindings.findChildViewById(rootView, id);
      if (ivVoltage == null) {
        break missingId;
      }

      id = R.id.llStatusView;
      LinearLayout llStatusView = ViewBindings.findChildViewById(rootView, id);
      if (llStatusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvVin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new DiagUiNewTopViewBinding((ConstraintLayout) rootView, carInfoView, infoView, ivBrand,
          ivNetwork, ivVci, ivVoltage, llStatusView, titleView, tvBrand, tvCarInfo, tvVin,
          tvVoltage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/tvVin for a missing tvVin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
