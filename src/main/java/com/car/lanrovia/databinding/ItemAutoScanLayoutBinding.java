/*
 * Binds the item_auto_scan_layout layout: a ConstraintLayout root holding a diagnostic view, a
 * status icon, an operate container and three texts for control name, control status and
 * operation. inflate builds the tree and calls bind. bind walks the six required ids in a fixed
 * order, records each id before its lookup and stops at the first absent one, which it reports in
 * a NullPointerException by resource name. Once all six are found, the root is cast and every
 * field is filled, so callers can use each field without null checks.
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

public final class ItemAutoScanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a view of any class carrying diag_view satisfies bind.
   */
  @NonNull
  public final View diagView;

  @NonNull
  public final ImageView iconControlStatus;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView tvControlName;

  @NonNull
  public final TextView tvControlStatus;

  @NonNull
  public final TextView tvOperate;

  private ItemAutoScanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View diagView,
      @NonNull ImageView iconControlStatus, @NonNull LinearLayout operateView,
      @NonNull TextView tvControlName, @NonNull TextView tvControlStatus,
      @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.diagView = diagView;
    this.iconControlStatus = iconControlStatus;
    this.operateView = operateView;
    this.tvControlName = tvControlName;
    this.tvControlStatus = tvControlStatus;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoScanLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; if both diag_view and tv_operate are absent, only diag_view is
      // reported.
      id = R.id.diag_view;
      View diagView = ViewBindings.findChildViewById(rootView, id);
      if (diagView == null) {
        break missingId;
      }

      id = R.id.icon_control_status;
      ImageView iconControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconControlStatus == null) {
        break missingId;
      }

      id = R.id.operate_view;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.tv_control_name;
      TextView tvControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvControlName == null) {
        break missingId;
      }

      id = R.id.tv_control_status;
      TextView tvControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvControlStatus == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException even when every child is present.
      return new ItemAutoScanLayoutBinding((ConstraintLayout) rootView, diagView,
          iconControlStatus, operateView, tvControlName, tvControlStatus, tvOperate);
    }
    // Reached only through break, with id still holding its last assigned value, which is the
    // failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
