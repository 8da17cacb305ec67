/*
 * Binds a layout made of a single RadioButton with no child views, so the only field is the root.
 * inflate builds the button detached and adds it to the parent by hand if requested, then calls
 * bind. bind only checks for null and casts.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CartechLayoutFuncItem2Binding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CartechLayoutFuncItem2Binding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechLayoutFuncItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechLayoutFuncItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a different layout resource from the one CartechLayoutFuncItemBinding uses, though
    // both bindings expose only a RadioButton root.
    View root = inflater.inflate(2131493024, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechLayoutFuncItem2Binding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure this method reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    return new CartechLayoutFuncItem2Binding((RadioButton) rootView);
  }
}
