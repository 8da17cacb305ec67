/*
 * Binds the item_service_line_layout layout, whose only exposed view is its NightLinearLayout
 * root. inflate builds it, and bind wraps it without any child lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class ItemServiceLineLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final NightLinearLayout line;

  private ItemServiceLineLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLineLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view named line is the root itself, so it is taken by casting rather than searched for
    // among the children.
    NightLinearLayout line = (NightLinearLayout) rootView;

    return new ItemServiceLineLayoutBinding((NightLinearLayout) rootView, line);
  }
}
