/*
 * Binds the custom month view. Its LinearLayout root also serves as checkRoot and contains two
 * LinearLayout children, one and two. bind casts the root, then checks one before two, and throws
 * a NullPointerException naming the first one absent. Both inflate overloads end in bind.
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

public final class SaasViewCustomMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root here.
   */
  @NonNull
  public final LinearLayout checkRoot;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final LinearLayout two;

  private SaasViewCustomMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkRoot, @NonNull LinearLayout one, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.checkRoot = checkRoot;
    this.one = one;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewCustomMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewCustomMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, the view is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_view_custom_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasViewCustomMonthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot reach the missing-id branch. It can
      // fail only with ClassCastException.
      LinearLayout checkRoot = (LinearLayout) rootView;

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // If one exists but two does not, id is left at R.id.two for the message.
      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // rootView and checkRoot are passed in as the same object.
      return new SaasViewCustomMonthBinding((LinearLayout) rootView, checkRoot, one, two);
    }
    // Reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
