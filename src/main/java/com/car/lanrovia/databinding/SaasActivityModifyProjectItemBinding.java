/*
 * Binds the views of the saas_activity_modify_project_item layout into one object with a typed
 * field for each required child. Callers either inflate the layout through inflate, which hands
 * the new view tree to bind, or pass an existing tree straight to bind. bind looks up fifteen ids
 * in the alphabetical order of their field names and stops at the first one it cannot find,
 * reporting that id's resource name in a NullPointerException. The root is cast to
 * NightConstraintLayout, and getRoot returns it so the caller can show it or add it to a
 * hierarchy.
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasActivityModifyProjectItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to NightConstraintLayout, so a tree
   * whose top view has another type fails before any binding object exists.
   */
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

  /**
   * Looked up under the id time_hour, so the field name does not match the layout id;
   * timeMoneyView and time_money differ in the same way.
   */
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

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; each public field is set once here and is never null afterwards.
   */
  private SaasActivityModifyProjectItemBinding(@NonNull NightConstraintLayout rootView,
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

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SaasActivityModifyProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityModifyProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; passing parent still lets it build layout
    // parameters for the root, and attachment happens below only when asked for.
    View root = inflater.inflate(R.layout.saas_activity_modify_project_item, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent;
    // binding then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view, not one of its children, because every lookup searches
   * beneath it and the root itself is cast.
   */
  @NonNull
  public static SaasActivityModifyProjectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the missing view's id; if both
    // price_view and title_bar were absent, id would be price_view, because it is checked first,
    // and only that one is reported.
    missingId: {
      id = R.id.business_type;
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

      id = R.id.nameView;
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

      id = R.id.time_hour;
      NightTextView timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_money;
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

      // Reached only when all fifteen lookups succeeded, so the constructor never receives null.
      return new SaasActivityModifyProjectItemBinding((NightConstraintLayout) rootView, businessType,
          businessTypeEditView, contentLayout, lineTime, nameView, priceView, projectName,
          projectPrice, projectTime, submit, timeHourView, timeLayout, timeMoneyView, timeView,
          titleBar);
    }
    // Converts the numeric id into its resource name, in the form package:type/entry, so the
    // message names the missing view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
