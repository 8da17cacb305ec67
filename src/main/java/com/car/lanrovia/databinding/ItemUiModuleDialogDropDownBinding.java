/*
 * Wraps the item_ui_module_dialog_drop_down layout in a binding whose root ConstraintLayout also
 * serves as the background field. bind takes background straight from the root. It then requires
 * the content and horizontal_line children, throwing with the missing id's name if either lookup
 * returns null. The inflate overloads only create the view tree and hand it to bind.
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

public final class ItemUiModuleDialogDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final View horizontalLine;

  private ItemUiModuleDialogDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull NightTextView content,
      @NonNull View horizontalLine) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.horizontalLine = horizontalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiModuleDialogDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleDialogDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here because the inflater is told not to
    // attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ui_module_dialog_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleDialogDropDownBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Unlike the other fields, this assignment cannot produce a missing-view error; a root that
      // is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      return new ItemUiModuleDialogDropDownBinding((ConstraintLayout) rootView, background, content,
          horizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
