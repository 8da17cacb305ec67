/*
 * Binds the saas_activity_new_employee_item layout, giving a typed field for each of its fourteen
 * required child views, among them name, number, phone and position edit fields, their labels, an
 * arrow image, a submit view and a title bar. inflate builds the tree and passes it to bind; bind
 * can also take an existing tree. Lookups run in the alphabetical order of the field names, and
 * the first id that is not found is reported by resource name in a NullPointerException. getRoot
 * returns the root after it has been cast to NightConstraintLayout.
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
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityNewEmployeeItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind's cast requires the layout's top view to be a
   * NightConstraintLayout.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightImageView arrow;

  /**
   * Typed only as View, so just the base View API, such as click listeners, is available on it
   * without a cast.
   */
  @NonNull
  public final View clickPositionLayout;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightTextView employeeName;

  @NonNull
  public final NightTextView employeeNumber;

  @NonNull
  public final NightTextView employeePhone;

  @NonNull
  public final NightTextView employeePosition;

  /**
   * Bound to the camelCase id nameView, unlike most ids here; numberView and phoneView also use
   * camelCase ids that match their field names.
   */
  @NonNull
  public final NightEditText nameView;

  @NonNull
  public final NightEditText numberView;

  @NonNull
  public final NightEditText phoneView;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final NightEditText positionView;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind once all fourteen lookups have succeeded; every
   * field is set once and never null.
   */
  private SaasActivityNewEmployeeItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightImageView arrow, @NonNull View clickPositionLayout,
      @NonNull NightLinearLayout contentLayout, @NonNull NightTextView employeeName,
      @NonNull NightTextView employeeNumber, @NonNull NightTextView employeePhone,
      @NonNull NightTextView employeePosition, @NonNull NightEditText nameView,
      @NonNull NightEditText numberView, @NonNull NightEditText phoneView,
      @NonNull LinearLayout positionLayout, @NonNull NightEditText positionView,
      @NonNull AlphaTextView submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clickPositionLayout = clickPositionLayout;
    this.contentLayout = contentLayout;
    this.employeeName = employeeName;
    this.employeeNumber = employeeNumber;
    this.employeePhone = employeePhone;
    this.employeePosition = employeePosition;
    this.nameView = nameView;
    this.numberView = numberView;
    this.phoneView = phoneView;
    this.positionLayout = positionLayout;
    this.positionView = positionView;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container; the caller places getRoot() itself.
   */
  @NonNull
  public static SaasActivityNewEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityNewEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent is passed only so the root's layout parameters
    // can be built from it, and attachment happens below on request.
    View root = inflater.inflate(R.layout.saas_activity_new_employee_item, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view, since every lookup searches beneath it and the view is
   * then cast to the root type.
   */
  @NonNull
  public static SaasActivityNewEmployeeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first lookup that returned null; with both arrow and title_bar
    // absent, arrow is reported because it is checked first.
    missingId: {
      id = R.id.arrow;
      NightImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.click_position_layout;
      // A View of any subclass satisfies this lookup, so unlike the other fields it cannot fail on
      // type, only on absence.
      View clickPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickPositionLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.employee_name;
      NightTextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employee_number;
      NightTextView employeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (employeeNumber == null) {
        break missingId;
      }

      id = R.id.employee_phone;
      NightTextView employeePhone = ViewBindings.findChildViewById(rootView, id);
      if (employeePhone == null) {
        break missingId;
      }

      id = R.id.employee_position;
      NightTextView employeePosition = ViewBindings.findChildViewById(rootView, id);
      if (employeePosition == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      NightEditText numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      NightEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.position_layout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.position_view;
      NightEditText positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.submit;
      AlphaTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so the constructor never receives null.
      return new SaasActivityNewEmployeeItemBinding((NightConstraintLayout) rootView, arrow,
          clickPositionLayout, contentLayout, employeeName, employeeNumber, employeePhone,
          employeePosition, nameView, numberView, phoneView, positionLayout, positionView, submit,
          titleBar);
    }
    // Converts the numeric id into its resource name, package:type/entry, so the thrown message
    // names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
