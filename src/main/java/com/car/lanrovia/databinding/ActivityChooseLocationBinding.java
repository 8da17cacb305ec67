/*
 * Maps the activity_choose_location layout to typed fields for its WebView and title bar. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and pass the
 * root to bind. bind looks up both children, throws naming the first missing ID, and builds the
 * instance; getRoot returns the root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView locationWebView;

  @NonNull
  public final TitleBar title;

  private ActivityChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView locationWebView, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.locationWebView = locationWebView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Assigning to a WebView local casts the result, so a view with this ID but another type
      // throws ClassCastException.
      id = R.id.locationWebView;
      WebView locationWebView = ViewBindings.findChildViewById(rootView, id);
      if (locationWebView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a ConstraintLayout for the cast to
      // hold.
      return new ActivityChooseLocationBinding((ConstraintLayout) rootView, locationWebView, title);
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
