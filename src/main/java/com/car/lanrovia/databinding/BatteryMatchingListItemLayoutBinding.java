/*
 * Binds battery_matching_list_item_layout, a NightLinearLayout root with a titleTextView, a
 * valueLayout container and a valueTextView. Unlike the button item binding, valueLayout is found
 * by id rather than taken from the root, so it is a distinct child view. bind resolves the three
 * ids in order and throws for the first missing one.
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

public final class BatteryMatchingListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView titleTextView;

  @NonNull
  public final NightLinearLayout valueLayout;

  @NonNull
  public final NightTextView valueTextView;

  private BatteryMatchingListItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView titleTextView, @NonNull NightLinearLayout valueLayout,
      @NonNull NightTextView valueTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueLayout = valueLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryMatchingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryMatchingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, which receives the root only after inflation.
    View root = inflater.inflate(R.layout.battery_matching_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryMatchingListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleTextView;
      NightTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView but skips rootView itself, so this id
      // must sit on a descendant, not on the root.
      id = R.id.valueLayout;
      NightLinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Searched from rootView, not from valueLayout, so the lookup works wherever valueTextView
      // sits below the root.
      id = R.id.valueTextView;
      NightTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NightLinearLayout.
      return new BatteryMatchingListItemLayoutBinding((NightLinearLayout) rootView, titleTextView,
          valueLayout, valueTextView);
    }
    // id holds whichever of the three lookups broke out, for example valueLayout when only the
    // title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
