/*
 * Wraps the item_obd_detail_empty layout with only its NightConstraintLayout root and no child
 * fields. Both inflate and bind end in the private constructor, bind after a null check and a
 * cast.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;

public final class ItemObdDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  private ItemObdDetailEmptyBinding(@NonNull NightConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView appends the root after parent's existing children. The
   * return value is still the binding, not the parent.
   */
  @NonNull
  public static ItemObdDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdDetailEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ItemObdDetailEmptyBinding((NightConstraintLayout) rootView);
  }
}
