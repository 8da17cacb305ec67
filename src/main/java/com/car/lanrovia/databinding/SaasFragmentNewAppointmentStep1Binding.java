/*
 * Binds the saas_fragment_new_appointment_step1 layout to seventeen required child views plus its
 * root. inflate builds the tree and hands the root to bind, which searches for each child by id in
 * the order the fields are declared, stops at the first one absent, and otherwise passes all of
 * them to the private constructor. The binding holds no state beyond these references, so callers
 * reach the views only through the public final fields and getRoot.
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
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessViewBlue;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasFragmentNewAppointmentStep1Binding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView carInfo;

  @NonNull
  public final NightConstraintLayout carInfoLayout;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final NightImageView delete;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final ImageView newBuilt;

  @NonNull
  public final NightTextView nextStep;

  @NonNull
  public final NightEditText phone;

  @NonNull
  public final NightLinearLayout phoneLayout;

  /**
   * Both this and processViewBlue are required children; bind throws if either is missing.
   */
  @NonNull
  public final NewAppointmentProcessView processView;

  @NonNull
  public final NewAppointmentProcessViewBlue processViewBlue;

  @NonNull
  public final NightImageView searchIcon;

  @NonNull
  public final NightLinearLayout searchLayout;

  @NonNull
  public final NightTextView tip;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final NightTextView userInfo;

  /**
   * Private, so every binding comes from bind, which has checked each of the seventeen arguments
   * for null.
   */
  private SaasFragmentNewAppointmentStep1Binding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView carInfo, @NonNull NightConstraintLayout carInfoLayout,
      @NonNull TextView carLicense, @NonNull NightImageView delete,
      @NonNull YSErrorInfoView errorInfoView, @NonNull View markView, @NonNull ImageView newBuilt,
      @NonNull NightTextView nextStep, @NonNull NightEditText phone,
      @NonNull NightLinearLayout phoneLayout, @NonNull NewAppointmentProcessView processView,
      @NonNull NewAppointmentProcessViewBlue processViewBlue, @NonNull NightImageView searchIcon,
      @NonNull NightLinearLayout searchLayout, @NonNull NightTextView tip,
      @NonNull LinearLayout topLayout, @NonNull NightTextView userInfo) {
    this.rootView = rootView;
    this.carInfo = carInfo;
    this.carInfoLayout = carInfoLayout;
    this.carLicense = carLicense;
    this.delete = delete;
    this.errorInfoView = errorInfoView;
    this.markView = markView;
    this.newBuilt = newBuilt;
    this.nextStep = nextStep;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.processView = processView;
    this.processViewBlue = processViewBlue;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tip = tip;
    this.topLayout = topLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the layout's own top view, while a non-null
    // parent still provides layout params. Attaching happens only through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.saas_fragment_new_appointment_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasFragmentNewAppointmentStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and control breaks
    // out, id names that view; views after it are not searched.
    missingId: {
      id = R.id.carInfo;
      NightTextView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.carInfoLayout;
      NightConstraintLayout carInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.carLicense;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.delete;
      NightImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.errorInfoView;
      // If the view with this id is of another class, the generic lookup throws ClassCastException
      // on assignment rather than reporting the view as missing.
      YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.markView;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.newBuilt;
      ImageView newBuilt = ViewBindings.findChildViewById(rootView, id);
      if (newBuilt == null) {
        break missingId;
      }

      id = R.id.nextStep;
      NightTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.phone;
      // The found view must be a NightEditText for the assignment to succeed.
      NightEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      NightLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.processView;
      NewAppointmentProcessView processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.processViewBlue;
      NewAppointmentProcessViewBlue processViewBlue = ViewBindings.findChildViewById(rootView, id);
      if (processViewBlue == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      NightImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      NightLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      NightTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userInfo;
      NightTextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root cast requires the top element to be a NightConstraintLayout; otherwise
      // ClassCastException is thrown after all seventeen lookups have succeeded.
      return new SaasFragmentNewAppointmentStep1Binding((NightConstraintLayout) rootView, carInfo,
          carInfoLayout, carLicense, delete, errorInfoView, markView, newBuilt, nextStep, phone,
          phoneLayout, processView, processViewBlue, searchIcon, searchLayout, tip, topLayout,
          userInfo);
    }
    // Reached only by a break. For example, if carInfo through phoneLayout are found but
    // processView is absent, id holds the processView id and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
