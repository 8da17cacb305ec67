/*
 * Binds the views of the activity_public_testing_plan layout to typed fields, so callers reach
 * them without their own id lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the title bar view in
 * its own WidgetTitleBarBinding, and builds the instance only when every lookup succeeds. A
 * missing view ends binding with a NullPointerException naming the first absent id, so a returned
 * instance never holds a null field.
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
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityPublicTestingPlanBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightRecyclerView funcListRecyclerView;

  @NonNull
  public final NightLinearLayout publicTestBottomLayout;

  @NonNull
  public final NightTextView publicTestPowerTip;

  @NonNull
  public final NightTextView tvActivateQualification;

  /**
   * Holds a nested binding rather than a View; bind wraps the title bar view it found with
   * WidgetTitleBarBinding.bind.
   */
  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  private ActivityPublicTestingPlanBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightRecyclerView funcListRecyclerView,
      @NonNull NightLinearLayout publicTestBottomLayout,
      @NonNull NightTextView publicTestPowerTip, @NonNull NightTextView tvActivateQualification,
      @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootView = rootView;
    this.funcListRecyclerView = funcListRecyclerView;
    this.publicTestBottomLayout = publicTestBottomLayout;
    this.publicTestPowerTip = publicTestPowerTip;
    this.tvActivateQualification = tvActivateQualification;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicTestingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to take layout params from and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicTestingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout params
    // here and the attach is done just below; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_public_testing_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicTestingPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed; for
    // example, if the recycler view is found but public_test_bottom_layout is not, the second
    // break exits with that layout's id.
    missingId: {
      id = R.id.func_list_recyclerView;
      NightRecyclerView funcListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funcListRecyclerView == null) {
        break missingId;
      }

      id = R.id.public_test_bottom_layout;
      NightLinearLayout publicTestBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicTestBottomLayout == null) {
        break missingId;
      }

      id = R.id.public_test_power_tip;
      NightTextView publicTestPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (publicTestPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_activate_qualification;
      NightTextView tvActivateQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateQualification == null) {
        break missingId;
      }

      // Fetched as a plain View because the fields need only the nested binding built from it on
      // the next line.
      id = R.id.widget_title_bar;
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // The cast requires the root itself to be a NightRelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityPublicTestingPlanBinding((NightRelativeLayout) rootView,
          funcListRecyclerView, publicTestBottomLayout, publicTestPowerTip, tvActivateQualification,
          binding_widgetTitleBar);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
