/*
 * Holds typed references to the views of the item_send_coupon_detail layout, rooted at a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order, then either constructs the binding with every
 * reference set or throws naming the first id it could not find.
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

public final class ItemSendCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NightTextView tvCheckFrom;

  @NonNull
  public final NightTextView tvTime;

  @NonNull
  public final NightTextView tvTitle;

  @NonNull
  public final NightTextView tvUserName;

  /**
   * Only reachable from bind, which has already checked each child for null.
   */
  private ItemSendCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull NightTextView tvCheckFrom,
      @NonNull NightTextView tvTime, @NonNull NightTextView tvTitle,
      @NonNull NightTextView tvUserName) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCheckFrom = tvCheckFrom;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false lets the parent supply layout params for the
   * root without adding it. The root is then added by hand only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static ItemSendCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendCouponDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. For
    // example, if tv_time is absent, the two earlier lookups succeed, id is R.id.tv_time, and the
    // message after the block names that resource.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_check_from;
      NightTextView tvCheckFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFrom == null) {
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

      id = R.id.tv_user_name;
      NightTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemSendCouponDetailBinding((ConstraintLayout) rootView, ivRight, tvCheckFrom,
          tvTime, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
