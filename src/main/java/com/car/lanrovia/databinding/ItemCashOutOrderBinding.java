/*
 * Binds the item_cash_out_order layout: one image view and four NightTextView children under a
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only on request, and pass it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all five are present; otherwise it throws an exception that
 * names the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class ItemCashOutOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NightTextView tvCashOutFail;

  @NonNull
  public final NightTextView tvNumber;

  @NonNull
  public final NightTextView tvTime;

  @NonNull
  public final NightTextView tvTitle;

  private ItemCashOutOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull NightTextView tvCashOutFail, @NonNull NightTextView tvNumber,
      @NonNull NightTextView tvTime, @NonNull NightTextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCashOutFail = tvCashOutFail;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters from being applied through
    // attachment; the explicit addView below attaches only when the caller asks, and that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cash_out_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order iv_right, tvCashOutFail, tvNumber, tv_time, tv_title and stop at
    // the first null; for example, if only tv_time is absent, the first three succeed and the
    // exception names tv_time.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCashOutFail;
      NightTextView tvCashOutFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutFail == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      NightTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point all five lookups have succeeded; the only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCashOutOrderBinding((ConstraintLayout) rootView, ivRight, tvCashOutFail,
          tvNumber, tvTime, tvTitle);
    }
    // getResourceName is applied to the id variable, which still holds the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
