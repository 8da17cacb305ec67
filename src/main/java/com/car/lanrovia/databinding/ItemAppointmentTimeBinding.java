/*
 * Binds the item_appointment_time layout: a LinearLayout root holding the appointment_time text
 * and the select_icon image. bind looks them up in that order and returns a binding only when both
 * exist. Otherwise it throws with the id that failed, which is the first one absent. inflate is
 * the usual entry point and ends in bind, while bind alone serves a root that was inflated
 * elsewhere.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final ImageView selectIcon;

  private ItemAppointmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentTime, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.appointmentTime = appointmentTime;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appointment_time;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      // Overwrites id, so if only select_icon is missing, the message names select_icon and not
      // appointment_time.
      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed; a root of any
      // other type throws ClassCastException.
      return new ItemAppointmentTimeBinding((LinearLayout) rootView, appointmentTime, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
