/*
 * Holds typed references to eighteen child views of the saas_activity_vehicle_condition_detail
 * layout, whose root is a NightConstraintLayout. inflate builds the tree from that layout and
 * hands it to bind, which finds each child by id, checks it, and passes all of them to the private
 * constructor in one call. The fields mix platform widgets, night-mode widgets, a NestedScrollView
 * and a VehicleConditionDetailScreenShotView. The binding only keeps the references and does not
 * touch the views afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.workshop.view.VehicleConditionDetailScreenShotView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Every instance is complete: bind either supplies all eighteen views or throws before the
 * constructor runs.
 */
public final class SaasActivityVehicleConditionDetailBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as NightConstraintLayout rather than plain View.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final TextView abnormalNum;

  @NonNull
  public final NightLinearLayout bottomLinearLayout;

  @NonNull
  public final LinearLayout checkAddLayout;

  @NonNull
  public final LinearLayout checkTemplateLayout;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView finishChecked;

  @NonNull
  public final NightEditText ingredientSuggestion;

  @NonNull
  public final NightEditText repairsSuggestion;

  @NonNull
  public final TextView save;

  /**
   * Declared with this exact custom class, so the layout must place that class, or a subclass,
   * under this id.
   */
  @NonNull
  public final VehicleConditionDetailScreenShotView screenShotView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final NightTextView stateText;

  @NonNull
  public final NightImageView templateIcon;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores what bind passes in. The parameter order must match the call in bind, where
   * several neighbours share the type LinearLayout or TextView, so a swap would still compile.
   */
  private SaasActivityVehicleConditionDetailBinding(@NonNull NightConstraintLayout rootView,
      @NonNull TextView abnormalNum, @NonNull NightLinearLayout bottomLinearLayout,
      @NonNull LinearLayout checkAddLayout, @NonNull LinearLayout checkTemplateLayout,
      @NonNull LinearLayout contentRoot, @NonNull TextView finishChecked,
      @NonNull NightEditText ingredientSuggestion, @NonNull NightEditText repairsSuggestion,
      @NonNull TextView save, @NonNull VehicleConditionDetailScreenShotView screenShotView,
      @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout shareLayout,
      @NonNull ImageView stateImage, @NonNull LinearLayout stateLayout,
      @NonNull NightTextView stateText, @NonNull NightImageView templateIcon,
      @NonNull TextView templateName, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.abnormalNum = abnormalNum;
    this.bottomLinearLayout = bottomLinearLayout;
    this.checkAddLayout = checkAddLayout;
    this.checkTemplateLayout = checkTemplateLayout;
    this.contentRoot = contentRoot;
    this.finishChecked = finishChecked;
    this.ingredientSuggestion = ingredientSuggestion;
    this.repairsSuggestion = repairsSuggestion;
    this.save = save;
    this.screenShotView = screenShotView;
    this.scrollLayout = scrollLayout;
    this.shareLayout = shareLayout;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.templateIcon = templateIcon;
    this.templateName = templateName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-supplied layout
   * params.
   */
  @NonNull
  public static SaasActivityVehicleConditionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityVehicleConditionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The addView below then attaches it only on request, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.saas_activity_vehicle_condition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labelled block stands in for a chain of nested checks: any absent view breaks out with its
   * id left in id, and the normal path returns from inside the block. Searches go in alphabetical
   * order of field name, so with templateName and abnormalNum both missing the error names
   * abnormalNum.
   */
  @NonNull
  public static SaasActivityVehicleConditionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abnormalNum;
      // findChildViewById is generic in its return type, so this assignment casts the found view.
      // A view of the wrong class under this id throws ClassCastException instead of the
      // missing-view error.
      TextView abnormalNum = ViewBindings.findChildViewById(rootView, id);
      if (abnormalNum == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      NightLinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkAddLayout;
      LinearLayout checkAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAddLayout == null) {
        break missingId;
      }

      id = R.id.checkTemplateLayout;
      LinearLayout checkTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkTemplateLayout == null) {
        break missingId;
      }

      // The id keeps the layout's snake_case spelling content_root while the field is contentRoot,
      // so a search for the field name would find nothing.
      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.finishChecked;
      TextView finishChecked = ViewBindings.findChildViewById(rootView, id);
      if (finishChecked == null) {
        break missingId;
      }

      id = R.id.ingredientSuggestion;
      NightEditText ingredientSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSuggestion == null) {
        break missingId;
      }

      id = R.id.repairsSuggestion;
      NightEditText repairsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (repairsSuggestion == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.screenShotView;
      VehicleConditionDetailScreenShotView screenShotView = ViewBindings.findChildViewById(rootView, id);
      if (screenShotView == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      NightTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.templateIcon;
      NightImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      id = R.id.templateName;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a NightConstraintLayout; a root of
      // another type throws ClassCastException even after all eighteen lookups have passed.
      return new SaasActivityVehicleConditionDetailBinding((NightConstraintLayout) rootView,
          abnormalNum, bottomLinearLayout, checkAddLayout, checkTemplateLayout, contentRoot,
          finishChecked, ingredientSuggestion, repairsSuggestion, save, screenShotView, scrollLayout,
          shareLayout, stateImage, stateLayout, stateText, templateIcon, templateName, titleBar);
    }
    // Reached only through a break. The resource name, such as one ending in :id/content_root,
    // makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
