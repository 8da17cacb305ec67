/*
 * Gives typed access to the views of the add-car-info screen, all held under one inflated tree
 * whose root is a NestedScrollView. Callers either call inflate, which inflates the layout and may
 * add its root to a parent, or pass a tree they already have to bind. bind looks up 23 child views
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, so once an instance
 * exists all its public fields hold views. The fields are final and the class keeps no other
 * state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightProgressBar;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and it never builds one
 * from a partial set of views.
 */
public final class ActivityAddCarInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed view to NestedScrollView only
   * after every lookup succeeds, so a tree with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView analysisFinishIv;

  @NonNull
  public final TextView analysisVin;

  @NonNull
  public final ConstraintLayout analysisVinContainer;

  @NonNull
  public final TextView carInfo1;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final TextView carNumberTitle;

  @NonNull
  public final NightTextView confirmInfo;

  @NonNull
  public final FrameLayout deleteContainer1;

  @NonNull
  public final FrameLayout deleteContainer2;

  @NonNull
  public final LinearLayout inputCarNumContainer;

  @NonNull
  public final LinearLayout inputVinContainer;

  @NonNull
  public final ConstraintLayout layoutCarInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final NightProgressBar onlyProgressBar;

  @NonNull
  public final FrameLayout scanNumIcon;

  @NonNull
  public final FrameLayout scanVinIcon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText vinEt;

  @NonNull
  public final ImageView vinIcon;

  @NonNull
  public final TextView vinTitle;

  /**
   * Parameters come in the same order that bind passes them. Many share a type, so swapping two
   * arguments of the same type would still compile but would store the wrong view in each field.
   */
  private ActivityAddCarInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView analysisFinishIv, @NonNull TextView analysisVin,
      @NonNull ConstraintLayout analysisVinContainer, @NonNull TextView carInfo1,
      @NonNull LinearLayout carInfoLayout, @NonNull TextView carNumberTitle,
      @NonNull NightTextView confirmInfo, @NonNull FrameLayout deleteContainer1,
      @NonNull FrameLayout deleteContainer2, @NonNull LinearLayout inputCarNumContainer,
      @NonNull LinearLayout inputVinContainer, @NonNull ConstraintLayout layoutCarInfo,
      @NonNull View line1, @NonNull View line2, @NonNull TextView numberTv,
      @NonNull NightProgressBar onlyProgressBar, @NonNull FrameLayout scanNumIcon,
      @NonNull FrameLayout scanVinIcon, @NonNull TextView tips, @NonNull TitleBar titleBar,
      @NonNull EditText vinEt, @NonNull ImageView vinIcon, @NonNull TextView vinTitle) {
    this.rootView = rootView;
    this.analysisFinishIv = analysisFinishIv;
    this.analysisVin = analysisVin;
    this.analysisVinContainer = analysisVinContainer;
    this.carInfo1 = carInfo1;
    this.carInfoLayout = carInfoLayout;
    this.carNumberTitle = carNumberTitle;
    this.confirmInfo = confirmInfo;
    this.deleteContainer1 = deleteContainer1;
    this.deleteContainer2 = deleteContainer2;
    this.inputCarNumContainer = inputCarNumContainer;
    this.inputVinContainer = inputVinContainer;
    this.layoutCarInfo = layoutCarInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.numberTv = numberTv;
    this.onlyProgressBar = onlyProgressBar;
    this.scanNumIcon = scanNumIcon;
    this.scanVinIcon = scanVinIcon;
    this.tips = tips;
    this.titleBar = titleBar;
    this.vinEt = vinEt;
    this.vinIcon = vinIcon;
    this.vinTitle = vinTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater creates no layout params for the root
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only to build matching layout params, and the root is added separately below. With
    // attachToRoot true the inflater would return the parent, and bind would then get the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_add_car_info, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any expected id, the failure reaches the caller from here as the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. The return at the end is the block's only normal exit, so any code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.analysis_finish_iv;
      // The generic lookup result is assigned to the declared type. A view of another class under
      // this id therefore fails with ClassCastException, not with the missing-view exception.
      ImageView analysisFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (analysisFinishIv == null) {
        break missingId;
      }

      id = R.id.analysis_vin;
      TextView analysisVin = ViewBindings.findChildViewById(rootView, id);
      if (analysisVin == null) {
        break missingId;
      }

      id = R.id.analysis_vin_container;
      ConstraintLayout analysisVinContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisVinContainer == null) {
        break missingId;
      }

      id = R.id.car_info_1;
      TextView carInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (carInfo1 == null) {
        break missingId;
      }

      id = R.id.car_info_layout;
      LinearLayout carInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.car_number_title;
      TextView carNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTitle == null) {
        break missingId;
      }

      id = R.id.confirm_info;
      NightTextView confirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfo == null) {
        break missingId;
      }

      id = R.id.delete_container_1;
      FrameLayout deleteContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer1 == null) {
        break missingId;
      }

      id = R.id.delete_container_2;
      FrameLayout deleteContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer2 == null) {
        break missingId;
      }

      id = R.id.input_car_num_container;
      LinearLayout inputCarNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputCarNumContainer == null) {
        break missingId;
      }

      id = R.id.input_vin_container;
      LinearLayout inputVinContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputVinContainer == null) {
        break missingId;
      }

      id = R.id.layout_car_info;
      ConstraintLayout layoutCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarInfo == null) {
        break missingId;
      }

      // line1 and line2 are declared as plain View, so any view class with these ids satisfies the
      // lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.only_progress_bar;
      NightProgressBar onlyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onlyProgressBar == null) {
        break missingId;
      }

      id = R.id.scan_num_icon;
      FrameLayout scanNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanNumIcon == null) {
        break missingId;
      }

      id = R.id.scan_vin_icon;
      FrameLayout scanVinIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanVinIcon == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vin_et;
      EditText vinEt = ViewBindings.findChildViewById(rootView, id);
      if (vinEt == null) {
        break missingId;
      }

      id = R.id.vin_icon;
      ImageView vinIcon = ViewBindings.findChildViewById(rootView, id);
      if (vinIcon == null) {
        break missingId;
      }

      id = R.id.vin_title;
      TextView vinTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups find a view. Example: if only vin_title were missing,
      // the 22 earlier lookups would run, and its break would skip this return.
      return new ActivityAddCarInfoBinding((NestedScrollView) rootView, analysisFinishIv,
          analysisVin, analysisVinContainer, carInfo1, carInfoLayout, carNumberTitle, confirmInfo,
          deleteContainer1, deleteContainer2, inputCarNumContainer, inputVinContainer,
          layoutCarInfo, line1, line2, numberTv, onlyProgressBar, scanNumIcon, scanVinIcon, tips,
          titleBar, vinEt, vinIcon, vinTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the message.
    // Example: a missing vin_et gives a name ending in "id/vin_et".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, means callers never get an instance that has unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
