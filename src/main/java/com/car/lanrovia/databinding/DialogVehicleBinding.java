/*
 * Binds the vehicle dialog layout, exposing its input view and two buttons as final fields of a
 * holder rooted at a LinearLayout. The three-argument inflate builds the tree, optionally adds it
 * to a parent, then delegates to bind. bind looks up each child by id in declaration order and
 * constructs the holder only once all three are found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.parkingwang.keyboard.view.InputView;

public final class DialogVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button switchCarType;

  private DialogVehicleBinding(@NonNull LinearLayout rootView, @NonNull InputView inputView,
      @NonNull Button ok, @NonNull Button switchCarType) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.ok = ok;
    this.switchCarType = switchCarType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root are dropped and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vehicle, parent, false);
    // attachToParent true with a null parent throws NullPointerException here; the single-argument
    // overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.input_view;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.switch_car_type;
      Button switchCarType = ViewBindings.findChildViewById(rootView, id);
      if (switchCarType == null) {
        break missingId;
      }

      return new DialogVehicleBinding((LinearLayout) rootView, inputView, ok, switchCarType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
