/*
 * Gives typed access to the twelve required children of the saas_fragment_new_appointment_step3
 * layout plus its NightRelativeLayout root. The inflate overloads build the view tree and delegate
 * to bind, which resolves each child by id. bind constructs the binding only when all twelve are
 * present. The fields are final and set once in the constructor, so callers read them directly and
 * never repeat the id lookups for the life of the view tree.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.saas.appointment.view.CustomMonthView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasFragmentNewAppointmentStep3Binding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NightRelativeLayout contentLayout;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  @NonNull
  public final NightTextView lastStep;

  @NonNull
  public final NightView line;

  @NonNull
  public final CustomMonthView monthView;

  @NonNull
  public final NightTextView nextStep;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Bound separately from noDataLayout; a layout holding only one of the two no-data containers
   * fails bind.
   */
  @NonNull
  public final LinearLayout noDataLayoutAll;

  @NonNull
  public final NewAppointmentProcessView process;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final LinearLayout week;

  private SaasFragmentNewAppointmentStep3Binding(@NonNull NightRelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull NightRelativeLayout contentLayout,
      @NonNull YSErrorInfoView errorInfoView, @NonNull NightTextView lastStep,
      @NonNull NightView line, @NonNull CustomMonthView monthView, @NonNull NightTextView nextStep,
      @NonNull LinearLayout noDataLayout, @NonNull LinearLayout noDataLayoutAll,
      @NonNull NewAppointmentProcessView process, @NonNull RecyclerView timeRecyclerView,
      @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.errorInfoView = errorInfoView;
    this.lastStep = lastStep;
    this.line = line;
    this.monthView = monthView;
    this.nextStep = nextStep;
    this.noDataLayout = noDataLayout;
    this.noDataLayoutAll = noDataLayoutAll;
    this.process = process;
    this.timeRecyclerView = timeRecyclerView;
    this.week = week;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root get that parent's LayoutParams while
    // still returning the root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.saas_fragment_new_appointment_step3, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps root as the returned view; parent must
      // not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in the order the fields are declared. For a root missing both month_view
    // and week, bind stops at month_view and reports only that id.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NightRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.month_view;
      // findChildViewById returns its result as whatever type the variable declares, so a view
      // with this id that is not a CustomMonthView raises ClassCastException here rather than
      // ending the block.
      CustomMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.next_step;
      NightTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout_all;
      LinearLayout noDataLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutAll == null) {
        break missingId;
      }

      id = R.id.process;
      NewAppointmentProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.time_recycler_view;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind fails with ClassCastException on a
      // root that is not a NightRelativeLayout.
      return new SaasFragmentNewAppointmentStep3Binding((NightRelativeLayout) rootView, bottomLayout,
          contentLayout, errorInfoView, lastStep, line, monthView, nextStep, noDataLayout,
          noDataLayoutAll, process, timeRecyclerView, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
