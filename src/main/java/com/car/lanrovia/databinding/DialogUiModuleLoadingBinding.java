/*
 * Wraps the loading dialog's layout so callers reach its text, inner layout and icon through typed
 * fields instead of id lookups. Both inflate overloads build the view tree and pass it to bind,
 * which can also take a tree created elsewhere. bind resolves every child once, casts the root to
 * ConstraintLayout and returns a holder whose fields never change, or throws naming the first
 * child it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogUiModuleLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightImageView loadingIcon;

  private DialogUiModuleLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView content, @NonNull ConstraintLayout dialogLayout,
      @NonNull NightImageView loadingIcon) {
    this.rootView = rootView;
    this.content = content;
    this.dialogLayout = dialogLayout;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiModuleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiModuleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done by addView below, so bind always gets the layout root rather than the
    // parent.
    View root = inflater.inflate(com.car.lanrovia.R.layout.dialog_ui_module_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiModuleLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.car.lanrovia.R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = com.car.lanrovia.R.id.loading_icon;
      NightImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      return new DialogUiModuleLoadingBinding((ConstraintLayout) rootView, content, dialogLayout,
          loadingIcon);
    }
    // id holds whichever lookup failed; if content and dialog_layout are found but the icon is
    // not, id is still R.id.loading_icon and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
