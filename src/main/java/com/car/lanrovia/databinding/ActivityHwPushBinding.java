/*
 * Binds the activity_hw_push layout. inflate produces the tree and bind looks up the two required
 * buttons by ID under the RelativeLayout root and stores them in final fields. Instances are built
 * only after both lookups succeed.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ActivityHwPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnGetToken;

  private ActivityHwPushBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnGetToken) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnGetToken = btnGetToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, while parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_hw_push, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwPushBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out lands on the error path with id set to the button that was not found;
    // btn_action is checked first, so it is reported even if both are absent.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_get_token;
      Button btnGetToken = ViewBindings.findChildViewById(rootView, id);
      if (btnGetToken == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityHwPushBinding((RelativeLayout) rootView, btnAction, btnGetToken);
    }
    // The resource name is resolved from the ID of the failed lookup, giving a name ending in
    // id/btn_get_token when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
