/*
 * Binds the battery_matching_button_item_layout layout, exposing its NightLinearLayout root and
 * the NightTextView with id button. buttonLayout is not searched for but taken from the cast root,
 * so it and getRoot() return the same object. Creation goes through inflate into bind, and only
 * the button lookup can make bind throw.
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

public final class BatteryMatchingButtonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView button;

  @NonNull
  public final NightLinearLayout buttonLayout;

  private BatteryMatchingButtonItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView button, @NonNull NightLinearLayout buttonLayout) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryMatchingButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryMatchingButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root layout params from that parent even though
    // attaching happens only on the next line.
    View root = inflater.inflate(R.layout.battery_matching_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryMatchingButtonItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this lookup fails, the exception names R.id.button, the only id this bind can report.
      id = R.id.button;
      NightTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reuses the root rather than searching by id, so this step cannot break out of the block.
      NightLinearLayout buttonLayout = (NightLinearLayout) rootView;

      return new BatteryMatchingButtonItemLayoutBinding((NightLinearLayout) rootView, button,
          buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
