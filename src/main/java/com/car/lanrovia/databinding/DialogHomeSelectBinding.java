/*
 * Binds a ConstraintLayout root with a background view, the changeBrand and changeObd text views
 * and a nested dialogLayout, letting callers wire clicks and text without their own lookups.
 * inflate reads the layout and passes its root to bind, which resolves each child by ID and
 * returns a binding only when all four exist. The first missing child makes bind throw a
 * NullPointerException naming that ID.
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

import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogHomeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView changeBrand;

  @NonNull
  public final NightTextView changeObd;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Argument order must follow the call at the end of bind, because changeBrand and changeObd
   * share a type and swapping them would still compile.
   */
  private DialogHomeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightTextView changeBrand, @NonNull NightTextView changeObd,
      @NonNull ConstraintLayout dialogLayout) {
    this.rootView = rootView;
    this.background = background;
    this.changeBrand = changeBrand;
    this.changeObd = changeObd;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays manual, done only when
    // attachToParent is true.
    View root = inflater.inflate(2131493092, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    // A child found early is simply dropped if a later lookup fails, and nothing is returned until
    // all four succeed.
    missingId: {
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296639;
      NightTextView changeBrand = ViewBindings.findChildViewById(rootView, id);
      if (changeBrand == null) {
        break missingId;
      }

      id = 2131296640;
      NightTextView changeObd = ViewBindings.findChildViewById(rootView, id);
      if (changeObd == null) {
        break missingId;
      }

      id = 2131296846;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      return new DialogHomeSelectBinding((ConstraintLayout) rootView, background, changeBrand,
          changeObd, dialogLayout);
    }
    // getResourceName gives the resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
