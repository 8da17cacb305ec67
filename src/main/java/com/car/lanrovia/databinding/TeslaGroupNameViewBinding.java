/*
 * Wraps a view tree inflated from the tesla_group_name_view layout and exposes its root
 * ConstraintLayout, an ImageView and a NightTextView as typed fields. Both inflate overloads end
 * in bind, and bind can also wrap a tree inflated elsewhere. bind looks up each required child and
 * throws if one is absent, so a returned instance has every field set.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class TeslaGroupNameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectedView;

  @NonNull
  public final NightTextView titleView;

  private TeslaGroupNameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView selectedView,
      @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectedView = selectedView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeslaGroupNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeslaGroupNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching happens in
    // the next step, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.tesla_group_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeslaGroupNameViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rootLayout is the root itself, so rootLayout and getRoot() return the same object; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectedView;
      ImageView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.titleView;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TeslaGroupNameViewBinding((ConstraintLayout) rootView, rootLayout, selectedView,
          titleView);
    }
    // id still holds the last id tried, e.g. if selectedView is found but titleView is not, the
    // message names titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
