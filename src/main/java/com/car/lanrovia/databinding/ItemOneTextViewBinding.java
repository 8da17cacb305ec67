/*
 * Wraps the item_one_text_view layout, whose whole tree is a single AlphaTextView, so the binding
 * holds that one view under two names. The inflate overloads inflate the layout and pass it to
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
import com.talmedex.base.widget.AlphaTextView;

public final class ItemOneTextViewBinding implements ViewBinding {
  @NonNull
  private final AlphaTextView rootView;

  /**
   * The same object as rootView and getRoot, not a child of it.
   */
  @NonNull
  public final AlphaTextView itemTextView;

  private ItemOneTextViewBinding(@NonNull AlphaTextView rootView,
      @NonNull AlphaTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public AlphaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneTextViewBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path, so a null root is the only failure
    // reported by name. A root that is not an AlphaTextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlphaTextView itemTextView = (AlphaTextView) rootView;

    return new ItemOneTextViewBinding((AlphaTextView) rootView, itemTextView);
  }
}
