/*
 * Inflates or wraps the activity_store_qr_code layout and keeps typed references to its root, its
 * QR image view and its title bar. Both inflate overloads end in bind. bind looks up the two
 * children by id and builds an instance only when both are found; otherwise it throws with the
 * name of the first absent id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityStoreQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreQrCode;

  @NonNull
  public final TitleBar topBar;

  private ActivityStoreQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreQrCode, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.ivStoreQrCode = ivStoreQrCode;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent, and
    // attaching is then done by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_store_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_store_qr_code;
      ImageView ivStoreQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreQrCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityStoreQrCodeBinding((ConstraintLayout) rootView, ivStoreQrCode, topBar);
    }
    // Reached only by break, so id holds the lookup that failed. For example, it is R.id.topBar
    // when the image view exists but the title bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
