/*
 * Binds the item_extended_grid_view layout, whose LinearLayout root has no tracked child views;
 * inflate builds the tree and hands it to bind, which only checks the root for null and casts it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class ItemExtendedGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemExtendedGridViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; adding to it happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_extended_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedGridViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, and without this check the binding would hold
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExtendedGridViewBinding((LinearLayout) rootView);
  }
}
