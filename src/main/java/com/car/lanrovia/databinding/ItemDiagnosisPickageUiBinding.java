/*
 * Holds references to the views of the item_diagnosis_pickage_ui layout. inflate builds the tree
 * and passes it to bind, which checks each required child by id in order and hands them to the
 * private constructor, or throws naming the first one missing. The root ConstraintLayout doubles
 * as the diagBackground field, so getRoot and diagBackground return the same object.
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

import cn.selranix.youshengpad2.common.view.ProgressButton;

public final class ItemDiagnosisPickageUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because both are set from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout diagBackground;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivShowmore;

  /**
   * Typed as the ProgressButton class, so the view at progress_button must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final TextView tvUpdateWarm;

  @NonNull
  public final TextView tvVersion;

  private ItemDiagnosisPickageUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout diagBackground, @NonNull ImageView ivBrand,
      @NonNull ImageView ivShowmore, @NonNull ProgressButton progressButton,
      @NonNull TextView tvContent, @NonNull TextView tvPackageName, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvUpdateState, @NonNull TextView tvUpdateWarm,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.diagBackground = diagBackground;
    this.ivBrand = ivBrand;
    this.ivShowmore = ivShowmore;
    this.progressButton = progressButton;
    this.tvContent = tvContent;
    this.tvPackageName = tvPackageName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUpdateState = tvUpdateState;
    this.tvUpdateWarm = tvUpdateWarm;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosisPickageUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosisPickageUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of the parent, and the parent is
    // still used to build layout params. attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_diagnosis_pickage_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosisPickageUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not searched for, so diagBackground can never be the missing view. The
      // cast runs before any lookup, so a root of another type fails with ClassCastException at
      // once.
      ConstraintLayout diagBackground = (ConstraintLayout) rootView;

      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.iv_showmore;
      ImageView ivShowmore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowmore == null) {
        break missingId;
      }

      id = R.id.progress_button;
      // The generic lookup result is cast to ProgressButton on assignment, so a view of another
      // class with this id throws ClassCastException instead of breaking out.
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.tv_update_warm;
      TextView tvUpdateWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWarm == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ItemDiagnosisPickageUiBinding((ConstraintLayout) rootView, diagBackground, ivBrand,
          ivShowmore, progressButton, tvContent, tvPackageName, tvSize, tvTime, tvUpdateState,
          tvUpdateWarm, tvVersion);
    }
    // For example, with iv_brand and iv_showmore present but no progress_button, id holds
    // R.id.progress_button and the message names that entry; the text views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
