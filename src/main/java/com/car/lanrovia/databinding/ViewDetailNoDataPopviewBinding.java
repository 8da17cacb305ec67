/*
 * Binds a small popup layout with a RelativeLayout root and a single required TextView. inflate
 * creates the root and passes it to bind, which finds the TextView or throws an exception naming
 * its resource.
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

public final class ViewDetailNoDataPopviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sure;

  private ViewDetailNoDataPopviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailNoDataPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailNoDataPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the popup root itself, which bind casts; attaching follows only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(2131493617, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailNoDataPopviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means sure was not found, and id still holds its ID for
    // the message.
    missingId: {
      id = 2131298496;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout.
      return new ViewDetailNoDataPopviewBinding((RelativeLayout) rootView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
