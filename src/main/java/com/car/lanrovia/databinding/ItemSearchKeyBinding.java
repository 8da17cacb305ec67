/*
 * Binds the item_search_key layout, whose only bound view is its FlowLayout root. bind does no
 * child lookups: it checks the view for null, casts it, and stores the same FlowLayout both as the
 * root and as layoutSearchKey.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.FlowLayout;

public final class ItemSearchKeyBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  /**
   * Same instance as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final FlowLayout layoutSearchKey;

  private ItemSearchKeyBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout layoutSearchKey) {
    this.rootView = rootView;
    this.layoutSearchKey = layoutSearchKey;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeyBinding bind(@NonNull View rootView) {
    // The only failure paths here are this explicit null test and the cast below, which throws
    // ClassCastException when the root is not a FlowLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlowLayout layoutSearchKey = (FlowLayout) rootView;

    return new ItemSearchKeyBinding((FlowLayout) rootView, layoutSearchKey);
  }
}
