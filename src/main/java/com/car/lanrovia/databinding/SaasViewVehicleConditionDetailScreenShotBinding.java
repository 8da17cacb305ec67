/*
 * Binds the views of the saas_view_vehicle_condition_detail_screen_shot layout to typed, final
 * fields, so callers can reach them without their own findViewById calls. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up every required child by id and only then calls the private
 * constructor. No binding object exists unless all 25 child views are found, so each public field
 * is non-null for the life of the object. Apart from these references and the root, the class
 * holds no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class SaasViewVehicleConditionDetailScreenShotBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the root it is given to LinearLayout, so the
   * layout must have a LinearLayout at its top or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allWarningNum;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkName;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNameOnly;

  @NonNull
  public final LinearLayout contentLayoutScreenShot;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView ingredientSuggestionContent;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mileageScreenShot;

  @NonNull
  public final TextView mileageUnit;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView repairsSuggestionContent;

  @NonNull
  public final NestedScrollView scrollLayoutScreenShot;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateWarning;

  @NonNull
  public final LinearLayout stateWarningLayout;

  @NonNull
  public final TextView subCheckName;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView war;

  /**
   * Only stores the references. bind is the sole caller, and it has already checked every value
   * for null.
   */
  private SaasViewVehicleConditionDetailScreenShotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allWarningNum, @NonNull ConstraintLayout bottomRoot,
      @NonNull TextView carLicense, @NonNull LinearLayout checkLayout, @NonNull TextView checkName,
      @NonNull TextView companyName, @NonNull TextView companyNameOnly,
      @NonNull LinearLayout contentLayoutScreenShot, @NonNull ImageView iconWarning,
      @NonNull TextView ingredientSuggestionContent, @NonNull TextView itemName,
      @NonNull View lineView, @NonNull TextView mileageScreenShot, @NonNull TextView mileageUnit,
      @NonNull ImageView qrCode, @NonNull TextView repairsSuggestionContent,
      @NonNull NestedScrollView scrollLayoutScreenShot, @NonNull ImageView stateIcon,
      @NonNull TextView stateWarning, @NonNull LinearLayout stateWarningLayout,
      @NonNull TextView subCheckName, @NonNull LinearLayout testLayout, @NonNull TextView time,
      @NonNull ConstraintLayout topLayout, @NonNull TextView war) {
    this.rootView = rootView;
    this.allWarningNum = allWarningNum;
    this.bottomRoot = bottomRoot;
    this.carLicense = carLicense;
    this.checkLayout = checkLayout;
    this.checkName = checkName;
    this.companyName = companyName;
    this.companyNameOnly = companyNameOnly;
    this.contentLayoutScreenShot = contentLayoutScreenShot;
    this.iconWarning = iconWarning;
    this.ingredientSuggestionContent = ingredientSuggestionContent;
    this.itemName = itemName;
    this.lineView = lineView;
    this.mileageScreenShot = mileageScreenShot;
    this.mileageUnit = mileageUnit;
    this.qrCode = qrCode;
    this.repairsSuggestionContent = repairsSuggestionContent;
    this.scrollLayoutScreenShot = scrollLayoutScreenShot;
    this.stateIcon = stateIcon;
    this.stateWarning = stateWarning;
    this.stateWarningLayout = stateWarningLayout;
    this.subCheckName = subCheckName;
    this.testLayout = testLayout;
    this.time = time;
    this.topLayout = topLayout;
    this.war = war;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
    // params from, and nothing is attached. The caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so inflate returns the layout's own top view rather than the parent, and bind
    // then runs on the right tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.saas_view_vehicle_condition_detail_screen_shot, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so attachToParent
    // true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct call to bind, so a layout that lacks a required view
    // fails here instead of at a later field access.
    return bind(root);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailScreenShotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The views are checked in this fixed order, so when several are missing the exception names
      // only the first in the list. For example, if both carLicense and war are absent, only
      // carLicense is reported.
      id = R.id.allWarningNum;
      // A null result means no view below rootView has this id. A view with the id but of a
      // different class throws ClassCastException on this assignment, because the generic return
      // is cast to the declared type.
      TextView allWarningNum = ViewBindings.findChildViewById(rootView, id);
      if (allWarningNum == null) {
        break missingId;
      }

      id = R.id.bottomRoot;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.carLicense;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkName;
      TextView checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameOnly;
      TextView companyNameOnly = ViewBindings.findChildViewById(rootView, id);
      if (companyNameOnly == null) {
        break missingId;
      }

      id = R.id.contentLayoutScreenShot;
      LinearLayout contentLayoutScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutScreenShot == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.ingredientSuggestionContent;
      TextView ingredientSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSuggestionContent == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mileage_screen_shot;
      TextView mileageScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (mileageScreenShot == null) {
        break missingId;
      }

      id = R.id.mileage_unit;
      TextView mileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (mileageUnit == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.repairsSuggestionContent;
      TextView repairsSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (repairsSuggestionContent == null) {
        break missingId;
      }

      id = R.id.scrollLayoutScreenShot;
      NestedScrollView scrollLayoutScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutScreenShot == null) {
        break missingId;
      }

      // The state_icon, state_warning, state_warning_layout and sub_check_name ids are also looked
      // up by the sub-check item bindings. Each lookup searches only the rootView it is given, so
      // the same id in another inflated layout does not interfere.
      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_warning;
      TextView stateWarning = ViewBindings.findChildViewById(rootView, id);
      if (stateWarning == null) {
        break missingId;
      }

      id = R.id.state_warning_layout;
      LinearLayout stateWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateWarningLayout == null) {
        break missingId;
      }

      id = R.id.sub_check_name;
      TextView subCheckName = ViewBindings.findChildViewById(rootView, id);
      if (subCheckName == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      // This id is read from the androidx.media library's R class, not the app's. The lookup
      // succeeds only if the layout's view carries that same id value.
      id = androidx.media.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.war;
      TextView war = ViewBindings.findChildViewById(rootView, id);
      if (war == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new SaasViewVehicleConditionDetailScreenShotBinding((LinearLayout) rootView,
          allWarningNum, bottomRoot, carLicense, checkLayout, checkName, companyName,
          companyNameOnly, contentLayoutScreenShot, iconWarning, ingredientSuggestionContent,
          itemName, lineView, mileageScreenShot, mileageUnit, qrCode, repairsSuggestionContent,
          scrollLayoutScreenShot, stateIcon, stateWarning, stateWarningLayout, subCheckName,
          testLayout, time, topLayout, war);
    }
    // Turns the id into its resource name, e.g. com.car.lanrovia:id/carLicense, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partly filled object. The
    // message carries the resource name worked out above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
