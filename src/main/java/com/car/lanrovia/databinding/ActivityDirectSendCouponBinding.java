/*
 * Binds the views of the activity_direct_send_coupon layout to typed fields on a ConstraintLayout
 * root. Each inflate call inflates the layout detached, optionally adds it to a parent, and then
 * relies on bind. bind resolves sixteen child IDs one after another and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first absent ID, so
 * callers never receive a binding with some fields missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityDirectSendCouponBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, and always the same object that bind received and
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the ID couponListLayout, which is spelled in camel case, unlike the snake-case
   * IDs of its siblings.
   */
  @NonNull
  public final ConstraintLayout couponListLayout;

  @NonNull
  public final ImageView ivAddCoupon;

  @NonNull
  public final ImageView ivAddSendTarget;

  @NonNull
  public final ConstraintLayout layoutAddCoupon;

  @NonNull
  public final ConstraintLayout layoutAddSendTarget;

  /**
   * Stored as found: nothing here sets an adapter or layout manager on either RecyclerView field.
   */
  @NonNull
  public final RecyclerView recyclerviewCouponList;

  @NonNull
  public final RecyclerView recyclerviewSendTargetList;

  @NonNull
  public final ConstraintLayout sendTargetLayout;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAddCoupon;

  @NonNull
  public final TextView tvAddSendTarget;

  @NonNull
  public final TextView tvSendTarget;

  @NonNull
  public final TextView tvSendTargetStar;

  @NonNull
  public final NightTextView tvToSendCoupon;

  @NonNull
  public final TextView tvUseProject;

  @NonNull
  public final TextView tvUseProjectStar;

  /**
   * Private, so every instance comes from bind with all sixteen references already checked for
   * null; the assignments below add no checks of their own.
   */
  private ActivityDirectSendCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponListLayout, @NonNull ImageView ivAddCoupon,
      @NonNull ImageView ivAddSendTarget, @NonNull ConstraintLayout layoutAddCoupon,
      @NonNull ConstraintLayout layoutAddSendTarget, @NonNull RecyclerView recyclerviewCouponList,
      @NonNull RecyclerView recyclerviewSendTargetList, @NonNull ConstraintLayout sendTargetLayout,
      @NonNull TitleBar topBar, @NonNull TextView tvAddCoupon, @NonNull TextView tvAddSendTarget,
      @NonNull TextView tvSendTarget, @NonNull TextView tvSendTargetStar,
      @NonNull NightTextView tvToSendCoupon, @NonNull TextView tvUseProject,
      @NonNull TextView tvUseProjectStar) {
    this.rootView = rootView;
    this.couponListLayout = couponListLayout;
    this.ivAddCoupon = ivAddCoupon;
    this.ivAddSendTarget = ivAddSendTarget;
    this.layoutAddCoupon = layoutAddCoupon;
    this.layoutAddSendTarget = layoutAddSendTarget;
    this.recyclerviewCouponList = recyclerviewCouponList;
    this.recyclerviewSendTargetList = recyclerviewSendTargetList;
    this.sendTargetLayout = sendTargetLayout;
    this.topBar = topBar;
    this.tvAddCoupon = tvAddCoupon;
    this.tvAddSendTarget = tvAddSendTarget;
    this.tvSendTarget = tvSendTarget;
    this.tvSendTargetStar = tvSendTargetStar;
    this.tvToSendCoupon = tvToSendCoupon;
    this.tvUseProject = tvUseProject;
    this.tvUseProjectStar = tvUseProjectStar;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout because bind cast it to
   * that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is left detached and gets
   * no layout params from a parent.
   */
  @NonNull
  public static ActivityDirectSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectSendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. With true, LayoutInflater.inflate
    // would return the parent, and bind would look for the children under the wrong view.
    View root = inflater.inflate(R.layout.activity_direct_send_coupon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, provided it is a ConstraintLayout containing
   * all sixteen IDs.
   */
  @NonNull
  public static ActivityDirectSendCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in declaration order, and id keeps the last one tried. If only
    // tv_use_project_star were absent, fifteen lookups would succeed before the sixteenth broke
    // out, and those fifteen views would simply be discarded.
    missingId: {
      id = R.id.couponListLayout;
      // findChildViewById searches the children of rootView and their descendants, not the root
      // view's own ID.
      ConstraintLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponListLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_coupon;
      ImageView ivAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoupon == null) {
        break missingId;
      }

      id = R.id.iv_add_send_target;
      ImageView ivAddSendTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSendTarget == null) {
        break missingId;
      }

      id = R.id.layout_add_coupon;
      ConstraintLayout layoutAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCoupon == null) {
        break missingId;
      }

      id = R.id.layout_add_send_target;
      ConstraintLayout layoutAddSendTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSendTarget == null) {
        break missingId;
      }

      id = R.id.recyclerview_coupon_list;
      RecyclerView recyclerviewCouponList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCouponList == null) {
        break missingId;
      }

      id = R.id.recyclerview_send_target_list;
      RecyclerView recyclerviewSendTargetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSendTargetList == null) {
        break missingId;
      }

      id = R.id.send_target_layout;
      ConstraintLayout sendTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendTargetLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_coupon;
      TextView tvAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoupon == null) {
        break missingId;
      }

      id = R.id.tv_add_send_target;
      TextView tvAddSendTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSendTarget == null) {
        break missingId;
      }

      id = R.id.tv_send_target;
      TextView tvSendTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTarget == null) {
        break missingId;
      }

      id = R.id.tv_send_target_star;
      TextView tvSendTargetStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTargetStar == null) {
        break missingId;
      }

      id = R.id.tv_to_send_coupon;
      NightTextView tvToSendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvToSendCoupon == null) {
        break missingId;
      }

      id = R.id.tv_use_project;
      TextView tvUseProject = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProject == null) {
        break missingId;
      }

      id = R.id.tv_use_project_star;
      TextView tvUseProjectStar = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProjectStar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // sixteen children were found.
      return new ActivityDirectSendCouponBinding((ConstraintLayout) rootView, couponListLayout,
          ivAddCoupon, ivAddSendTarget, layoutAddCoupon, layoutAddSendTarget, recyclerviewCouponList,
          recyclerviewSendTargetList, sendTargetLayout, topBar, tvAddCoupon, tvAddSendTarget,
          tvSendTarget, tvSendTargetStar, tvToSendCoupon, tvUseProject, tvUseProjectStar);
    }
    // Reached only by a break. getResourceName converts the numeric id into the full resource
    // name, ending in id/ and the entry, such as id/tv_use_project_star in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
