/*
 * Binds the item_appointment_week layout, whose root is its only view: a TextView exposed both
 * through getRoot and as appointmentWeek. No child lookups happen, so bind needs no missing-id
 * handling.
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

public final class ItemAppointmentWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView appointmentWeek;

  private ItemAppointmentWeekBinding(@NonNull TextView rootView,
      @NonNull TextView appointmentWeek) {
    this.rootView = rootView;
    this.appointmentWeek = appointmentWeek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentWeekBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the casts below and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object; a root that is not a TextView throws ClassCastException
    // here.
    TextView appointmentWeek = (TextView) rootView;

    return new ItemAppointmentWeekBinding((TextView) rootView, appointmentWeek);
  }
}
