/*
 * Holds direct references to the root and the 37 child views of the activity_car_information
 * layout, so callers reach each one without repeated ID lookups. Both inflate overloads inflate
 * that layout and hand its root to bind. bind looks up every child by ID in a fixed order, checks
 * it against the field's declared type, and builds the binding only when all are present. The
 * first absent child stops the process with a NullPointerException naming its ID, so a finished
 * binding never has a null field. Fields are typed either as the Night widget classes or as plain
 * platform widget classes.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCarInformationBinding implements ViewBinding {
  /**
   * Typed NightLinearLayout because bind casts the root to that class; a layout whose root is of
   * another class makes bind throw ClassCastException. Callers read it through getRoot.
   */
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Each public field holds the child found under the matching R.id, for example carVinKey from
   * R.id.carVin_key and modelNameLayout from R.id.model_name_layout. The references are set once
   * by the constructor and cannot be replaced.
   */
  @NonNull
  public final NightTextView brandName;

  @NonNull
  public final NightEditText carVin;

  @NonNull
  public final NightTextView carVinKey;

  @NonNull
  public final NightImageView chassisCodeArrow;

  @NonNull
  public final NightTextView chassisCodeKey;

  /**
   * Declared as a plain TextView, so bind accepts any TextView under chassis_code_star. The other
   * star fields and tvAnalysisVin, tvBrand and tvVinHint are declared the same way.
   */
  @NonNull
  public final TextView chassisCodeStar;

  @NonNull
  public final NightEditText chassisCodeValue;

  @NonNull
  public final NightTextView displacementKey;

  @NonNull
  public final NightEditText displacementValue;

  /**
   * A plain EditText, while carVin is a NightEditText; both IDs are required, so the layout must
   * contain each of them for bind to succeed.
   */
  @NonNull
  public final EditText edtVin;

  @NonNull
  public final NightImageView iconScanVin;

  @NonNull
  public final NightImageView ivBrand;

  /**
   * ivClear and ivLoading are plain ImageView fields, so any ImageView under those IDs satisfies
   * the type check in bind.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final NightLinearLayout layoutCarInfo;

  @NonNull
  public final NightLinearLayout layoutConfirm;

  @NonNull
  public final NightImageView modelNameArrow;

  @NonNull
  public final NightTextView modelNameKey;

  @NonNull
  public final NightRelativeLayout modelNameLayout;

  @NonNull
  public final TextView modelNameStar;

  @NonNull
  public final NightEditText modelNameValue;

  @NonNull
  public final NightRelativeLayout relativeLayoutChassisCode;

  @NonNull
  public final NightTextView specificModelKey;

  @NonNull
  public final NightEditText specificModelValue;

  @NonNull
  public final NightTextView sure;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAnalysisVin;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvVinHint;

  /**
   * Declared as View, the widest type, so any class under view_analysis is accepted and only its
   * absence can make bind fail; viewLine works the same way.
   */
  @NonNull
  public final View viewAnalysis;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView vinStar;

  @NonNull
  public final NightImageView yearOfProductionArrow;

  @NonNull
  public final NightTextView yearOfProductionKey;

  @NonNull
  public final NightRelativeLayout yearOfProductionLayout;

  @NonNull
  public final TextView yearOfProductionStar;

  @NonNull
  public final NightEditText yearOfProductionValue;

  /**
   * Private, so instances come only from bind, which has already checked all 37 child arguments
   * for null. The argument order must match the call in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityCarInformationBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView brandName, @NonNull NightEditText carVin,
      @NonNull NightTextView carVinKey, @NonNull NightImageView chassisCodeArrow,
      @NonNull NightTextView chassisCodeKey, @NonNull TextView chassisCodeStar,
      @NonNull NightEditText chassisCodeValue, @NonNull NightTextView displacementKey,
      @NonNull NightEditText displacementValue, @NonNull EditText edtVin,
      @NonNull NightImageView iconScanVin, @NonNull NightImageView ivBrand,
      @NonNull ImageView ivClear, @NonNull ImageView ivLoading, @NonNull NightLinearLayout layoutCarInfo, @NonNull NightLinearLayout layoutConfirm,
      @NonNull NightImageView modelNameArrow, @NonNull NightTextView modelNameKey,
      @NonNull NightRelativeLayout modelNameLayout, @NonNull TextView modelNameStar,
      @NonNull NightEditText modelNameValue, @NonNull NightRelativeLayout relativeLayoutChassisCode,
      @NonNull NightTextView specificModelKey, @NonNull NightEditText specificModelValue,
      @NonNull NightTextView sure, @NonNull TitleBar titleBar, @NonNull TextView tvAnalysisVin,
      @NonNull TextView tvBrand, @NonNull TextView tvVinHint, @NonNull View viewAnalysis,
      @NonNull View viewLine, @NonNull TextView vinStar,
      @NonNull NightImageView yearOfProductionArrow, @NonNull NightTextView yearOfProductionKey,
      @NonNull NightRelativeLayout yearOfProductionLayout,
      @NonNull TextView yearOfProductionStar, @NonNull NightEditText yearOfProductionValue) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.carVin = carVin;
    this.carVinKey = carVinKey;
    this.chassisCodeArrow = chassisCodeArrow;
    this.chassisCodeKey = chassisCodeKey;
    this.chassisCodeStar = chassisCodeStar;
    this.chassisCodeValue = chassisCodeValue;
    this.displacementKey = displacementKey;
    this.displacementValue = displacementValue;
    this.edtVin = edtVin;
    this.iconScanVin = iconScanVin;
    this.ivBrand = ivBrand;
    this.ivClear = ivClear;
    this.ivLoading = ivLoading;
    this.layoutCarInfo = layoutCarInfo;
    this.layoutConfirm = layoutConfirm;
    this.modelNameArrow = modelNameArrow;
    this.modelNameKey = modelNameKey;
    this.modelNameLayout = modelNameLayout;
    this.modelNameStar = modelNameStar;
    this.modelNameValue = modelNameValue;
    this.relativeLayoutChassisCode = relativeLayoutChassisCode;
    this.specificModelKey = specificModelKey;
    this.specificModelValue = specificModelValue;
    this.sure = sure;
    this.titleBar = titleBar;
    this.tvAnalysisVin = tvAnalysisVin;
    this.tvBrand = tvBrand;
    this.tvVinHint = tvVinHint;
    this.viewAnalysis = viewAnalysis;
    this.viewLine = viewLine;
    this.vinStar = vinStar;
    this.yearOfProductionArrow = yearOfProductionArrow;
    this.yearOfProductionKey = yearOfProductionKey;
    this.yearOfProductionLayout = yearOfProductionLayout;
    this.yearOfProductionStar = yearOfProductionStar;
    this.yearOfProductionValue = yearOfProductionValue;
  }

  /**
   * Returns the exact view passed to bind; after inflate, this is the freshly inflated root,
   * attached or not.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout parameters and is not attached; the
   * caller is responsible for adding it to a hierarchy.
   */
  @NonNull
  public static ActivityCarInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to create layout parameters for the root;
    // adding it is left to the explicit step below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_car_information, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, before any
    // child lookup is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every inflate call ends here, and a caller may also use it directly on a view inflated
   * elsewhere. The lookup order sets which ID is reported when several children are absent: only
   * the first one in the sequence is named. For example, if ivClear and tvBrand are both missing,
   * the message names ivClear and tvBrand is never looked up.
   */
  @NonNull
  public static ActivityCarInformationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // break jumps past the return to the throw, leaving id equal to the ID of the failed lookup.
    // If brandName, carVin and carVin_key are found but chassis_code_arrow is not, id ends as
    // R.id.chassis_code_arrow.
    missingId: {
      id = R.id.brandName;
      NightTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.carVin;
      // The generic lookup casts to the declared local type, so a view under R.id.carVin that is
      // not a NightEditText throws ClassCastException here, not the missing-view
      // NullPointerException.
      NightEditText carVin = ViewBindings.findChildViewById(rootView, id);
      if (carVin == null) {
        break missingId;
      }

      id = R.id.carVin_key;
      NightTextView carVinKey = ViewBindings.findChildViewById(rootView, id);
      if (carVinKey == null) {
        break missingId;
      }

      id = R.id.chassis_code_arrow;
      NightImageView chassisCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeArrow == null) {
        break missingId;
      }

      id = R.id.chassis_code_key;
      NightTextView chassisCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeKey == null) {
        break missingId;
      }

      id = R.id.chassis_code_star;
      TextView chassisCodeStar = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeStar == null) {
        break missingId;
      }

      id = R.id.chassis_code_value;
      NightEditText chassisCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (chassisCodeValue == null) {
        break missingId;
      }

      id = R.id.displacement_key;
      NightTextView displacementKey = ViewBindings.findChildViewById(rootView, id);
      if (displacementKey == null) {
        break missingId;
      }

      id = R.id.displacement_value;
      NightEditText displacementValue = ViewBindings.findChildViewById(rootView, id);
      if (displacementValue == null) {
        break missingId;
      }

      id = R.id.edtVin;
      EditText edtVin = ViewBindings.findChildViewById(rootView, id);
      if (edtVin == null) {
        break missingId;
      }

      id = R.id.icon_scan_vin;
      NightImageView iconScanVin = ViewBindings.findChildViewById(rootView, id);
      if (iconScanVin == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      NightImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }


        // ivClear and ivLoading are checked in the same position they hold among the fields,
        // between ivBrand and layout_car_info, so the reporting order follows the field order.
        id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView,id);
      if (ivClear == null){
          break missingId;
      }

      id = R.id.ivLoading;
        ImageView ivLoading = ViewBindings.findChildViewById(rootView,id);
        if (ivLoading == null) {
            break missingId;
        }


      id = R.id.layout_car_info;
      NightLinearLayout layoutCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarInfo == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      NightLinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.model_name_arrow;
      NightImageView modelNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (modelNameArrow == null) {
        break missingId;
      }

      id = R.id.model_name_key;
      NightTextView modelNameKey = ViewBindings.findChildViewById(rootView, id);
      if (modelNameKey == null) {
        break missingId;
      }

      id = R.id.model_name_layout;
      NightRelativeLayout modelNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelNameLayout == null) {
        break missingId;
      }

      id = R.id.model_name_star;
      TextView modelNameStar = ViewBindings.findChildViewById(rootView, id);
      if (modelNameStar == null) {
        break missingId;
      }

      id = R.id.model_name_value;
      NightEditText modelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (modelNameValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout_chassis_code;
      NightRelativeLayout relativeLayoutChassisCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChassisCode == null) {
        break missingId;
      }

      id = R.id.specific_model_key;
      NightTextView specificModelKey = ViewBindings.findChildViewById(rootView, id);
      if (specificModelKey == null) {
        break missingId;
      }

      id = R.id.specific_model_value;
      NightEditText specificModelValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvAnalysisVin;
      TextView tvAnalysisVin = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisVin == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvVinHint;
      TextView tvVinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVinHint == null) {
        break missingId;
      }

      id = R.id.view_analysis;
      // Because the local is a View, this lookup can fail only on absence, never on the class of
      // the found view.
      View viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vin_star;
      TextView vinStar = ViewBindings.findChildViewById(rootView, id);
      if (vinStar == null) {
        break missingId;
      }

      id = R.id.year_of_production_arrow;
      NightImageView yearOfProductionArrow = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionArrow == null) {
        break missingId;
      }

      id = R.id.year_of_production_key;
      NightTextView yearOfProductionKey = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionKey == null) {
        break missingId;
      }

      id = R.id.year_of_production_layout;
      NightRelativeLayout yearOfProductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionLayout == null) {
        break missingId;
      }

      id = R.id.year_of_production_star;
      TextView yearOfProductionStar = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionStar == null) {
        break missingId;
      }

      id = R.id.year_of_production_value;
      NightEditText yearOfProductionValue = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionValue == null) {
        break missingId;
      }

      // Reached only after all 37 lookups returned views; the cast of the root is the last check
      // and can still throw ClassCastException.
      return new ActivityCarInformationBinding((NightLinearLayout) rootView, brandName, carVin,
          carVinKey, chassisCodeArrow, chassisCodeKey, chassisCodeStar, chassisCodeValue,
          displacementKey, displacementValue, edtVin, iconScanVin, ivBrand, ivClear, ivLoading,
          layoutCarInfo, layoutConfirm, modelNameArrow, modelNameKey, modelNameLayout,
          modelNameStar, modelNameValue, relativeLayoutChassisCode, specificModelKey,
          specificModelValue, sure, titleBar, tvAnalysisVin, tvBrand, tvVinHint, viewAnalysis,
          viewLine, vinStar, yearOfProductionArrow, yearOfProductionKey, yearOfProductionLayout,
          yearOfProductionStar, yearOfProductionValue);
    }
    // Converts the failing int ID to its full package:id/entry resource name, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
