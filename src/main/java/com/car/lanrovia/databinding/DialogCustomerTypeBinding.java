/*
 * Gives typed access to a ConstraintLayout root and eight fields for views in it, built only when
 * every looked-up child is present. inflate reads the layout and hands its root to bind, and bind
 * resolves the children by ID in field order. It throws a NullPointerException naming the first ID
 * it cannot find. The parent field is not a child lookup but the root itself, so parent and
 * getRoot() return the same object.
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

public final class DialogCustomerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final NightTextView defaultText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NightTextView tvCustomerTypeOne;

  @NonNull
  public final NightTextView tvCustomerTypeThree;

  @NonNull
  public final NightTextView tvCustomerTypeTwo;

  /**
   * Argument order must match the call at the end of bind, since several parameters share a type
   * and a swap would not be caught by the compiler.
   */
  private DialogCustomerTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull View line, @NonNull ConstraintLayout parent,
      @NonNull NightTextView tvCustomerTypeOne, @NonNull NightTextView tvCustomerTypeThree,
      @NonNull NightTextView tvCustomerTypeTwo) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.line = line;
    this.parent = parent;
    this.tvCustomerTypeOne = tvCustomerTypeOne;
    this.tvCustomerTypeThree = tvCustomerTypeThree;
    this.tvCustomerTypeTwo = tvCustomerTypeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(2131493078, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerTypeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first one here is
      // reported.
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296510;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = 2131296818;
      NightTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = 2131296846;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = 2131297560;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is taken by cast. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = 2131298820;
      NightTextView tvCustomerTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeOne == null) {
        break missingId;
      }

      id = 2131298821;
      NightTextView tvCustomerTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeThree == null) {
        break missingId;
      }

      id = 2131298822;
      NightTextView tvCustomerTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeTwo == null) {
        break missingId;
      }

      return new DialogCustomerTypeBinding((ConstraintLayout) rootView, background,
          bottomBackground, defaultText, dialogLayout, line, parent, tvCustomerTypeOne,
          tvCustomerTypeThree, tvCustomerTypeTwo);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
