/*
 * Binds the twelve child views of the saas_view_vehicle_condition_detail_sub_check_item layout to
 * final fields, with a NightLinearLayout as the top view. Both inflate methods delegate to bind.
 * bind checks each id in a fixed order and constructs the binding only once all twelve are
 * present; otherwise it throws a NullPointerException carrying the first missing resource name.
 * The fields mix widget classes from the nightmode package with plain framework widgets, so for
 * each id the type declared here must match the class used in the layout.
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
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasViewVehicleConditionDetailSubCheckItemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView abnormal;

  @NonNull
  public final NightTextView checkGuidance;

  @NonNull
  public final NightTextView checkGuidanceTitle;

  /**
   * Declared as NightEditText, so the layout's view with id edit must be that class or a subclass.
   * Otherwise the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final NightEditText edit;

  @NonNull
  public final NightTextView normal;

  @NonNull
  public final LinearLayout stateEditLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateWarning;

  @NonNull
  public final LinearLayout stateWarningLayout;

  @NonNull
  public final NightTextView subCheckName;

  @NonNull
  public final NightTextView uncheck;

  @NonNull
  public final TextView viewWithEdit;

  private SaasViewVehicleConditionDetailSubCheckItemBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView abnormal, @NonNull NightTextView checkGuidance,
      @NonNull NightTextView checkGuidanceTitle, @NonNull NightEditText edit,
      @NonNull NightTextView normal, @NonNull LinearLayout stateEditLayout,
      @NonNull ImageView stateIcon, @NonNull TextView stateWarning,
      @NonNull LinearLayout stateWarningLayout, @NonNull NightTextView subCheckName,
      @NonNull NightTextView uncheck, @NonNull TextView viewWithEdit) {
    this.rootView = rootView;
    this.abnormal = abnormal;
    this.checkGuidance = checkGuidance;
    this.checkGuidanceTitle = checkGuidanceTitle;
    this.edit = edit;
    this.normal = normal;
    this.stateEditLayout = stateEditLayout;
    this.stateIcon = stateIcon;
    this.stateWarning = stateWarning;
    this.stateWarningLayout = stateWarningLayout;
    this.subCheckName = subCheckName;
    this.uncheck = uncheck;
    this.viewWithEdit = viewWithEdit;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasViewVehicleConditionDetailSubCheckItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailSubCheckItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToRoot stays false, so bind
    // receives the item view and not the parent. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.saas_view_vehicle_condition_detail_sub_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasViewVehicleConditionDetailSubCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names. If abnormal and uncheck
      // were both missing, only abnormal would be reported.
      id = R.id.abnormal;
      NightTextView abnormal = ViewBindings.findChildViewById(rootView, id);
      if (abnormal == null) {
        break missingId;
      }

      id = R.id.checkGuidance;
      NightTextView checkGuidance = ViewBindings.findChildViewById(rootView, id);
      if (checkGuidance == null) {
        break missingId;
      }

      id = R.id.checkGuidanceTitle;
      NightTextView checkGuidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkGuidanceTitle == null) {
        break missingId;
      }

      id = R.id.edit;
      NightEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // This id is read from androidx.core's R class instead of the app's. The lookup finds the
      // view only when the layout's view carries that same id value, and the view found must be a
      // NightTextView.
      id = androidx.core.R.id.normal;
      NightTextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.stateEditLayout;
      LinearLayout stateEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateEditLayout == null) {
        break missingId;
      }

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
      NightTextView subCheckName = ViewBindings.findChildViewById(rootView, id);
      if (subCheckName == null) {
        break missingId;
      }

      id = R.id.uncheck;
      NightTextView uncheck = ViewBindings.findChildViewById(rootView, id);
      if (uncheck == null) {
        break missingId;
      }

      id = R.id.viewWithEdit;
      TextView viewWithEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewWithEdit == null) {
        break missingId;
      }

      // Reached only with all twelve references non-null, which is what allows every field to be
      // marked NonNull.
      return new SaasViewVehicleConditionDetailSubCheckItemBinding((NightLinearLayout) rootView,
          abnormal, checkGuidance, checkGuidanceTitle, edit, normal, stateEditLayout, stateIcon,
          stateWarning, stateWarningLayout, subCheckName, uncheck, viewWithEdit);
    }
    // Runs only after a break, so id holds the lookup that failed. For example, it is
    // R.id.viewWithEdit when the first eleven views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
