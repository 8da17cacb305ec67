/*
 * Binds the car license scan layout to typed references for a RelativeLayout root and nine
 * children: image views, text views, a FrameLayout and three plain Views. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id and builds the holder only when all
 * nine are found; otherwise it throws with the name of the first absent id. All view types here
 * come from the Android platform.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class SaasActivityScanCarLicenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * bottomView, midView and topView are typed as plain View, which lets any widget class sit under
   * those ids.
   */
  @NonNull
  public final View bottomView;

  /**
   * Declared as a FrameLayout, so the view under the camera id must be one, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout camera;

  @NonNull
  public final View midView;

  @NonNull
  public final ImageView takePicktureView;

  @NonNull
  public final ImageView testView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final View topView;

  private SaasActivityScanCarLicenseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backView, @NonNull View bottomView, @NonNull FrameLayout camera,
      @NonNull View midView, @NonNull ImageView takePicktureView, @NonNull ImageView testView,
      @NonNull TextView textview, @NonNull TextView tipView, @NonNull View topView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomView = bottomView;
    this.camera = camera;
    this.midView = midView;
    this.takePicktureView = takePicktureView;
    this.testView = testView;
    this.textview = textview;
    this.tipView = tipView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityScanCarLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityScanCarLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent true means the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_scan_car_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityScanCarLicenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids here mix back_view with camelCase names such as bottomView and takePicktureView, and
    // each is referenced exactly as spelled. Checks run in field order, so with back_view and
    // bottomView found and camera absent, id is left at the camera id.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera;
      FrameLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.midView;
      View midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.takePicktureView;
      ImageView takePicktureView = ViewBindings.findChildViewById(rootView, id);
      if (takePicktureView == null) {
        break missingId;
      }

      id = R.id.testView;
      ImageView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root passed to bind is a RelativeLayout.
      return new SaasActivityScanCarLicenseBinding((RelativeLayout) rootView, backView, bottomView,
          camera, midView, takePicktureView, testView, textview, tipView, topView);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
