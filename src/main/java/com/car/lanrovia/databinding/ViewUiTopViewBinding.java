/*
 * Holds a header layout with nine required children: four images, four plain text views and one
 * MarqueeTextView for the function path. Callers inflate it through an inflate overload, which
 * ends in bind, or call bind on a root they already have. bind searches for the children in a
 * fixed order, assigns each to a typed local, and constructs the holder only after all nine are
 * found. Otherwise it throws naming the first missing ID. The root is cast to ConstraintLayout
 * without a check.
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

import cn.selranix.youshengpad2.common.view.MarqueeTextView;

public final class ViewUiTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icVoltage;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final ImageView imageVciState;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvFunctionBackgroundPath;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final MarqueeTextView tvFunctionPath;

  @NonNull
  public final TextView tvVoltage;

  private ViewUiTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icVoltage,
      @NonNull ImageView imageBrand, @NonNull ImageView imageVciState,
      @NonNull ImageView imageViewShadow, @NonNull TextView tvBrandName,
      @NonNull TextView tvFunctionBackgroundPath, @NonNull TextView tvFunctionName,
      @NonNull MarqueeTextView tvFunctionPath, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.icVoltage = icVoltage;
    this.imageBrand = imageBrand;
    this.imageVciState = imageVciState;
    this.imageViewShadow = imageViewShadow;
    this.tvBrandName = tvBrandName;
    this.tvFunctionBackgroundPath = tvFunctionBackgroundPath;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionPath = tvFunctionPath;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attachToParent true goes through the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(2131493639, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fields and lookups follow the constructor's parameter order; this order also decides which
      // child is reported when more than one is missing.
      id = 2131297154;
      ImageView icVoltage = ViewBindings.findChildViewById(rootView, id);
      if (icVoltage == null) {
        break missingId;
      }

      id = 2131297205;
      ImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = 2131297213;
      ImageView imageVciState = ViewBindings.findChildViewById(rootView, id);
      if (imageVciState == null) {
        break missingId;
      }

      // Uses the same ID as imageViewShadow in ViewUiBottomViewBinding, so the two bindings share
      // one resource name for their shadow image.
      id = 2131297204;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = 2131298739;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = 2131298861;
      TextView tvFunctionBackgroundPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionBackgroundPath == null) {
        break missingId;
      }

      id = 2131298862;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = 2131298863;
      // findChildViewById returns the view under the declared type, so this child must really be a
      // MarqueeTextView, or the assignment throws a ClassCastException.
      MarqueeTextView tvFunctionPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionPath == null) {
        break missingId;
      }

      id = 2131299078;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Only reached when all nine lookups are non-null; rootView is cast to ConstraintLayout
      // without a check, so a root of another type throws here.
      return new ViewUiTopViewBinding((ConstraintLayout) rootView, icVoltage, imageBrand,
          imageVciState, imageViewShadow, tvBrandName, tvFunctionBackgroundPath, tvFunctionName,
          tvFunctionPath, tvVoltage);
    }
    // id still holds the failing lookup's ID, and its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
