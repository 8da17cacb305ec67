/*
 * Binds the saas_custom_view_project_item_layout tree, whose fields match those of
 * SaasCustomProjectItemLayoutBinding plus customAdd, customerCosttimeView, discountView and
 * payTypeView. inflate creates the view tree and passes it to bind. bind looks up twelve children
 * in a fixed order and aborts with an exception naming the first absent id; otherwise it builds
 * the binding, whose public final fields callers read directly. customerRootView and getRoot()
 * return the same view.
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

public final class SaasCustomViewProjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightLinearLayout customAdd;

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

  /**
   * customerPriceView and payTypeView are plain TextViews while the other text fields are
   * NightTextView, so only TextView methods are reachable through these two fields.
   */
  @NonNull
  public final TextView customerPriceView;

  /**
   * The root under a second name; bind fills it with the cast rootView, not with a lookup.
   */
  @NonNull
  public final NightConstraintLayout customerRootView;

  @NonNull
  public final NightTextView customerTitleView;

  @NonNull
  public final NightTextView discountView;

  @NonNull
  public final NightView line;

  @NonNull
  public final TextView payTypeView;

  /**
   * Private, so only bind creates instances, and only once all twelve children are non-null, which
   * keeps the non-null annotations true.
   */
  private SaasCustomViewProjectItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightLinearLayout customAdd, @NonNull NightImageView customDeleteImage,
      @NonNull NightLinearLayout customDeleteLayout, @NonNull NightTextView customDeleteText,
      @NonNull NightLinearLayout customModify, @NonNull NightTextView customerCosttimeView,
      @NonNull LinearLayout customerOptionLayout, @NonNull TextView customerPriceView,
      @NonNull NightConstraintLayout customerRootView, @NonNull NightTextView customerTitleView,
      @NonNull NightTextView discountView, @NonNull NightView line, @NonNull TextView payTypeView) {
    this.rootView = rootView;
    this.customAdd = customAdd;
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
    this.payTypeView = payTypeView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the returned root is in no view tree until the
   * caller adds it.
   */
  @NonNull
  public static SaasCustomViewProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasCustomViewProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attaching happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.saas_custom_view_project_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasCustomViewProjectItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.custom_add;
      NightLinearLayout customAdd = ViewBindings.findChildViewById(rootView, id);
      if (customAdd == null) {
        break missingId;
      }

      id = R.id.custom_delete_image;
      NightImageView customDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteImage == null) {
        break missingId;
      }

      id = R.id.custom_delete_layout;
      NightLinearLayout customDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteLayout == null) {
        break missingId;
      }

      id = R.id.custom_delete_text;
      NightTextView customDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (customDeleteText == null) {
        break missingId;
      }

      id = R.id.custom_modify;
      NightLinearLayout customModify = ViewBindings.findChildViewById(rootView, id);
      if (customModify == null) {
        break missingId;
      }

      id = R.id.customer_costtime_view;
      NightTextView customerCosttimeView = ViewBindings.findChildViewById(rootView, id);
      if (customerCosttimeView == null) {
        break missingId;
      }

      id = R.id.customer_option_layout;
      LinearLayout customerOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerOptionLayout == null) {
        break missingId;
      }

      id = R.id.customer_price_view;
      TextView customerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (customerPriceView == null) {
        break missingId;
      }

      // This cast comes after eight successful lookups, so a root of another type throws a
      // ClassCastException only if those eight children exist.
      NightConstraintLayout customerRootView = (NightConstraintLayout) rootView;

      id = R.id.customer_title_view;
      NightTextView customerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (customerTitleView == null) {
        break missingId;
      }

      id = R.id.discount_view;
      NightTextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_type_view;
      TextView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the same rootView fills both the first
      // and the tenth argument.
      return new SaasCustomViewProjectItemLayoutBinding((NightConstraintLayout) rootView, customAdd,
          customDeleteImage, customDeleteLayout, customDeleteText, customModify,
          customerCosttimeView, customerOptionLayout, customerPriceView, customerRootView,
          customerTitleView, discountView, line, payTypeView);
    }
    // For example, an item layout without discount_view breaks with id equal to
    // R.id.discount_view, so the message names that id, and line and pay_type_view are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
