/*
 * Exposes the views of the saas_activity_create_joborder layout as seventeen typed fields under a
 * NightConstraintLayout root. Those views are text fields, edit texts, several linear layouts, a
 * NestedScrollView, a CustomCarInfoView and a TitleBar. Both inflate overloads produce a hierarchy
 * and pass it to bind. bind checks every child in a fixed order and either returns an instance
 * with all references set or throws naming one missing id. The instance holds references only; the
 * views belong to the inflated root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.view.CustomCarInfoView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityCreateJoborderBinding implements ViewBinding {
  /**
   * This field is the root cast from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final LinearLayout addServiceRootView;

  @NonNull
  public final NightLinearLayout bottomLayout;

  @NonNull
  public final NightTextView costTime;

  @NonNull
  public final NightLinearLayout customAddLayout;

  @NonNull
  public final CustomCarInfoView customerCarinfoView;

  @NonNull
  public final NightLinearLayout extraAddLayout;

  @NonNull
  public final NightEditText faultEdittext;

  @NonNull
  public final NightTextView leftView;

  @NonNull
  public final NightLinearLayout maintainAddLayout;

  @NonNull
  public final NightEditText markEdittext;

  @NonNull
  public final NightTextView priceKey;

  @NonNull
  public final NightTextView priceView;

  @NonNull
  public final NightTextView rightView;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final LinearLayout serviceContainerLayout;

  @NonNull
  public final TextView starView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private and only stores references, so every instance comes from bind after
   * all seventeen lookups have succeeded.
   */
  private SaasActivityCreateJoborderBinding(@NonNull NightConstraintLayout rootView,
      @NonNull LinearLayout addServiceRootView, @NonNull NightLinearLayout bottomLayout,
      @NonNull NightTextView costTime, @NonNull NightLinearLayout customAddLayout,
      @NonNull CustomCarInfoView customerCarinfoView, @NonNull NightLinearLayout extraAddLayout,
      @NonNull NightEditText faultEdittext, @NonNull NightTextView leftView,
      @NonNull NightLinearLayout maintainAddLayout, @NonNull NightEditText markEdittext,
      @NonNull NightTextView priceKey, @NonNull NightTextView priceView,
      @NonNull NightTextView rightView, @NonNull NestedScrollView scrollView2,
      @NonNull LinearLayout serviceContainerLayout, @NonNull TextView starView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addServiceRootView = addServiceRootView;
    this.bottomLayout = bottomLayout;
    this.costTime = costTime;
    this.customAddLayout = customAddLayout;
    this.customerCarinfoView = customerCarinfoView;
    this.extraAddLayout = extraAddLayout;
    this.faultEdittext = faultEdittext;
    this.leftView = leftView;
    this.maintainAddLayout = maintainAddLayout;
    this.markEdittext = markEdittext;
    this.priceKey = priceKey;
    this.priceView = priceView;
    this.rightView = rightView;
    this.scrollView2 = scrollView2;
    this.serviceContainerLayout = serviceContainerLayout;
    this.starView = starView;
    this.titleBar = titleBar;
  }

  /**
   * The return type is NightConstraintLayout, narrower than the View declared by ViewBinding, so
   * callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityCreateJoborderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityCreateJoborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's LayoutParams, and the
    // explicit addView below does the attaching, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.saas_activity_create_joborder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityCreateJoborderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before looking it up, so the label break always leaves id at the
    // first absent child. With seventeen checks, only that earliest failure is reported. If
    // fault_edittext and price_view are both missing, the message names fault_edittext because it
    // is checked first, and price_view is never reached.
    missingId: {
      id = R.id.add_service_root_view;
      // findChildViewById infers its type from this assignment. A child that has the right id but
      // a different class throws ClassCastException instead of breaking out.
      LinearLayout addServiceRootView = ViewBindings.findChildViewById(rootView, id);
      if (addServiceRootView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      NightLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cost_time;
      NightTextView costTime = ViewBindings.findChildViewById(rootView, id);
      if (costTime == null) {
        break missingId;
      }

      id = R.id.custom_add_layout;
      NightLinearLayout customAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAddLayout == null) {
        break missingId;
      }

      id = R.id.customer_carinfo_view;
      CustomCarInfoView customerCarinfoView = ViewBindings.findChildViewById(rootView, id);
      if (customerCarinfoView == null) {
        break missingId;
      }

      id = R.id.extra_add_layout;
      NightLinearLayout extraAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraAddLayout == null) {
        break missingId;
      }

      id = R.id.fault_edittext;
      NightEditText faultEdittext = ViewBindings.findChildViewById(rootView, id);
      if (faultEdittext == null) {
        break missingId;
      }

      id = R.id.left_view;
      NightTextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.maintain_add_layout;
      NightLinearLayout maintainAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintainAddLayout == null) {
        break missingId;
      }

      id = R.id.mark_edittext;
      NightEditText markEdittext = ViewBindings.findChildViewById(rootView, id);
      if (markEdittext == null) {
        break missingId;
      }

      id = R.id.price_key;
      NightTextView priceKey = ViewBindings.findChildViewById(rootView, id);
      if (priceKey == null) {
        break missingId;
      }

      id = R.id.price_view;
      NightTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.right_view;
      NightTextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The id scrollView2 is used exactly as declared in the layout resource.
      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.service_container_layout;
      LinearLayout serviceContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainerLayout == null) {
        break missingId;
      }

      id = R.id.star_view;
      // This lookup is typed as a plain TextView, so any TextView subclass bearing this id is
      // accepted.
      TextView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line is reached only when none of the seventeen lookups returned null. The root cast
      // throws ClassCastException if the layout root is not a NightConstraintLayout.
      return new SaasActivityCreateJoborderBinding((NightConstraintLayout) rootView,
          addServiceRootView, bottomLayout, costTime, customAddLayout, customerCarinfoView,
          extraAddLayout, faultEdittext, leftView, maintainAddLayout, markEdittext, priceKey,
          priceView, rightView, scrollView2, serviceContainerLayout, starView, titleBar);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the
    // NullPointerException message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
