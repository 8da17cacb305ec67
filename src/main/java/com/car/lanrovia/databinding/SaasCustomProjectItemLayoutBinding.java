/*
 * Binds the saas_custom_project_item_layout tree: a NightConstraintLayout root holding delete and
 * modify layouts, an option layout, price and title text, and a divider view. inflate builds the
 * tree and hands it to bind. bind resolves eight children by id in order and stops at the first
 * absent one with an exception. Otherwise it passes the eight children, plus the root twice, to
 * the private constructor.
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

public final class SaasCustomProjectItemLayoutBinding implements ViewBinding {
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
  public final LinearLayout customerOptionLayout;

  @NonNull
  public final TextView customerPriceView;

  /**
   * Refers to the root itself, not a child: bind assigns the cast rootView here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final NightConstraintLayout customerRootView;

  @NonNull
  public final NightTextView customerTitleView;

  @NonNull
  public final NightView line;

  /**
   * Receives the root twice, as rootView and as customerRootView; both arguments are the same
   * view.
   */
  private SaasCustomProjectItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightImageView customDeleteImage, @NonNull NightLinearLayout customDeleteLayout,
      @NonNull NightTextView customDeleteText, @NonNull NightLinearLayout customModify,
      @NonNull LinearLayout customerOptionLayout, @NonNull TextView customerPriceView,
      @NonNull NightConstraintLayout customerRootView, @NonNull NightTextView customerTitleView,
      @NonNull NightView line) {
    this.rootView = rootView;
    this.customDeleteImage = customDeleteImage;
    this.customDeleteLayout = customDeleteLayout;
    this.customDeleteText = customDeleteText;
    this.customModify = customModify;
    this.customerOptionLayout = customerOptionLayout;
    this.customerPriceView = customerPriceView;
    this.customerRootView = customerRootView;
    this.customerTitleView = customerTitleView;
    this.line = line;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasCustomProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasCustomProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.saas_custom_project_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its root is a NightConstraintLayout and it
   * contains every id looked up below.
   */
  @NonNull
  public static SaasCustomProjectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // This cast sits between lookups, so a root of the wrong type fails here only after the
      // first six children were found; if one of those six is absent, the missing-view exception
      // comes first instead.
      NightConstraintLayout customerRootView = (NightConstraintLayout) rootView;

      id = R.id.customer_title_view;
      NightTextView customerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (customerTitleView == null) {
        break missingId;
      }

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new SaasCustomProjectItemLayoutBinding((NightConstraintLayout) rootView,
          customDeleteImage, customDeleteLayout, customDeleteText, customModify,
          customerOptionLayout, customerPriceView, customerRootView, customerTitleView, line);
    }
    // For example, if customer_title_view is absent, id was last set to it, so the message names
    // it, and line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
