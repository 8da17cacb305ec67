/*
 * Wraps dialog_select_company, exposing a background view, a cancel label, a nested
 * ConstraintLayout and a NightRecyclerView under a ConstraintLayout root. inflate produces the
 * tree and passes it to bind. bind finds each of the four children by id and either returns a
 * complete binding or throws an exception naming the first id that is missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView cancelText;

  /**
   * A nested container found by R.id.dialog_layout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * The layout must use a NightRecyclerView here; any other view type fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final NightRecyclerView recyclerView;

  private DialogSelectCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightTextView cancelText,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.cancelText = cancelText;
    this.dialogLayout = dialogLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCompanyBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so a break carries the failing id. For example, a layout
    // without cancel_text throws for R.id.cancel_text, and dialog_layout and recyclerView are not
    // searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      NightTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogSelectCompanyBinding((ConstraintLayout) rootView, background, cancelText,
          dialogLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
