/*
 * Wraps a bottom receiver view: a ConstraintLayout root holding seven night-mode labels. They
 * cover cost time, left and right text, and a title and value pair for both price and real price.
 * The inflate methods produce the root from its layout and pass it to bind, which resolves the
 * seven labels by id in a fixed order. It returns the binding only if all are found; otherwise it
 * throws, naming the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasBottomViewReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView costTime;

  @NonNull
  public final NightTextView leftView;

  @NonNull
  public final NightTextView priceTitle;

  @NonNull
  public final NightTextView priceView;

  @NonNull
  public final NightTextView realPriceTitle;

  @NonNull
  public final NightTextView realPriceView;

  @NonNull
  public final NightTextView rightView;

  /**
   * Private, so instances exist only through bind after every lookup has succeeded.
   */
  private SaasBottomViewReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView costTime, @NonNull NightTextView leftView,
      @NonNull NightTextView priceTitle, @NonNull NightTextView priceView,
      @NonNull NightTextView realPriceTitle, @NonNull NightTextView realPriceView,
      @NonNull NightTextView rightView) {
    this.rootView = rootView;
    this.costTime = costTime;
    this.leftView = leftView;
    this.priceTitle = priceTitle;
    this.priceView = priceView;
    this.realPriceTitle = realPriceTitle;
    this.realPriceView = realPriceView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasBottomViewReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasBottomViewReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes layout params; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.saas_bottom_view_receiver, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasBottomViewReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cost_time;
      NightTextView costTime = ViewBindings.findChildViewById(rootView, id);
      if (costTime == null) {
        break missingId;
      }

      // The receipt binding uses the same left_view and right_view id names; each lookup searches
      // only under this root, so the two layouts do not clash.
      id = R.id.left_view;
      NightTextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.price_title;
      NightTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_view;
      NightTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.real_price_title;
      NightTextView realPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (realPriceTitle == null) {
        break missingId;
      }

      id = R.id.real_price_view;
      NightTextView realPriceView = ViewBindings.findChildViewById(rootView, id);
      if (realPriceView == null) {
        break missingId;
      }

      id = R.id.right_view;
      NightTextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and all seven labels are already non-null by
      // the time this line runs.
      return new SaasBottomViewReceiverBinding((ConstraintLayout) rootView, costTime, leftView,
          priceTitle, priceView, realPriceTitle, realPriceView, rightView);
    }
    // For example, if priceView and realPriceView are both missing, price_view is reported because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
