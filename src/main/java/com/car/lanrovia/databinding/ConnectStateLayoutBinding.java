/*
 * Binds a small layout whose root is a LinearLayout and exposes three ImageViews and a TextView
 * found inside it. inflate always builds the tree detached, optionally adds it to the given
 * parent, and hands the root to bind. bind looks up the four children in a fixed order and throws
 * with the resource name of the first one missing. The instance holds only these final references.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ConnectStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectBack;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final ImageView iconShadow;

  private ConnectStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView connectBack, @NonNull ImageView connectIcon,
      @NonNull TextView connectText, @NonNull ImageView iconShadow) {
    this.rootView = rootView;
    this.connectBack = connectBack;
    this.connectIcon = connectIcon;
    this.connectText = connectText;
    this.iconShadow = iconShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root that bind casts; the
    // parent still shapes its layout params.
    View root = inflater.inflate(2131493029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break from this block carries the missing view's id
    // to the message code below.
    missingId: {
      id = R.id.connect_back;
      ImageView connectBack = ViewBindings.findChildViewById(rootView, id);
      if (connectBack == null) {
        break missingId;
      }

      id = R.id.connect_icon;
      ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectIcon == null) {
        break missingId;
      }

      id = R.id.connect_text;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      // icon_shadow is checked last, so it is named only when the other three children were all
      // found.
      id = R.id.icon_shadow;
      ImageView iconShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconShadow == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws ClassCastException for a root
      // of another type.
      return new ConnectStateLayoutBinding((LinearLayout) rootView, connectBack, connectIcon,
          connectText, iconShadow);
    }
    // Converts the id to its resource name so the exception states which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
