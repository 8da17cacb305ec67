/*
 * Binds a drop-down dialog layout: a ConstraintLayout root holding a background view, a cancel
 * text view, an inner dialogLayout, a horizontal divider and a recycler view. The inflate
 * overloads create the tree from a fixed layout resource and pass its root to bind. bind resolves
 * the five children in declaration order and either returns the holder or throws
 * NullPointerException with the resource name of the first one it could not find.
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

import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class DialogUiModuleDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightView horizontalLine;

  @NonNull
  public final NightRecyclerView recyclerView;

  private DialogUiModuleDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightTextView cancel,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightView horizontalLine,
      @NonNull NightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.dialogLayout = dialogLayout;
    this.horizontalLine = horizontalLine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiModuleDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiModuleDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the branch below; parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(2131493127, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiModuleDropDownBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view;
    // background is checked first and recyclerView last.
    missingId: {
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296569;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131296858;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = 2131297138;
      NightView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = 2131298113;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all five children present; the root cast throws ClassCastException if
      // the root is another view type.
      return new DialogUiModuleDropDownBinding((ConstraintLayout) rootView, background, cancel,
          dialogLayout, horizontalLine, recyclerView);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
