/*
 * Wraps a layout whose whole content is one NightTextView, so the root and itemTextView are the
 * same object and bind performs no child lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmedex.base.widget.nightmode.NightTextView;

public final class Item15PadOneTextViewBinding implements ViewBinding {
  @NonNull
  private final NightTextView rootView;

  @NonNull
  public final NightTextView itemTextView;

  private Item15PadOneTextViewBinding(@NonNull NightTextView rootView,
      @NonNull NightTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public NightTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item15PadOneTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item15PadOneTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the text view itself, which bind casts directly.
    View root = inflater.inflate(2131493198, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item15PadOneTextViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in both fields; instead it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a NightTextView fails this cast with ClassCastException.
    NightTextView itemTextView = (NightTextView) rootView;

    return new Item15PadOneTextViewBinding((NightTextView) rootView, itemTextView);
  }
}
