/*
 * Binds the dialog_activity_meaasge layout, whose LinearLayout root is exposed both by getRoot and
 * as adRoot, next to two image views, close and image. inflate builds the tree detached,
 * optionally adds it to a parent and calls bind, which throws a NullPointerException naming the
 * first missing view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogActivityMeaasgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  private DialogActivityMeaasgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adRoot, @NonNull ImageView close, @NonNull ImageView image) {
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
  public static DialogActivityMeaasgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityMeaasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_activity_meaasge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityMeaasgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // adRoot is the root itself, so it is cast rather than looked up: findChildViewById searches
      // only the root's children. A root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout adRoot = (LinearLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView and adRoot end up as the same LinearLayout instance.
      return new DialogActivityMeaasgeBinding((LinearLayout) rootView, adRoot, close, image);
    }
    // id holds whichever of close or image was checked last and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
