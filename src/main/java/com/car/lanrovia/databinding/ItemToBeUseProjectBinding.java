/*
 * Holds typed references to the views of the item_to_be_use_project layout: one image view, four
 * text views and the constraint-layout root. Every inflation passes through bind, which finds the
 * children by id in a fixed order and stops at the first one that is absent. getRoot returns the
 * root, which the public rootView field also exposes.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemToBeUseProjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, since both are set
   * from the root view passed to bind.
   */
  @NonNull
  private final NightConstraintLayout rootView_;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView tvOrderNumber;

  @NonNull
  public final NightTextView tvOrderStatus;

  @NonNull
  public final NightTextView tvPrice;

  private ItemToBeUseProjectBinding(@NonNull NightConstraintLayout rootView_,
      @NonNull ImageView ivAdd, @NonNull NightTextView name,
      @NonNull NightConstraintLayout rootView, @NonNull NightTextView tvOrderNumber,
      @NonNull NightTextView tvOrderStatus, @NonNull NightTextView tvPrice) {
    this.rootView_ = rootView_;
    this.ivAdd = ivAdd;
    this.name = name;
    this.rootView = rootView;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemToBeUseProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only shapes the layout parameters, and
   * is added to the parent by hand afterwards. attachToParent true needs a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ItemToBeUseProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_to_be_use_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToBeUseProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries the id that was assigned just before the failed lookup. For example, if
    // iv_add and name resolve but tvOrderStatus does not, the exception names tvOrderStatus and
    // tvPrice is never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast sits between the lookups: a root that is not a NightConstraintLayout throws
      // ClassCastException here, before tvOrderNumber is searched.
      NightConstraintLayout rootView_ = (NightConstraintLayout) rootView;

      id = R.id.tvOrderNumber;
      NightTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      NightTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      NightTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The argument order matches the constructor. The cast root goes first as rootView_, and the
      // same view goes in again as rootView after name.
      return new ItemToBeUseProjectBinding((NightConstraintLayout) rootView, ivAdd, name, rootView_,
          tvOrderNumber, tvOrderStatus, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
