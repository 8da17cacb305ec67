/*
 * Gives typed access to the single tag text view of the item_consume_tag_layout layout, which sits
 * under a FrameLayout root. inflate builds the tree and calls bind. bind finds the tag view and
 * returns a binding with it and the root. With only one required view, bind checks it directly
 * instead of tracking the last id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemConsumeTagLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tag;

  private ItemConsumeTagLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consume_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeTagLayoutBinding bind(@NonNull View rootView) {
    // The found view is cast to TextView on assignment, so a different class under R.id.tag throws
    // ClassCastException.
    TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
    if (tag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemConsumeTagLayoutBinding((FrameLayout) rootView, tag);
  }
}
