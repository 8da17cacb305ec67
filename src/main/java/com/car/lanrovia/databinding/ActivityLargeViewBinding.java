/*
 * Binds the activity_large_view layout: inflate builds the tree, and bind finds a ZoomViewPager
 * and a TitleBar under the LinearLayout root and keeps both in final fields. A tree missing either
 * view is rejected with an exception that names the missing ID.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.base.view.ZoomViewPager;

public final class ActivityLargeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomViewPager largeViewPager;

  @NonNull
  public final TitleBar largeViewTitleBar;

  private ActivityLargeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomViewPager largeViewPager, @NonNull TitleBar largeViewTitleBar) {
    this.rootView = rootView;
    this.largeViewPager = largeViewPager;
    this.largeViewTitleBar = largeViewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_large_view, parent, false);
    // A null parent with attachToParent true fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The pager is looked up before the title bar, so when both are missing the error names
    // large_view_pager.
    missingId: {
      id = R.id.large_view_pager;
      ZoomViewPager largeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (largeViewPager == null) {
        break missingId;
      }

      id = R.id.large_view_title_bar;
      TitleBar largeViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (largeViewTitleBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityLargeViewBinding((LinearLayout) rootView, largeViewPager,
          largeViewTitleBar);
    }
    // Builds the message from the ID still held in id, the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
