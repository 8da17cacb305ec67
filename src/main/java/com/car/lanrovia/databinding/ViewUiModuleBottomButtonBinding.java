/*
 * Holds a row of three required night-mode text buttons and their ConstraintLayout root. An
 * inflate overload inflates the layout and passes the result to bind; callers with an existing
 * root may call bind directly. bind looks up the first, second and third buttons in that order and
 * throws on the first one that is absent.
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

public final class ViewUiModuleBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView firstButton;

  @NonNull
  public final NightTextView secondButton;

  @NonNull
  public final NightTextView thirdButton;

  private ViewUiModuleBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView firstButton, @NonNull NightTextView secondButton,
      @NonNull NightTextView thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiModuleBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiModuleBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false on the inflater call; the manual addView below handles attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493637, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiModuleBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns the view under the declared type, so a child with
      // this ID but not a NightTextView fails with a ClassCastException at this assignment.
      id = 2131297042;
      NightTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131298293;
      NightTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131298606;
      NightTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Built only after all three buttons are found; rootView is cast to ConstraintLayout without
      // a type check.
      return new ViewUiModuleBottomButtonBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
