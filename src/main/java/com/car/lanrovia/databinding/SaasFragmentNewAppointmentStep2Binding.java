/*
 * Gives typed access to the views of the saas_fragment_new_appointment_step2 layout, whose root is
 * a NightRelativeLayout. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up seven required children by id in a fixed order and only then calls the private
 * constructor. bind can also be used on a root that was inflated elsewhere. All fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasFragmentNewAppointmentStep2Binding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  @NonNull
  public final NightTextView lastStep;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final NewAppointmentProcessView process;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances only come out of bind, after every lookup has returned a view; that
   * is what lets all the fields be NonNull.
   */
  private SaasFragmentNewAppointmentStep2Binding(@NonNull NightRelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull YSErrorInfoView errorInfoView,
      @NonNull NightTextView lastStep, @NonNull TextView nextStep,
      @NonNull LinearLayout noDataLayout, @NonNull NewAppointmentProcessView process,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.errorInfoView = errorInfoView;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.noDataLayout = noDataLayout;
    this.process = process;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because inflate with true returns the parent
    // instead of the new root, and bind needs the root. Passing parent still lets the root get
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.saas_fragment_new_appointment_step2, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order and stop at the first miss, so if both last_step and process
    // are absent the exception names last_step.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.error_info_view;
      YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.last_step;
      NightTextView lastStep = ViewBindings.findChildViewById(rootView, id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.process;
      NewAppointmentProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a NightRelativeLayout.
      return new SaasFragmentNewAppointmentStep2Binding((NightRelativeLayout) rootView, bottomLayout,
          errorInfoView, lastStep, nextStep, noDataLayout, process, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
