/*
 * Holds typed references to the six child views of the open-permission dialog layout, whose root
 * is a ConstraintLayout. inflate inflates the layout and passes its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind looks up the two permission rows and four text
 * views in order and stops at the first id it cannot find. In that case it throws a
 * NullPointerException naming the view. Instances come only from bind, so every public field is
 * non-null.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.core.R;

public final class DialogOpenPermissionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bluetoothPermissionLl;

  @NonNull
  public final LinearLayoutCompat locationPermissionLl;

  @NonNull
  public final TextView tvFailContent;

  @NonNull
  public final TextView tvOpenBluetoothPermission;

  @NonNull
  public final TextView tvOpenLocationPermission;

  @NonNull
  public final TextView tvTitle;

  private DialogOpenPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bluetoothPermissionLl,
      @NonNull LinearLayoutCompat locationPermissionLl, @NonNull TextView tvFailContent,
      @NonNull TextView tvOpenBluetoothPermission, @NonNull TextView tvOpenLocationPermission,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bluetoothPermissionLl = bluetoothPermissionLl;
    this.locationPermissionLl = locationPermissionLl;
    this.tvFailContent = tvFailContent;
    this.tvOpenBluetoothPermission = tvOpenBluetoothPermission;
    this.tvOpenLocationPermission = tvOpenLocationPermission;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; adding the root is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPermissionBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.bluetooth_permission_ll;
      // The result is cast to LinearLayoutCompat on assignment, so a view of another class under
      // bluetooth_permission_ll throws ClassCastException rather than being reported as missing.
      LinearLayoutCompat bluetoothPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionLl == null) {
        break missingId;
      }

      id = R.id.location_permission_ll;
      LinearLayoutCompat locationPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLl == null) {
        break missingId;
      }

      id = R.id.tv_fail_content;
      TextView tvFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth_permission;
      TextView tvOpenBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.tv_open_location_permission;
      TextView tvOpenLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new DialogOpenPermissionBinding((ConstraintLayout) rootView, bluetoothPermissionLl,
          locationPermissionLl, tvFailContent, tvOpenBluetoothPermission, tvOpenLocationPermission,
          tvTitle);
    }
    // For example, if both permission rows are found but tv_fail_content is not, id is
    // R.id.tv_fail_content and the message ends with that id's package:id/tv_fail_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
