/*
 * Inflates the show_ecu_data_stream_title_layout resource and wraps only its NightLinearLayout
 * root; no child views are exposed. inflate hands the root to bind, which checks it for null and
 * casts it.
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

public final class ShowEcuDataStreamTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  private ShowEcuDataStreamTitleLayoutBinding(@NonNull NightLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowEcuDataStreamTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowEcuDataStreamTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; the parent only supplies layout params unless
    // attaching is requested below.
    View root = inflater.inflate(R.layout.show_ecu_data_stream_title_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowEcuDataStreamTitleLayoutBinding bind(@NonNull View rootView) {
    // No lookup follows that would fail on a null root, and casting null succeeds, so this check
    // is the only guard keeping rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NightLinearLayout throws a ClassCastException here.
    return new ShowEcuDataStreamTitleLayoutBinding((NightLinearLayout) rootView);
  }
}
