/*
 * Wraps the item_no_more_data_and_bottom layout, whose root is a LinearLayoutCompat, and exposes
 * no child views. inflate creates the view, and bind only checks the root for null and casts it,
 * so there is no per-child lookup and no missing-id message here.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class ItemNoMoreDataAndBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemNoMoreDataAndBottomBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreDataAndBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreDataAndBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_more_data_and_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreDataAndBottomBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup would otherwise fail on a null root. The
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoMoreDataAndBottomBinding((LinearLayoutCompat) rootView);
  }
}
