/*
 * Holds direct references to the required views of the saas_activity_new_project_item layout, so
 * callers read fields instead of repeating lookups. Both inflate methods build the view tree and
 * end in bind, and bind can also take a root that was inflated elsewhere. bind looks up each ID
 * under the root in a fixed order and throws with that ID's resource name at the first one that is
 * absent. When every ID is found, bind passes the views to the private constructor, and the root
 * is returned by getRoot as a NightConstraintLayout.
 */
package com.car.cartechpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.cartechpro.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

/**
 * Objects of this type come only from bind, because the constructor is private. Every public field
 * is final, so each keeps pointing at the same view for as long as the binding lives.
 */
public final class SaasActivityNewProjectItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView businessType;

  @NonNull
  public final NightEditText businessTypeEditView;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightView lineTime;

  @NonNull
  public final NightEditText nameView;

  @NonNull
  public final NightEditText priceView;

  @NonNull
  public final NightTextView projectName;

  @NonNull
  public final NightTextView projectPrice;

  @NonNull
  public final NightTextView projectTime;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final NightTextView timeHourView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final NightTextView timeMoneyView;

  @NonNull
  public final NightEditText timeView;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityNewProjectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView businessType, @NonNull NightEditText businessTypeEditView,
      @NonNull NightLinearLayout contentLayout, @NonNull NightView lineTime,
      @NonNull NightEditText nameView, @NonNull NightEditText priceView,
      @NonNull NightTextView projectName, @NonNull NightTextView projectPrice,
      @NonNull NightTextView projectTime, @NonNull AlphaTextView submit,
      @NonNull NightTextView timeHourView, @NonNull RelativeLayout timeLayout,
      @NonNull NightTextView timeMoneyView, @NonNull NightEditText timeView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.businessType = businessType;
    this.businessTypeEditView = businessTypeEditView;
    this.contentLayout = contentLayout;
    this.lineTime = lineTime;
    this.nameView = nameView;
    this.priceView = priceView;
    this.projectName = projectName;
    this.projectPrice = projectPrice;
    this.projectTime = projectTime;
    this.submit = submit;
    this.timeHourView = timeHourView;
    this.timeLayout = timeLayout;
    this.timeMoneyView = timeMoneyView;
    this.timeView = timeView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the stored root with its concrete type, which narrows the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes and the root is
   * left unattached. Use the three-argument form when a container should supply layout params.
   */
  @NonNull
  public static SaasActivityNewProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityNewProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can build layout params for the root, and attaching is left to
    // the next step. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.saas_activity_new_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent, the root is already inside the
    // parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static SaasActivityNewProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds and falls through to the next one or breaks out to the throw
    // below. The return is reached only when all fifteen views are found.
    missingId: {
      id = R.id.business_type;
      // findChildViewById searches the views below rootView. A view with this ID but of another
      // class fails the assignment with ClassCastException instead of giving null.
      NightTextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.business_type_edit_view;
      NightEditText businessTypeEditView = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeEditView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line_time;
      NightView lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.name_view;
      NightEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.price_view;
      NightEditText priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.project_name;
      NightTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_price;
      NightTextView projectPrice = ViewBindings.findChildViewById(rootView, id);
      if (projectPrice == null) {
        break missingId;
      }

      id = R.id.project_time;
      NightTextView projectTime = ViewBindings.findChildViewById(rootView, id);
      if (projectTime == null) {
        break missingId;
      }

      id = R.id.submit;
      AlphaTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_hour_view;
      NightTextView timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_money_view;
      NightTextView timeMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (timeMoneyView == null) {
        break missingId;
      }

      id = R.id.time_view;
      NightEditText timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NightConstraintLayout. Any other root class
      // throws ClassCastException here, even after every child was found.
      return new SaasActivityNewProjectItemBinding((NightConstraintLayout) rootView, businessType,
          businessTypeEditView, contentLayout, lineTime, nameView, priceView, projectName,
          projectPrice, projectTime, submit, timeHourView, timeLayout, timeMoneyView, timeView,
          titleBar);
    }
    // id still holds the first ID that was not found, because the lookups stop at the first break.
    // For example, if business_type and business_type_edit_view are found but content_layout is
    // not, id is R.id.content_layout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
