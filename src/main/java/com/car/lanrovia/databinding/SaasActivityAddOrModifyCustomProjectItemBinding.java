/*
 * Gives typed access to the views of the saas_activity_add_or_modify_custom_project_item layout,
 * whose root must be a NightConstraintLayout. Callers inflate through either overload, which
 * passes the new root to bind, or call bind on an existing root. bind checks eight child ids one
 * after another and builds an instance only when every one is found, so a returned binding carries
 * no null field. Otherwise the first missing id is named in a NullPointerException.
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
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityAddOrModifyCustomProjectItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field duplicates it in this binding.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightEditText nameView;

  @NonNull
  public final NightEditText priceView;

  @NonNull
  public final NightTextView projectName;

  @NonNull
  public final NightTextView projectPrice;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final NightTextView timeMoneyView;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityAddOrModifyCustomProjectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightLinearLayout contentLayout, @NonNull NightEditText nameView,
      @NonNull NightEditText priceView, @NonNull NightTextView projectName,
      @NonNull NightTextView projectPrice, @NonNull AlphaTextView submit,
      @NonNull NightTextView timeMoneyView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.priceView = priceView;
    this.projectName = projectName;
    this.projectPrice = projectPrice;
    this.submit = submit;
    this.timeMoneyView = timeMoneyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityAddOrModifyCustomProjectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no container, so the layout root's layout_ attributes are not applied and attaching
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityAddOrModifyCustomProjectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies LayoutParams, and inflating with true
    // would hand bind the parent instead of the layout root.
    View root = inflater.inflate(R.layout.saas_activity_add_or_modify_custom_project_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityAddOrModifyCustomProjectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The id is stored before each search, so a break leaves the missing id in place. Searches
      // cover rootView's descendants only.
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.submit;
      // The declared type drives an unchecked cast, so a view of another class under the submit id
      // throws ClassCastException here instead of breaking out.
      AlphaTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_money_view;
      NightTextView timeMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (timeMoneyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If both name_view and title_bar are absent, the message names name_view, since it is
      // checked first.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast of rootView runs only after all eight lookups pass. It throws ClassCastException
      // for a root of any other type.
      return new SaasActivityAddOrModifyCustomProjectItemBinding((NightConstraintLayout) rootView,
          contentLayout, nameView, priceView, projectName, projectPrice, submit, timeMoneyView,
          titleBar);
    }
    // getResourceName gives the package:type/entry form, so the message ends in text such as
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
