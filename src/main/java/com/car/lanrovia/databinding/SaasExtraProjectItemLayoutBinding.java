/*
 * Binds the saas_extra_project_item_layout to eleven child references plus the root. inflate
 * builds the tree and hands its root to bind, which looks up ten required children in order,
 * reuses the root itself as customerRootView, and passes all of them to the private constructor.
 * If any child is absent, bind stops at the first one and throws with that view's resource name.
 * Each binding refers only to the one inflated tree.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasExtraProjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightImageView customDeleteImage;

  @NonNull
  public final NightLinearLayout customDeleteLayout;

  @NonNull
  public final NightTextView customDeleteText;

  @NonNull
  public final NightLinearLayout customModify;

  @NonNull
  public final NightTextView customerCosttimeView;

  @NonNull
  public final LinearLayout customerOptionLayout;

  @NonNull
  public final TextView customerPriceView;

  /**
   * Not looked up as a child: bind assigns the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final NightConstraintLayout customerRootView;

  @NonNull
  public final NightTextView customerTitleView;

  @NonNull
  public final NightTextView discountView;

  @NonNull
  public final NightView line;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private SaasExtraProjectItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightImageView customDeleteImage, @NonNull NightLinearLayout customDeleteLayout,
      @NonNull NightTextView customDeleteText, @NonNull NightLinearLayout customModify,
      @NonNull NightTextView customerCosttimeView, @NonNull LinearLayout customerOptionLayout,
      @NonNull TextView customerPriceView, @NonNull NightConstraintLayout customerRootView,
      @NonNull NightTextView customerTitleView, @NonNull NightTextView discountView,
      @NonNull NightView line) {
    this.rootView = rootView;
    this.customDeleteImage = customDeleteImage;
    this.customDeleteLayout = customDeleteLayout;
    this.customDeleteText = customDeleteText;
    this.customModify = customModify;
    this.customerCosttimeView = customerCosttimeView;
    this.customerOptionLayout = customerOptionLayout;
    this.customerPriceView = customerPriceView;
    this.customerRootView = customerRootView;
    this.customerTitleView = customerTitleView;
    this.discountView = discountView;
    this.line = line;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasExtraProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasExtraProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own top view. Attaching is
    // done by addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.saas_extra_project_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasExtraProjectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Views are searched
    // among the root's descendants, and a found view whose class does not fit the declared type
    // throws ClassCastException on assignment.
    missingId: {
      id = R.id.customDeleteImage;
      NightImageView customDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteImage == null) {
        break missingId;
      }

      id = R.id.customDeleteLayout;
      NightLinearLayout customDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteLayout == null) {
        break missingId;
      }

      id = R.id.customDeleteText;
      NightTextView customDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteText == null) {
        break missingId;
      }

      id = R.id.customModify;
      NightLinearLayout customModify = ViewBindings.findChildViewById(rootView, id);
      if (customModify == null) {
        break missingId;
      }

      id = R.id.customerCosttimeView;
      NightTextView customerCosttimeView = ViewBindings.findChildViewById(rootView, id);
      if (customerCosttimeView == null) {
        break missingId;
      }

      id = R.id.customerOptionLayout;
      LinearLayout customerOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerOptionLayout == null) {
        break missingId;
      }

      id = R.id.customerPriceView;
      TextView customerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (customerPriceView == null) {
        break missingId;
      }

      // Cast from the root before the remaining lookups, so a root that is not a
      // NightConstraintLayout throws ClassCastException here even if later children are missing.
      NightConstraintLayout customerRootView = (NightConstraintLayout) rootView;

      id = R.id.customerTitleView;
      NightTextView customerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (customerTitleView == null) {
        break missingId;
      }

      id = R.id.discountView;
      NightTextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as customerRootView.
      return new SaasExtraProjectItemLayoutBinding((NightConstraintLayout) rootView,
          customDeleteImage, customDeleteLayout, customDeleteText, customModify,
          customerCosttimeView, customerOptionLayout, customerPriceView, customerRootView,
          customerTitleView, discountView, line);
    }
    // Reached only by a break. For example, if the first six lookups succeed but customerPriceView
    // is absent, id holds that view's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
