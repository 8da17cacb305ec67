/*
 * Wraps the view tree of the saas_activity_customer_car_detail layout and gives typed, non-null
 * references to eighteen views inside it. Both inflate overloads lead to bind, which looks up each
 * view by id in a fixed order. It either builds the holder or throws on the first id it cannot
 * find. An instance cannot change once built: every view reference is a final field set only by
 * the private constructor, so inflate or bind is the only way to get one. Callers install
 * getRoot() and reach the children through the public fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityCustomerCarDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to the
   * concrete root class so callers need no cast.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final RelativeLayout carInfoLayout;

  @NonNull
  public final NightEditText carStyleView;

  @NonNull
  public final AlphaTextView createOrder;

  @NonNull
  public final NightTextView customerName;

  @NonNull
  public final NightTextView customerStyle;

  @NonNull
  public final NightTextView firstReceptionTime;

  @NonNull
  public final NightTextView licence;

  @NonNull
  public final NightEditText licenceView;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final AlphaTextView orderRecord;

  @NonNull
  public final NightEditText phoneView;

  @NonNull
  public final NightTextView receptionTimeView;

  @NonNull
  public final NightTextView receptionistView;

  @NonNull
  public final CheckBox specailCheckbox;

  @NonNull
  public final NightTextView styleView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightTextView vin;

  @NonNull
  public final NightEditText vinText;

  /**
   * Only stores references. All lookup and null checking happen in bind, its only caller, so every
   * argument arriving here has already been found in the tree.
   */
  private SaasActivityCustomerCarDetailBinding(@NonNull NightConstraintLayout rootView,
      @NonNull RelativeLayout carInfoLayout, @NonNull NightEditText carStyleView,
      @NonNull AlphaTextView createOrder, @NonNull NightTextView customerName,
      @NonNull NightTextView customerStyle, @NonNull NightTextView firstReceptionTime,
      @NonNull NightTextView licence, @NonNull NightEditText licenceView,
      @NonNull NightTextView nameView, @NonNull AlphaTextView orderRecord,
      @NonNull NightEditText phoneView, @NonNull NightTextView receptionTimeView,
      @NonNull NightTextView receptionistView, @NonNull CheckBox specailCheckbox,
      @NonNull NightTextView styleView, @NonNull TitleBar titleBar, @NonNull NightTextView vin,
      @NonNull NightEditText vinText) {
    this.rootView = rootView;
    this.carInfoLayout = carInfoLayout;
    this.carStyleView = carStyleView;
    this.createOrder = createOrder;
    this.customerName = customerName;
    this.customerStyle = customerStyle;
    this.firstReceptionTime = firstReceptionTime;
    this.licence = licence;
    this.licenceView = licenceView;
    this.nameView = nameView;
    this.orderRecord = orderRecord;
    this.phoneView = phoneView;
    this.receptionTimeView = receptionTimeView;
    this.receptionistView = receptionistView;
    this.specailCheckbox = specailCheckbox;
    this.styleView = styleView;
    this.titleBar = titleBar;
    this.vin = vin;
    this.vinText = vinText;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container and the root is attached nowhere; the caller must add getRoot() to a window or view
   * itself.
   */
  @NonNull
  public static SaasActivityCustomerCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout attributes are resolved against it. It
   * always inflates unattached, then adds the root by hand when attachToParent is true, and parent
   * must be non-null in that case. Either way the result goes through bind, so a layout lacking
   * any required id fails here rather than at first use of a field.
   */
  @NonNull
  public static SaasActivityCustomerCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saas_activity_customer_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityCustomerCarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup, so when a lookup returns null and the break
    // leaves the block, id still names the missing view. The checks run in field order and stop at
    // the first gap: if carInfoLayout is found but carStyleView is not, id holds R.id.carStyleView
    // and the later sixteen views are never searched.
    missingId: {
      id = R.id.carInfoLayout;
      RelativeLayout carInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.carStyleView;
      NightEditText carStyleView = ViewBindings.findChildViewById(rootView, id);
      if (carStyleView == null) {
        break missingId;
      }

      id = R.id.createOrder;
      AlphaTextView createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.customerName;
      NightTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerStyle;
      NightTextView customerStyle = ViewBindings.findChildViewById(rootView, id);
      if (customerStyle == null) {
        break missingId;
      }

      id = R.id.firstReceptionTime;
      NightTextView firstReceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (firstReceptionTime == null) {
        break missingId;
      }

      id = R.id.licence;
      NightTextView licence = ViewBindings.findChildViewById(rootView, id);
      if (licence == null) {
        break missingId;
      }

      id = R.id.licenceView;
      NightEditText licenceView = ViewBindings.findChildViewById(rootView, id);
      if (licenceView == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.orderRecord;
      AlphaTextView orderRecord = ViewBindings.findChildViewById(rootView, id);
      if (orderRecord == null) {
        break missingId;
      }

      id = R.id.phoneView;
      NightEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.receptionTimeView;
      NightTextView receptionTimeView = ViewBindings.findChildViewById(rootView, id);
      if (receptionTimeView == null) {
        break missingId;
      }

      id = R.id.receptionistView;
      NightTextView receptionistView = ViewBindings.findChildViewById(rootView, id);
      if (receptionistView == null) {
        break missingId;
      }

      id = R.id.specailCheckbox;
      CheckBox specailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (specailCheckbox == null) {
        break missingId;
      }

      id = R.id.styleView;
      NightTextView styleView = ViewBindings.findChildViewById(rootView, id);
      if (styleView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vin;
      NightTextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vinText;
      NightEditText vinText = ViewBindings.findChildViewById(rootView, id);
      if (vinText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the passed-in root is a
      // NightConstraintLayout and throws ClassCastException if it is some other view.
      return new SaasActivityCustomerCarDetailBinding((NightConstraintLayout) rootView,
          carInfoLayout, carStyleView, createOrder, customerName, customerStyle, firstReceptionTime,
          licence, licenceView, nameView, orderRecord, phoneView, receptionTimeView,
          receptionistView, specailCheckbox, styleView, titleBar, vin, vinText);
    }
    // Turns the numeric id left by the break into its resource name so the exception message says
    // which view the layout lacks. The failure is raised as a NullPointerException, not a
    // layout-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
