/*
 * Wraps the item_one_text_with_line_view layout: a LinearLayout root holding an AlphaTextView with
 * ID item_text_view, the one view exposed besides the root. Both inflate overloads go through
 * bind, which fails with the resource name if that child is absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;

public final class ItemOneTextWithLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView itemTextView;

  private ItemOneTextWithLineViewBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneTextWithLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneTextWithLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_text_with_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the text view is a child rather than the root, so it is found with findChildViewById
   * instead of cast from rootView. The root must be a LinearLayout for the cast in the constructor
   * call to succeed.
   */
  @NonNull
  public static ItemOneTextWithLineViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_text_view;
      AlphaTextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      return new ItemOneTextWithLineViewBinding((LinearLayout) rootView, itemTextView);
    }
    // Only item_text_view can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
