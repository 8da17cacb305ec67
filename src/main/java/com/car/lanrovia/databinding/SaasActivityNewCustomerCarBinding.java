/*
 * Binds the saas_activity_new_customer_car layout, holding a typed field for each of its seventeen
 * required child views: text and edit fields, three check boxes, two image views, a submit view
 * and a title bar. inflate builds the tree and hands it to bind, or a caller passes an existing
 * tree to bind directly. bind checks the ids in the alphabetical order of their field names and
 * throws a NullPointerException naming the first missing one. The root is cast to
 * NightConstraintLayout and returned by getRoot.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightCheckBox;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityNewCustomerCarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast means the layout's top view has to be a
   * NightConstraintLayout.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final RelativeLayout carInfoLayout;

  @NonNull
  public final NightTextView carStyleView;

  @NonNull
  public final NightTextView customerName;

  @NonNull
  public final NightTextView customerStyle;

  @NonNull
  public final NightImageView iconScanLicence;

  @NonNull
  public final NightImageView iconScanVin;

  /**
   * licence is held as a NightTextView and licenceView as a NightEditText; vin and vinText are
   * split the same way, so the edit field is the one ending in View or Text.
   */
  @NonNull
  public final NightTextView licence;

  @NonNull
  public final NightEditText licenceView;

  /**
   * Bound to the camelCase id nameView, unlike the snake_case ids around it; phoneView uses the
   * camelCase id phoneView as well.
   */
  @NonNull
  public final NightEditText nameView;

  @NonNull
  public final NightCheckBox personCheckbox;

  @NonNull
  public final NightEditText phoneView;

  @NonNull
  public final NightCheckBox specailCheckbox;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightCheckBox unitCheckbox;

  @NonNull
  public final NightTextView vin;

  @NonNull
  public final NightEditText vinText;

  /**
   * Private so that instances come only from bind after all seventeen lookups succeeded; each
   * field is assigned once and never holds null.
   */
  private SaasActivityNewCustomerCarBinding(@NonNull NightConstraintLayout rootView,
      @NonNull RelativeLayout carInfoLayout, @NonNull NightTextView carStyleView,
      @NonNull NightTextView customerName, @NonNull NightTextView customerStyle,
      @NonNull NightImageView iconScanLicence, @NonNull NightImageView iconScanVin,
      @NonNull NightTextView licence, @NonNull NightEditText licenceView,
      @NonNull NightEditText nameView, @NonNull NightCheckBox personCheckbox,
      @NonNull NightEditText phoneView, @NonNull NightCheckBox specailCheckbox,
      @NonNull AlphaTextView submit, @NonNull TitleBar titleBar,
      @NonNull NightCheckBox unitCheckbox, @NonNull NightTextView vin,
      @NonNull NightEditText vinText) {
    this.rootView = rootView;
    this.carInfoLayout = carInfoLayout;
    this.carStyleView = carStyleView;
    this.customerName = customerName;
    this.customerStyle = customerStyle;
    this.iconScanLicence = iconScanLicence;
    this.iconScanVin = iconScanVin;
    this.licence = licence;
    this.licenceView = licenceView;
    this.nameView = nameView;
    this.personCheckbox = personCheckbox;
    this.phoneView = phoneView;
    this.specailCheckbox = specailCheckbox;
    this.submit = submit;
    this.titleBar = titleBar;
    this.unitCheckbox = unitCheckbox;
    this.vin = vin;
    this.vinText = vinText;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters by a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static SaasActivityNewCustomerCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityNewCustomerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent is passed only so it can supply layout
    // parameters for the root, and attachment is done separately below.
    View root = inflater.inflate(R.layout.saas_activity_new_customer_car, parent, false);
    // parent.addView is called without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the layout's top view, because each lookup searches beneath it and the view
   * itself is cast to the root type.
   */
  @NonNull
  public static SaasActivityNewCustomerCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check sets id before the lookup, so a break leaves id at the missing view; for example,
    // with both customer_name and vin_text absent, customer_name is reported because it comes
    // earlier.
    missingId: {
      id = R.id.car_info_layout;
      // The lookup's result type is taken from the variable being assigned, so a view found under
      // this id but of another type fails with a ClassCastException here rather than with the
      // missing-view message.
      RelativeLayout carInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.car_style_view;
      NightTextView carStyleView = ViewBindings.findChildViewById(rootView, id);
      if (carStyleView == null) {
        break missingId;
      }

      id = R.id.customer_name;
      NightTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_style;
      NightTextView customerStyle = ViewBindings.findChildViewById(rootView, id);
      if (customerStyle == null) {
        break missingId;
      }

      id = R.id.icon_scan_licence;
      NightImageView iconScanLicence = ViewBindings.findChildViewById(rootView, id);
      if (iconScanLicence == null) {
        break missingId;
      }

      id = R.id.icon_scan_vin;
      NightImageView iconScanVin = ViewBindings.findChildViewById(rootView, id);
      if (iconScanVin == null) {
        break missingId;
      }

      id = R.id.licence;
      NightTextView licence = ViewBindings.findChildViewById(rootView, id);
      if (licence == null) {
        break missingId;
      }

      id = R.id.licence_view;
      NightEditText licenceView = ViewBindings.findChildViewById(rootView, id);
      if (licenceView == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.person_checkbox;
      NightCheckBox personCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personCheckbox == null) {
        break missingId;
      }

      id = R.id.phoneView;
      NightEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.specail_checkbox;
      NightCheckBox specailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (specailCheckbox == null) {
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

      id = R.id.unit_checkbox;
      NightCheckBox unitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unitCheckbox == null) {
        break missingId;
      }

      id = R.id.vin;
      NightTextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vin_text;
      NightEditText vinText = ViewBindings.findChildViewById(rootView, id);
      if (vinText == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null.
      return new SaasActivityNewCustomerCarBinding((NightConstraintLayout) rootView, carInfoLayout,
          carStyleView, customerName, customerStyle, iconScanLicence, iconScanVin, licence,
          licenceView, nameView, personCheckbox, phoneView, specailCheckbox, submit, titleBar,
          unitCheckbox, vin, vinText);
    }
    // Turns the numeric id into its resource name, package:type/entry, so the thrown message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
