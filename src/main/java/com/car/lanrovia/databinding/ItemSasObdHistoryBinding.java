/*
 * Wraps the item_sas_obd_history layout, a ConstraintLayout with three TextViews (car style, VIN,
 * order time) and a plain View named viewBlue. A caller either inflates through one of the inflate
 * overloads or hands an existing view to bind. Both paths end in bind, which looks up the four
 * children in a fixed order and constructs the binding only when all are present. The fields are
 * final and non-null, so the binding can be kept with the item view and reused without repeated
 * lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemSasObdHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCarStyle;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Typed as a plain View, so only View-level properties are available without a cast.
   */
  @NonNull
  public final View viewBlue;

  private ItemSasObdHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCarStyle, @NonNull TextView tvCarVin, @NonNull TextView tvOrderTime,
      @NonNull View viewBlue) {
    this.rootView = rootView;
    this.tvCarStyle = tvCarStyle;
    this.tvCarVin = tvCarVin;
    this.tvOrderTime = tvOrderTime;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSasObdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSasObdHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sas_obd_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSasObdHistoryBinding bind(@NonNull View rootView) {
    // Lookups run car style, VIN, order time, then viewBlue, and stop at the first null. id is
    // left on that ID so the exception names it.
    int id;
    missingId: {
      id = R.id.tv_car_style;
      TextView tvCarStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStyle == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      TextView tvCarVin = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ItemSasObdHistoryBinding((ConstraintLayout) rootView, tvCarStyle, tvCarVin,
          tvOrderTime, viewBlue);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message shows
    // which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
