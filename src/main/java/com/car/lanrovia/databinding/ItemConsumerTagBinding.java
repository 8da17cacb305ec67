/*
 * Wraps the item_consumer_tag layout, whose root is itself the TextView exposed as tag. inflate
 * builds the view and calls bind. bind only checks for null and casts the root, with no child
 * lookup by id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class ItemConsumerTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since bind fills both from the one passed view.
   */
  @NonNull
  public final TextView tag;

  private ItemConsumerTagBinding(@NonNull TextView rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_consumer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerTagBinding bind(@NonNull View rootView) {
    // An explicit null check, because no id lookup runs here that would otherwise fail first. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tag = (TextView) rootView;

    return new ItemConsumerTagBinding((TextView) rootView, tag);
  }
}
