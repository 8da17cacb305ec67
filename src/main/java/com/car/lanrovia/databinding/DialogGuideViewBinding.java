/*
 * Binds a LinearLayout root with a close ImageView and an image ImageView beneath it. inflate
 * reads the layout and passes its root to bind. bind takes adRoot straight from the root and looks
 * up the two images by ID, throwing a NullPointerException that names the first missing one.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  private DialogGuideViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adRoot,
      @NonNull ImageView close, @NonNull ImageView image) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493086, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Cast, not looked up, because findChildViewById only searches below the root. A root that
      // is not a LinearLayout throws ClassCastException here before any lookup.
      LinearLayout adRoot = (LinearLayout) rootView;

      id = 2131296683;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The ID comes from a library R class instead of a literal, but it is checked and reported
      // like the others.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogGuideViewBinding((LinearLayout) rootView, adRoot, close, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
