/*
 * Gives typed access to the saas_fragment_new_appointment_step4 layout: a NightRelativeLayout root
 * and fourteen required children. Nine of those children form title, icon and content groups for
 * the customer, project and arrive_time ids. Inflation and binding are split, so a root from
 * either inflate overload or from elsewhere goes through the same bind. bind checks every id and
 * builds the instance only when none is missing. Apart from the root, which getRoot returns, every
 * view is a public final field read directly by callers.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasFragmentNewAppointmentStep4Binding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NightTextView contentAppointmentArriveTime;

  @NonNull
  public final NightTextView contentAppointmentCustomer;

  @NonNull
  public final NightTextView contentAppointmentProject;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  @NonNull
  public final NightImageView iconAppointmentArriveTime;

  @NonNull
  public final NightImageView iconAppointmentCustomer;

  @NonNull
  public final NightImageView iconAppointmentProject;

  @NonNull
  public final NightTextView lastStep;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final NewAppointmentProcessView process;

  @NonNull
  public final NightTextView titleAppointmentArriveTime;

  @NonNull
  public final NightTextView titleAppointmentCustomer;

  @NonNull
  public final NightTextView titleAppointmentProject;

  /**
   * Private, so the only path to an instance is bind, after every id has resolved; callers cannot
   * build a binding with null views.
   */
  private SaasFragmentNewAppointmentStep4Binding(@NonNull NightRelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull NightTextView contentAppointmentArriveTime,
      @NonNull NightTextView contentAppointmentCustomer,
      @NonNull NightTextView contentAppointmentProject, @NonNull YSErrorInfoView errorInfoView,
      @NonNull NightImageView iconAppointmentArriveTime,
      @NonNull NightImageView iconAppointmentCustomer,
      @NonNull NightImageView iconAppointmentProject, @NonNull NightTextView lastStep,
      @NonNull TextView nextStep, @NonNull NewAppointmentProcessView process,
      @NonNull NightTextView titleAppointmentArriveTime,
      @NonNull NightTextView titleAppointmentCustomer,
      @NonNull NightTextView titleAppointmentProject) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentAppointmentArriveTime = contentAppointmentArriveTime;
    this.contentAppointmentCustomer = contentAppointmentCustomer;
    this.contentAppointmentProject = contentAppointmentProject;
    this.errorInfoView = errorInfoView;
    this.iconAppointmentArriveTime = iconAppointmentArriveTime;
    this.iconAppointmentCustomer = iconAppointmentCustomer;
    this.iconAppointmentProject = iconAppointmentProject;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.process = process;
    this.titleAppointmentArriveTime = titleAppointmentArriveTime;
    this.titleAppointmentCustomer = titleAppointmentCustomer;
    this.titleAppointmentProject = titleAppointmentProject;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call because the inflater would otherwise return
    // parent, not the layout root that bind expects. parent is still passed so the root's
    // LayoutParams match it.
    View root = inflater.inflate(R.layout.saas_fragment_new_appointment_step4, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is added after inflation
      // and before its children are bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The fourteen ids are tried in declaration order and the first absent one ends the block. A
    // root lacking both the customer content and customer title views reports
    // content_appointment_customer.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_appointment_arrive_time;
      NightTextView contentAppointmentArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (contentAppointmentArriveTime == null) {
        break missingId;
      }

      id = R.id.content_appointment_customer;
      NightTextView contentAppointmentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (contentAppointmentCustomer == null) {
        break missingId;
      }

      id = R.id.content_appointment_project;
      NightTextView contentAppointmentProject = ViewBindings.findChildViewById(rootView, id);
      if (contentAppointmentProject == null) {
        break missingId;
      }

      id = R.id.error_info_view;
      YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.icon_appointment_arrive_time;
      // The view found here is cast to NightImageView on assignment, so a view with this id of
      // another type throws ClassCastException instead of ending the block.
      NightImageView iconAppointmentArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (iconAppointmentArriveTime == null) {
        break missingId;
      }

      id = R.id.icon_appointment_customer;
      NightImageView iconAppointmentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconAppointmentCustomer == null) {
        break missingId;
      }

      id = R.id.icon_appointment_project;
      NightImageView iconAppointmentProject = ViewBindings.findChildViewById(rootView, id);
      if (iconAppointmentProject == null) {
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

      id = R.id.process;
      NewAppointmentProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.title_appointment_arrive_time;
      NightTextView titleAppointmentArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (titleAppointmentArriveTime == null) {
        break missingId;
      }

      id = R.id.title_appointment_customer;
      NightTextView titleAppointmentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (titleAppointmentCustomer == null) {
        break missingId;
      }

      id = R.id.title_appointment_project;
      NightTextView titleAppointmentProject = ViewBindings.findChildViewById(rootView, id);
      if (titleAppointmentProject == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast directly and throws
      // ClassCastException if it is not a NightRelativeLayout.
      return new SaasFragmentNewAppointmentStep4Binding((NightRelativeLayout) rootView, bottomLayout,
          contentAppointmentArriveTime, contentAppointmentCustomer, contentAppointmentProject,
          errorInfoView, iconAppointmentArriveTime, iconAppointmentCustomer, iconAppointmentProject,
          lastStep, nextStep, process, titleAppointmentArriveTime, titleAppointmentCustomer,
          titleAppointmentProject);
    }
    // id still holds the failed lookup, which getResourceName turns into package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
