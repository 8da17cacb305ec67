/*
 * Binds the appointment settings screen. It has fields for project, sample data and time, each a
 * LinearLayout paired by name with a NightTextView, plus a title bar and an inner container.
 * inflate builds the saas_activity_appointment_setting layout and passes its root to bind. bind
 * finds every required child by id and only then calls the private constructor, so a returned
 * binding has no null fields. A missing view ends the lookups with a NullPointerException naming
 * that id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * 预约-设置
 */
public final class SaasActivityAppointmentSettingBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Unlike rootLayout in the other bindings, main is looked up as a child by its own id. It is
   * therefore a separate view from rootView, and if it is absent bind raises the missing-id error.
   */
  @NonNull
  public final NightLinearLayout main;

  @NonNull
  public final LinearLayout project;

  @NonNull
  public final NightTextView projectSetting;

  @NonNull
  public final LinearLayout sampleData;

  @NonNull
  public final NightTextView sampleDataSetting;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final NightTextView timeSetting;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind with non-null arguments. Several parameters share the types LinearLayout
   * and NightTextView, so swapping arguments would compile but tie fields to the wrong views.
   */
  private SaasActivityAppointmentSettingBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout main, @NonNull LinearLayout project,
      @NonNull NightTextView projectSetting, @NonNull LinearLayout sampleData,
      @NonNull NightTextView sampleDataSetting, @NonNull LinearLayout time,
      @NonNull NightTextView timeSetting, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.project = project;
    this.projectSetting = projectSetting;
    this.sampleData = sampleData;
    this.sampleDataSetting = sampleDataSetting;
    this.time = time;
    this.timeSetting = timeSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityAppointmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityAppointmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the returned root is always the
    // layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.saas_activity_appointment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up main, project, projectSetting, sampleData, sampleDataSetting, time, timeSetting and
   * titleBar in that order and stops at the first one not found.
   */
  @NonNull
  public static SaasActivityAppointmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.main;
      NightLinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.project;
      LinearLayout project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.projectSetting;
      NightTextView projectSetting = ViewBindings.findChildViewById(rootView, id);
      if (projectSetting == null) {
        break missingId;
      }

      id = R.id.sampleData;
      LinearLayout sampleData = ViewBindings.findChildViewById(rootView, id);
      if (sampleData == null) {
        break missingId;
      }

      id = R.id.sampleDataSetting;
      NightTextView sampleDataSetting = ViewBindings.findChildViewById(rootView, id);
      if (sampleDataSetting == null) {
        break missingId;
      }

      id = androidx.media.R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeSetting;
      NightTextView timeSetting = ViewBindings.findChildViewById(rootView, id);
      if (timeSetting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point; the root is then cast to
      // NightLinearLayout, which throws ClassCastException if the layout's top element has another
      // type.
      return new SaasActivityAppointmentSettingBinding((NightLinearLayout) rootView, main, project,
          projectSetting, sampleData, sampleDataSetting, time, timeSetting, titleBar);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
