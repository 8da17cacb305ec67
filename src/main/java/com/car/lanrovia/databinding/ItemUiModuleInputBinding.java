/*
 * Exposes the views of the item_ui_module_input layout, including a NightEditText, through a
 * binding built around its ConstraintLayout root. inflate produces the tree without letting the
 * inflater attach it, optionally adds it to a parent, and delegates to bind. bind checks six child
 * ids in a fixed order. It returns the binding only when all of them resolve, and otherwise throws
 * with the first missing id's name.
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
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemUiModuleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final View inputBackground;

  @NonNull
  public final NightEditText inputEdit;

  @NonNull
  public final NightImageView statusIcon;

  @NonNull
  public final NightTextView title;

  /**
   * Arguments follow the lookup order in bind; the private constructor is reachable only from
   * bind.
   */
  private ItemUiModuleInputBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightTextView detail, @NonNull View inputBackground,
      @NonNull NightEditText inputEdit, @NonNull NightImageView statusIcon,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.detail = detail;
    this.inputBackground = inputBackground;
    this.inputEdit = inputEdit;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemUiModuleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while requesting no attach lets the inflater build layout params for the root
    // from that container; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ui_module_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleInputBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // With six required children, any one absent aborts the whole bind; for example, a layout
    // lacking status_icon passes the first four lookups and fails on the fifth, reporting
    // status_icon.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.input_background;
      View inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.input_edit;
      NightEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.status_icon;
      NightImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemUiModuleInputBinding((ConstraintLayout) rootView, background, detail,
          inputBackground, inputEdit, statusIcon, title);
    }
    // Runs only after a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
