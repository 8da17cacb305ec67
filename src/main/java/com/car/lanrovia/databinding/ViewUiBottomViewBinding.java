/*
 * Holds the bottom bar layout and its six required children (a list, a shadow image, two text
 * views, a plain view and an inner ConstraintLayout) as final fields. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks the children in a fixed order and
 * throws on the first one that is absent. The root is cast to ConstraintLayout without a check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUiBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout vinCarInfoLayout;

  private ViewUiBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull ImageView imageViewShadow,
      @NonNull TextView tvCarInfo, @NonNull TextView tvVin, @NonNull View view,
      @NonNull ConstraintLayout vinCarInfoLayout) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.imageViewShadow = imageViewShadow;
    this.tvCarInfo = tvCarInfo;
    this.tvVin = tvVin;
    this.view = view;
    this.vinCarInfoLayout = vinCarInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag says; parent only shapes LayoutParams
    // here, and the explicit addView below does any attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131493635, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296519;
      // The order of these lookups only decides which ID is reported when several children are
      // missing: the first absent one wins.
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = 2131297204;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = 2131298750;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = 2131299074;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = 2131299166;
      // Declared as plain View, so any widget type carrying this ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131299267;
      ConstraintLayout vinCarInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinCarInfoLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked and runs after all children are found, so a root
      // of the wrong type fails here rather than in a lookup.
      return new ViewUiBottomViewBinding((ConstraintLayout) rootView, bottomRecyclerView,
          imageViewShadow, tvCarInfo, tvVin, view, vinCarInfoLayout);
    }
    // id still holds the ID whose lookup returned null, so the resource name in the message
    // identifies that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
