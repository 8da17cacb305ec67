/*
 * Inflates the tab_layout_font_large resource, whose root is a single TextView, and exposes that
 * view as tabText. inflate passes the root to bind, which checks it for null and casts it; no
 * child lookups are made.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class TabLayoutFontLargeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final TextView tabText;

  private TabLayoutFontLargeBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutFontLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutFontLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the TextView root instead of the parent.
    View root = inflater.inflate(R.layout.tab_layout_font_large, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutFontLargeBinding bind(@NonNull View rootView) {
    // Nothing else would reject null, since casting null succeeds, so this keeps the non-null
    // fields from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView tabText = (TextView) rootView;

    return new TabLayoutFontLargeBinding((TextView) rootView, tabText);
  }
}
