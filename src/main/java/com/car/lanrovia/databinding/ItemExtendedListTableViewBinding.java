/*
 * Binds item_extended_list_table_view, whose root is itself an ExtendedGridView. Bind exposes that
 * one view twice, as the root and as the extendedGridView field, without any child lookup.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selranix.youshengpad2.ui.extendedlist.widget.ExtendedGridView;

import com.car.lanrovia.R;

public final class ItemExtendedListTableViewBinding implements ViewBinding {
  @NonNull
  private final ExtendedGridView rootView;

  @NonNull
  public final ExtendedGridView extendedGridView;

  private ItemExtendedListTableViewBinding(@NonNull ExtendedGridView rootView,
      @NonNull ExtendedGridView extendedGridView) {
    this.rootView = rootView;
    this.extendedGridView = extendedGridView;
  }

  @Override
  @NonNull
  public ExtendedGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedListTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedListTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; adding to it is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_extended_list_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedListTableViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of any other class throws ClassCastException here.
    ExtendedGridView extendedGridView = (ExtendedGridView) rootView;

    return new ItemExtendedListTableViewBinding((ExtendedGridView) rootView, extendedGridView);
  }
}
