/*
 * Holds direct references to the root and the twenty child views of the activity_car_information2
 * layout, so callers reach each one without repeated ID lookups. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up every child by ID in a fixed order and
 * calls the private constructor only when all are found. The first absent child stops the lookup
 * with a NullPointerException naming its ID, so a finished binding never holds a null field. All
 * fields are final and assigned once.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCarInformation2Binding implements ViewBinding {
  /**
   * Typed NightLinearLayout because bind casts the root to that class; a root of any other class
   * ends bind with ClassCastException. Callers read it through getRoot.
   */
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Each public field holds the child found under the matching R.id, for example chassisCodeKey
   * from R.id.chassis_code_key and carVin from R.id.carVin. Callers may change these views but
   * cannot replace the references.
   */
  @NonNull
  public final NightTextView brandName;

  @NonNull
  public final NightTextView carVin;

  @NonNull
  public final NightTextView chassisCodeKey;

  @NonNull
  public final NightTextView chassisCodeValue;

  @NonNull
  public final NightTextView disconnectTheOBD;

  @NonNull
  public final NightTextView displacementKey;

  @NonNull
  public final NightTextView displacementValue;

  @NonNull
  public final NightImageView imageViewArrow;

  @NonNull
  public final NightTextView modelNameKey;

  @NonNull
  public final NightTextView modelNameValue;

  @NonNull
  public final NightRelativeLayout relativeLayoutChassisCode;

  @NonNull
  public final NightTextView reset;

  @NonNull
  public final NightLinearLayout resetLayout;

  @NonNull
  public final NightTextView resetTip;

  @NonNull
  public final NightTextView specificModelKey;

  @NonNull
  public final NightTextView specificModelValue;

  @NonNull
  public final NightTextView sure;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightTextView yearOfProductionKey;

  @NonNull
  public final NightTextView yearOfProductionValue;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument for
   * null; the constructor itself only copies the references.
   */
  private ActivityCarInformation2Binding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView brandName, @NonNull NightTextView carVin,
      @NonNull NightTextView chassisCodeKey, @NonNull NightTextView chassisCodeValue,
      @NonNull NightTextView disconnectTheOBD, @NonNull NightTextView displacementKey,
      @NonNull NightTextView displacementValue, @NonNull NightImageView imageViewArrow,
      @NonNull NightTextView modelNameKey, @NonNull NightTextView modelNameValue,
      @NonNull NightRelativeLayout relativeLayoutChassisCode, @NonNull NightTextView reset,
      @NonNull NightLinearLayout resetLayout, @NonNull NightTextView resetTip,
      @NonNull NightTextView specificModelKey, @NonNull NightTextView specificModelValue,
      @NonNull NightTextView sure, @NonNull TitleBar titleBar,
      @NonNull NightTextView yearOfProductionKey, @NonNull NightTextView yearOfProductionValue) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.carVin = carVin;
    this.chassisCodeKey = chassisCodeKey;
    this.chassisCodeValue = chassisCodeValue;
    this.disconnectTheOBD = disconnectTheOBD;
    this.displacementKey = displacementKey;
    this.displacementValue = displacementValue;
    this.imageViewArrow = imageViewArrow;
    this.modelNameKey = modelNameKey;
    this.modelNameValue = modelNameValue;
    this.relativeLayoutChassisCode = relativeLayoutChassisCode;
    this.reset = reset;
    this.resetLayout = resetLayout;
    this.resetTip = resetTip;
    this.specificModelKey = specificModelKey;
    this.specificModelValue = specificModelValue;
    this.sure = sure;
    this.titleBar = titleBar;
    this.yearOfProductionKey = yearOfProductionKey;
    this.yearOfProductionValue = yearOfProductionValue;
  }

  /**
   * Returns the very view that was passed to bind, so after inflate it is the freshly inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityCarInformation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInformation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build the root's layout parameters and
    // never adds the root; attachment then happens at most once, in the step below.
    View root = inflater.inflate(R.layout.activity_car_information2, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by ID, in the same order as the fields, and returns a
   * binding only if every lookup succeeds. findChildViewById is generic, so the declared local
   * type is the cast: a child of a different class fails at its assignment with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityCarInformation2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // break skips the return and falls through to the throw, with id still set to the ID just
    // tried. If brandName and carVin are found but chassis_code_key is not, control leaves with id
    // equal to R.id.chassis_code_key, and the later lookups never run.
    missingId: {
      id = R.id.brandName;
      NightTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.carVin;
      NightTextView carVin = ViewBindings.findChildViewById(rootView, id);
      if (carVin == null) {
        break missingId;
      }

      id = R.id.chassis_code_key;
      NightTextView chassisCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeKey == null) {
        break missingId;
      }

      id = R.id.chassis_code_value;
      NightTextView chassisCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeValue == null) {
        break missingId;
      }

      id = R.id.disconnect_the_OBD;
      NightTextView disconnectTheOBD = ViewBindings.findChildViewById(rootView, id);
      if (disconnectTheOBD == null) {
        break missingId;
      }

      id = R.id.displacement_key;
      NightTextView displacementKey = ViewBindings.findChildViewById(rootView, id);
      if (displacementKey == null) {
        break missingId;
      }

      id = R.id.displacement_value;
      NightTextView displacementValue = ViewBindings.findChildViewById(rootView, id);
      if (displacementValue == null) {
        break missingId;
      }

      id = R.id.imageView_arrow;
      NightImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.model_name_key;
      NightTextView modelNameKey = ViewBindings.findChildViewById(rootView, id);
      if (modelNameKey == null) {
        break missingId;
      }

      id = R.id.model_name_value;
      NightTextView modelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (modelNameValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout_chassis_code;
      NightRelativeLayout relativeLayoutChassisCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChassisCode == null) {
        break missingId;
      }

      id = R.id.reset;
      NightTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      NightLinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.reset_tip;
      NightTextView resetTip = ViewBindings.findChildViewById(rootView, id);
      if (resetTip == null) {
        break missingId;
      }

      id = R.id.specific_model_key;
      NightTextView specificModelKey = ViewBindings.findChildViewById(rootView, id);
      if (specificModelKey == null) {
        break missingId;
      }

      id = R.id.specific_model_value;
      NightTextView specificModelValue = ViewBindings.findChildViewById(rootView, id);
      if (specificModelValue == null) {
        break missingId;
      }

      id = R.id.sure;
      NightTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.year_of_production_key;
      NightTextView yearOfProductionKey = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionKey == null) {
        break missingId;
      }

      id = R.id.year_of_production_value;
      NightTextView yearOfProductionValue = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast still requires the root
      // itself to be a NightLinearLayout.
      return new ActivityCarInformation2Binding((NightLinearLayout) rootView, brandName, carVin,
          chassisCodeKey, chassisCodeValue, disconnectTheOBD, displacementKey, displacementValue,
          imageViewArrow, modelNameKey, modelNameValue, relativeLayoutChassisCode, reset,
          resetLayout, resetTip, specificModelKey, specificModelValue, sure, titleBar,
          yearOfProductionKey, yearOfProductionValue);
    }
    // Turns the int ID into its full resource name, of the form package:id/entry, so the message
    // names the view rather than a bare number. Reusing the label's identifier as a variable name
    // is legal Java, because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
