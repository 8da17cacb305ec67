/*
 * Binds battery_matching_input_item_layout, a NightLinearLayout root holding a NightImageView
 * delete, a NightTextView titleTextView and a NightEditText valueTextView. bind searches the three
 * ids in the order delete, titleTextView, valueTextView and returns a binding only when all are
 * found. Otherwise the exception names the first absent one, for example titleTextView when delete
 * exists but the title does not.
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
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class BatteryMatchingInputItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightImageView delete;

  @NonNull
  public final NightTextView titleTextView;

  @NonNull
  public final NightEditText valueTextView;

  private BatteryMatchingInputItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightImageView delete, @NonNull NightTextView titleTextView,
      @NonNull NightEditText valueTextView) {
    this.rootView = rootView;
    this.delete = delete;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryMatchingInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryMatchingInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards on request, so a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.battery_matching_input_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryMatchingInputItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      NightImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      NightTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The generic result of findChildViewById is checked on assignment to NightEditText, so a
      // view of another type under this id fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.valueTextView;
      NightEditText valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // NightLinearLayout.
      return new BatteryMatchingInputItemLayoutBinding((NightLinearLayout) rootView, delete,
          titleTextView, valueTextView);
    }
    // Turns the id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
