/*
 * Binds the views of the activity_obd_renew layout into typed final fields, so callers reach them
 * without repeating id lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order, and then either builds the holder or throws, naming the first id
 * it could not find. The holder keeps the same view references for its whole life, and getRoot
 * returns the top ConstraintLayout the fields were found under.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityObdRenewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameIcon;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvObdName;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NightTextView tvToBuy;

  @NonNull
  public final View viewBlack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityObdRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivNameIcon, @NonNull ImageView ivTime, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCompany, @NonNull TextView tvObdName, @NonNull TextView tvOrderSn,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull NightTextView tvToBuy,
      @NonNull View viewBlack) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.ivBack = ivBack;
    this.ivNameIcon = ivNameIcon;
    this.ivTime = ivTime;
    this.recyclerview = recyclerview;
    this.tvCompany = tvCompany;
    this.tvObdName = tvObdName;
    this.tvOrderSn = tvOrderSn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToBuy = tvToBuy;
    this.viewBlack = viewBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is still used to build the root's
    // LayoutParams while the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obd_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdRenewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so after a break id holds exactly the view that was
    // missing. For example, if iv_back is absent, dialog_layout was found and id is R.id.iv_back
    // when control reaches the throw.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_name_icon;
      ImageView ivNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_obd_name;
      TextView tvObdName = ViewBindings.findChildViewById(rootView, id);
      if (tvObdName == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_buy;
      NightTextView tvToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuy == null) {
        break missingId;
      }

      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than a missing-view error.
      return new ActivityObdRenewBinding((ConstraintLayout) rootView, dialogLayout, ivBack,
          ivNameIcon, ivTime, recyclerview, tvCompany, tvObdName, tvOrderSn, tvTime, tvTitle,
          tvToBuy, viewBlack);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
