/*
 * Binds a layout consisting of a single RadioButton, so the binding holds only that root and has
 * no child fields. Both inflate overloads build the button detached, add it to the parent by hand
 * when asked, and pass it to bind. bind checks the root for null and casts it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CartechLayoutFuncItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CartechLayoutFuncItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechLayoutFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechLayoutFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RadioButton itself. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(2131493023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechLayoutFuncItemBinding bind(@NonNull View rootView) {
    // No child lookups exist, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied view is not a RadioButton.
    return new CartechLayoutFuncItemBinding((RadioButton) rootView);
  }
}
