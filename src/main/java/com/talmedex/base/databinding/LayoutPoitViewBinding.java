/*
 * Wraps the layout_poit_view layout, whose root element is itself a PagePointLayout. Both inflate
 * overloads funnel into bind, and bind also accepts a view that was inflated elsewhere.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmedex.base.R;
import com.talmedex.base.view.PagePointLayout;

public final class LayoutPoitViewBinding implements ViewBinding {
  @NonNull
  private final PagePointLayout rootView;

  @NonNull
  public final PagePointLayout pagePoint;

  private LayoutPoitViewBinding(@NonNull PagePointLayout rootView,
      @NonNull PagePointLayout pagePoint) {
    this.rootView = rootView;
    this.pagePoint = pagePoint;
  }

  @Override
  @NonNull
  public PagePointLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size layout params for it, but attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.layout_poit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoitViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view exposed, so no child lookup is needed and rootView and pagePoint
    // hold one object; a root of any other type fails this cast with ClassCastException.
    PagePointLayout pagePoint = (PagePointLayout) rootView;

    return new LayoutPoitViewBinding((PagePointLayout) rootView, pagePoint);
  }
}
