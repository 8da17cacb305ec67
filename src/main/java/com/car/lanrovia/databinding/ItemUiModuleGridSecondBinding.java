/*
 * Links the item_ui_module_grid_second layout to code by holding final references to its
 * ConstraintLayout root and the three children that bind finds under it. Either inflate overload
 * builds the tree from that layout and passes it to bind. bind can also be called directly on a
 * root inflated elsewhere. A missing child makes bind throw instead of returning, so every field
 * of a returned binding is non-null.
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

public final class ItemUiModuleGridSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any type carrying the background id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final NightTextView firstText;

  @NonNull
  public final NightTextView secondText;

  private ItemUiModuleGridSecondBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightTextView firstText, @NonNull NightTextView secondText) {
    this.rootView = rootView;
    this.background = background;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiModuleGridSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleGridSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the explicit addView below does that and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ui_module_grid_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleGridSecondBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemUiModuleGridSecondBinding((ConstraintLayout) rootView, background, firstText,
          secondText);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
