/*
 * Wraps one appointment project row, exposing its name label and selection icon as typed fields.
 * The inflate methods create the row from its layout and pass it to bind, which finds the two
 * children by id. It then returns the binding or throws, naming the first absent view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasAppointmentProjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final ImageView selectIcon;

  private SaasAppointmentProjectItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView nameView, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasAppointmentProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasAppointmentProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so the returned view
    // is always the row root.
    View root = inflater.inflate(R.layout.saas_appointment_project_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasAppointmentProjectItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameView;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout, otherwise the cast throws ClassCastException.
      return new SaasAppointmentProjectItemLayoutBinding((NightLinearLayout) rootView, nameView,
          selectIcon);
    }
    // If both children are missing, nameView is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
