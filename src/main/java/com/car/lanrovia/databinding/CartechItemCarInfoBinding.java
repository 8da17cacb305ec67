/*
 * Binds a card-style item layout whose root is a RelativeLayout and exposes three TextViews and a
 * RoundedImageView found inside it. The carInfoRoot field is the root view itself, so it needs no
 * lookup. inflate builds the view detached, attaches it by hand if requested, then calls bind.
 * bind stops at the first missing child and throws with its resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;

public final class CartechItemCarInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carInfoRoot;

  @NonNull
  public final TextView currentPlatform;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final RoundedImageView imageview;

  private CartechItemCarInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carInfoRoot, @NonNull TextView currentPlatform,
      @NonNull TextView desc, @NonNull TextView displayName,
      @NonNull RoundedImageView imageview) {
    this.rootView = rootView;
    this.carInfoRoot = carInfoRoot;
    this.currentPlatform = currentPlatform;
    this.desc = desc;
    this.displayName = displayName;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechItemCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechItemCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RelativeLayout root, which bind needs. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(2131493021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechItemCarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills carInfoRoot. The cast happens before any lookup, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view error.
      RelativeLayout carInfoRoot = (RelativeLayout) rootView;

      // Each id is stored before its lookup so a break out of the labeled block leaves the missing
      // one in id.
      id = R.id.current_platform;
      TextView currentPlatform = ViewBindings.findChildViewById(rootView, id);
      if (currentPlatform == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.imageview;
      RoundedImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Both rootView and carInfoRoot receive the same RelativeLayout instance.
      return new CartechItemCarInfoBinding((RelativeLayout) rootView, carInfoRoot, currentPlatform,
          desc, displayName, imageview);
    }
    // Only the first absent child, in the order current_platform, desc, display_name, imageview,
    // is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
