/*
 * Holds typed references to the four child views of the item_pop_car1 layout, which are two images
 * and two night-mode text views under a NightConstraintLayout root. inflate creates the layout and
 * delegates to bind, which searches for the children one after another. bind returns the finished
 * holder only after all four are found. Any child that is not present aborts bind with a
 * NullPointerException carrying that child's resource name.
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

public final class ItemPopCar1Binding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCurrentIcon;

  @NonNull
  public final NightTextView tvCarInfo;

  @NonNull
  public final NightTextView tvCarName;

  private ItemPopCar1Binding(@NonNull NightConstraintLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivCurrentIcon, @NonNull NightTextView tvCarInfo,
      @NonNull NightTextView tvCarName) {
    this.rootView = rootView;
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
  public static ItemPopCar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind below receives the item
    // root even when a parent is given. The parent then only shapes its layout params.
    View root = inflater.inflate(R.layout.item_pop_car1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCar1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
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

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before a root of the wrong type could raise ClassCastException.
      return new ItemPopCar1Binding((NightConstraintLayout) rootView, ivCar, ivCurrentIcon,
          tvCarInfo, tvCarName);
    }
    // Trace: if iv_car and iv_current_icon resolve but tv_car_info does not, id equals
    // R.id.tv_car_info at the break, and the message ends with that entry's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
