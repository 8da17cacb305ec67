/*
 * Binds item_extended_list_tips_view, whose root is an ExtendedTipsView. Bind stores that root
 * both as getRoot's result and as extendedTipsView, with no child lookups that could report a
 * missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selranix.youshengpad2.ui.extendedlist.widget.ExtendedTipsView;

import com.car.lanrovia.R;

public final class ItemExtendedListTipsViewBinding implements ViewBinding {
  @NonNull
  private final ExtendedTipsView rootView;

  @NonNull
  public final ExtendedTipsView extendedTipsView;

  private ItemExtendedListTipsViewBinding(@NonNull ExtendedTipsView rootView,
      @NonNull ExtendedTipsView extendedTipsView) {
    this.rootView = rootView;
    this.extendedTipsView = extendedTipsView;
  }

  @Override
  @NonNull
  public ExtendedTipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedListTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedListTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the view is added below, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_extended_list_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedListTipsViewBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the casts below would otherwise let through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Refers to the very object returned by getRoot; a root of any other class fails here with
    // ClassCastException.
    ExtendedTipsView extendedTipsView = (ExtendedTipsView) rootView;

    return new ItemExtendedListTipsViewBinding((ExtendedTipsView) rootView, extendedTipsView);
  }
}
