/*
 * Binds the item_elsected_project layout, whose root is a NightConstraintLayout. bind looks up
 * nine required children by id in a fixed order, takes the root itself as the rootview field, and
 * passes everything to the private constructor. The first id not found ends the block and is
 * reported in the thrown exception. rootView and rootview therefore hold the same object, and
 * getRoot returns it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemElsectedProjectBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivToBeUse;

  @NonNull
  public final NightTextView numberView;

  /**
   * A ConstraintLayout Group, looked up by id like the other views; it must sit below the root to
   * be found.
   */
  @NonNull
  public final Group orderGroup;

  @NonNull
  public final NightTextView projectName;

  /**
   * Same object as the private rootView, differing only in letter case; it is the cast root, not a
   * looked-up child.
   */
  @NonNull
  public final NightConstraintLayout rootview;

  @NonNull
  public final NightTextView tvOrderSn;

  @NonNull
  public final NightTextView tvToBeUse;

  @NonNull
  public final View viewOrderSnLine;

  private ItemElsectedProjectBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivToBeUse,
      @NonNull NightTextView numberView, @NonNull Group orderGroup,
      @NonNull NightTextView projectName, @NonNull NightConstraintLayout rootview,
      @NonNull NightTextView tvOrderSn, @NonNull NightTextView tvToBeUse,
      @NonNull View viewOrderSnLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivToBeUse = ivToBeUse;
    this.numberView = numberView;
    this.orderGroup = orderGroup;
    this.projectName = projectName;
    this.rootview = rootview;
    this.tvOrderSn = tvOrderSn;
    this.tvToBeUse = tvToBeUse;
    this.viewOrderSnLine = viewOrderSnLine;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElsectedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElsectedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_elsected_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElsectedProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_to_be_use;
      ImageView ivToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeUse == null) {
        break missingId;
      }

      id = R.id.number_view;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.orderGroup;
      // The lookup result is cast to Group on assignment, so a different view class carrying this
      // id throws ClassCastException instead of being reported missing.
      Group orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.project_name;
      NightTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so it cannot be reported missing; if the root is
      // not a NightConstraintLayout the cast throws before tv_order_sn is looked up.
      NightConstraintLayout rootview = (NightConstraintLayout) rootView;

      id = R.id.tv_order_sn;
      NightTextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_to_be_use;
      NightTextView tvToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeUse == null) {
        break missingId;
      }

      id = R.id.viewOrderSnLine;
      View viewOrderSnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderSnLine == null) {
        break missingId;
      }

      return new ItemElsectedProjectBinding((NightConstraintLayout) rootView, ivDelete, ivEdit,
          ivToBeUse, numberView, orderGroup, projectName, rootview, tvOrderSn, tvToBeUse,
          viewOrderSnLine);
    }
    // For example, if every view up to tv_order_sn exists but tv_to_be_use does not, id holds
    // R.id.tv_to_be_use, the message names that entry, and viewOrderSnLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
