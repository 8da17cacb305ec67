/*
 * Inflates or binds the item_ui_module_button layout and keeps typed references to its root
 * ConstraintLayout and three child views. Both inflate overloads end in bind. bind looks up
 * background, content and select_icon under the root, in that order. It builds the binding only
 * when all three are found; otherwise it throws with the name of the first missing id. The
 * references are final, so a binding stays tied to one inflated view tree for its whole life.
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
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemUiModuleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightView background;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final NightImageView selectIcon;

  private ItemUiModuleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightView background, @NonNull NightTextView content,
      @NonNull NightImageView selectIcon) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiModuleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view. The add happens on the next lines instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ui_module_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      NightView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, and only after all three lookups have passed.
      return new ItemUiModuleButtonBinding((ConstraintLayout) rootView, background, content,
          selectIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
