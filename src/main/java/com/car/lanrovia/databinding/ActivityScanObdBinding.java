/*
 * Binds the views of the activity_scan_obd layout, a RelativeLayout holding a ZXingView and three
 * ImageViews, to typed fields. Both inflate methods funnel into bind, which looks the four
 * children up by id in order and returns a binding only when each is present; otherwise it throws
 * with the name of the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.module.scan.core.ZXingView;

public final class ActivityScanObdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView scanAnimate;

  @NonNull
  public final ImageView selectAlbum;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanObdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView scanAnimate, @NonNull ImageView selectAlbum, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.close = close;
    this.scanAnimate = scanAnimate;
    this.selectAlbum = selectAlbum;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned view is always
    // the layout root that bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanObdBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path after the block can report which one
    // failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.scan_animate;
      ImageView scanAnimate = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimate == null) {
        break missingId;
      }

      id = R.id.select_album;
      ImageView selectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbum == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScanObdBinding((RelativeLayout) rootView, close, scanAnimate, selectAlbum,
          zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
