/*
 * Binds the activity_select_control_unit layout, rooted at a NightConstraintLayout, to fields for
 * its NightRecyclerView, two NightTextViews and TitleBar. Callers get an instance from either
 * inflate method or by calling bind on an existing tree. bind checks the four ids in order and
 * constructs the binding only when all resolve, so the public fields are never null on a returned
 * object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySelectControlUnitBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightTextView statusNoDataText;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so instances exist only after bind has verified every view.
   */
  private ActivitySelectControlUnitBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightRecyclerView recyclerView, @NonNull NightTextView statusNoDataText,
      @NonNull NightTextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusNoDataText = statusNoDataText;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectControlUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectControlUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_select_control_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectControlUnitBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return, with id still holding the id that failed.
    missingId: {
      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_no_data_text;
      NightTextView statusNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (statusNoDataText == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NightConstraintLayout.
      return new ActivitySelectControlUnitBinding((NightConstraintLayout) rootView, recyclerView,
          statusNoDataText, title, titleBar);
    }
    // Resolves the failed id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
