/*
 * Inflates the show_ecu_data_stream_button_layout resource and wraps its NightLinearLayout root.
 * The layout has no child lookups: the button field is the root itself. inflate passes the root to
 * bind, which only checks for null and casts.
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

public final class ShowEcuDataStreamButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final NightLinearLayout button;

  private ShowEcuDataStreamButtonLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowEcuDataStreamButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowEcuDataStreamButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done afterwards, and only
    // when requested.
    View root = inflater.inflate(R.layout.show_ecu_data_stream_button_layout, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowEcuDataStreamButtonLayoutBinding bind(@NonNull View rootView) {
    // Without lookups nothing else would reject a null root, because casting null succeeds; this
    // check keeps the non-null fields from ever holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NightLinearLayout throws a ClassCastException here.
    NightLinearLayout button = (NightLinearLayout) rootView;

    return new ShowEcuDataStreamButtonLayoutBinding((NightLinearLayout) rootView, button);
  }
}
