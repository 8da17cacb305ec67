/*
 * Wraps the root of activity_hms_custom_jump, a layout that has no child views referenced here, so
 * bind only checks and casts the root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class ActivityHmsCustomJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHmsCustomJumpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsCustomJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsCustomJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout root, and it is added to
    // parent by hand when asked.
    View root = inflater.inflate(R.layout.activity_hms_custom_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsCustomJumpBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this is the only check that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ActivityHmsCustomJumpBinding((ConstraintLayout) rootView);
  }
}
