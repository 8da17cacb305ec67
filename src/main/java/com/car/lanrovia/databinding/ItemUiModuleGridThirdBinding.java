/*
 * Binds the item_ui_module_grid_third layout: inflate creates the view tree, and bind walks it to
 * collect one background and three text views beneath the ConstraintLayout root. bind stores each
 * id in a shared local before its lookup. When a lookup returns null, the labeled block is left
 * with that id still set, and its resource name goes into the thrown message. Callers keep the
 * binding and reach the views through its public fields and getRoot.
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
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemUiModuleGridThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightView background;

  @NonNull
  public final NightTextView firstText;

  @NonNull
  public final NightTextView secondText;

  @NonNull
  public final NightTextView thirdText;

  private ItemUiModuleGridThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightView background, @NonNull NightTextView firstText,
      @NonNull NightTextView secondText, @NonNull NightTextView thirdText) {
    this.rootView = rootView;
    this.background = background;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiModuleGridThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleGridThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_module_grid_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleGridThirdBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById is generic, so the result is assigned without an explicit cast; a view
      // of another type under this id fails with ClassCastException on this assignment rather than
      // returning null.
      NightView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.first_text;
      NightTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      NightTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      NightTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast is the last point that can
      // throw.
      return new ItemUiModuleGridThirdBinding((ConstraintLayout) rootView, background, firstText,
          secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
