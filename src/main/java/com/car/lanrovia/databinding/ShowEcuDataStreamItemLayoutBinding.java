/*
 * Inflates the show_ecu_data_stream_item_layout resource and binds its name and value text views,
 * with its NightLinearLayout root, to final fields. inflate passes the inflated root to bind,
 * which looks up the two children by id in order. A missing child makes bind throw a
 * NullPointerException naming that id. The field root and getRoot return the same object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ShowEcuDataStreamItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView name;

  /**
   * The root view itself, not a child; it is the object stored in rootView.
   */
  @NonNull
  public final NightLinearLayout root;

  @NonNull
  public final NightTextView valueNum;

  private ShowEcuDataStreamItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView name, @NonNull NightLinearLayout root,
      @NonNull NightTextView valueNum) {
    this.rootView = rootView;
    this.name = name;
    this.root = root;
    this.valueNum = valueNum;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowEcuDataStreamItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowEcuDataStreamItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.show_ecu_data_stream_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowEcuDataStreamItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set, so if name is found but value_num is not, the
    // exception names value_num.
    missingId: {
      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing; a root of another type throws a
      // ClassCastException.
      NightLinearLayout root = (NightLinearLayout) rootView;

      id = R.id.value_num;
      NightTextView valueNum = ViewBindings.findChildViewById(rootView, id);
      if (valueNum == null) {
        break missingId;
      }

      return new ShowEcuDataStreamItemLayoutBinding((NightLinearLayout) rootView, name, root,
          valueNum);
    }
    // Resolves the integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
