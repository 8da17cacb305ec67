/*
 * Binds the item_pop_car layout, whose NightConstraintLayout root is exposed both through
 * getRoot() and as carItemRoot and holds two images and two night-mode text views. Callers either
 * inflate through the overloads, which route the fresh view into bind, or call bind on an existing
 * view. Either way every field is resolved once and then stays fixed. bind ends with a
 * NullPointerException as soon as a required child is not found.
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

public final class ItemPopCarBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by searching children.
   */
  @NonNull
  public final NightConstraintLayout carItemRoot;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCurrentIcon;

  @NonNull
  public final NightTextView tvCarInfo;

  @NonNull
  public final NightTextView tvCarName;

  private ItemPopCarBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightConstraintLayout carItemRoot, @NonNull ImageView ivCar,
      @NonNull ImageView ivCurrentIcon, @NonNull NightTextView tvCarInfo,
      @NonNull NightTextView tvCarName) {
    this.rootView = rootView;
    this.carItemRoot = carItemRoot;
    this.ivCar = ivCar;
    this.ivCurrentIcon = ivCurrentIcon;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the same inflate-then-attach pattern: the layout root, not the parent, is what
    // bind receives, and it is added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_pop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a NightConstraintLayout fails
      // with ClassCastException even when children are also missing.
      NightConstraintLayout carItemRoot = (NightConstraintLayout) rootView;

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_current_icon;
      ImageView ivCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      NightTextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      NightTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      return new ItemPopCarBinding((NightConstraintLayout) rootView, carItemRoot, ivCar,
          ivCurrentIcon, tvCarInfo, tvCarName);
    }
    // Example: with every child but tv_car_name present, the last assignment to id is
    // R.id.tv_car_name. getResourceName turns that into the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
