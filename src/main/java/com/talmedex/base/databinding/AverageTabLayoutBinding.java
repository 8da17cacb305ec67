/*
 * Binds the average_tab_layout layout, whose root LinearLayout has no required children. bind only
 * checks the view for null and casts it, storing the same object as rootView_ for getRoot and as
 * the public rootView.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmedex.base.R;

import java.util.Objects;

public final class AverageTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private AverageTabLayoutBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AverageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.average_tab_layout, parent, false);
    // Inflated detached and added here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageTabLayoutBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException carrying the message "rootView"; a
    // view that is not a LinearLayout fails on the cast.
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new AverageTabLayoutBinding((LinearLayout) rootView, rootView_);
  }
}
