/*
 * Binds the item_ui_action_test_input layout, an EditText and two TextViews inside a
 * ConstraintLayout root, to final fields. inflate creates the views and always delegates to bind,
 * which looks up each child by id and builds the holder only when all three exist.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemUiActionTestInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evInputResult;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnit;

  private ItemUiActionTestInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evInputResult, @NonNull TextView tvContent, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.evInputResult = evInputResult;
    this.tvContent = tvContent;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiActionTestInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent afterwards only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemUiActionTestInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_action_test_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiActionTestInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order evInputResult, tvContent, tvUnit. If tvContent is absent, id still
    // holds tvContent's id at the break, so tvUnit is skipped and the message names tvContent.
    missingId: {
      id = R.id.evInputResult;
      EditText evInputResult = ViewBindings.findChildViewById(rootView, id);
      if (evInputResult == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found. A root of any other type
      // throws ClassCastException instead of the missing-view exception.
      return new ItemUiActionTestInputBinding((ConstraintLayout) rootView, evInputResult, tvContent,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
