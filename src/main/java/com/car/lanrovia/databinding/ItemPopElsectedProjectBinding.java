/*
 * Binds the item_pop_elsected_project layout, whose NightConstraintLayout root holds three action
 * images, several night-mode text views, a ConstraintLayout Group and a plain View. inflate
 * creates the view and delegates to bind, which resolves nine children in a fixed order and only
 * then builds the holder. The root is exposed twice, through getRoot() and through the public
 * rootview field, because the root layout itself carries that id. A child that cannot be found
 * stops bind with a NullPointerException naming its resource.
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

public final class ItemPopElsectedProjectBinding implements ViewBinding {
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
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group orderGroup;

  @NonNull
  public final NightTextView projectName;

  /**
   * Differs from rootView only in letter case. bind fills both fields with the same root object.
   */
  @NonNull
  public final NightConstraintLayout rootview;

  @NonNull
  public final NightTextView tvOrderSn;

  @NonNull
  public final NightTextView tvToBeUse;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewOrderSnLine;

  private ItemPopElsectedProjectBinding(@NonNull NightConstraintLayout rootView,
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
  public static ItemPopElsectedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopElsectedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind gets the layout root. The parent, when given, only supplies
    // layout params until the view is added to it below.
    View root = inflater.inflate(R.layout.item_pop_elsected_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopElsectedProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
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

      // The order of these lookups decides which id the error names when several children are
      // absent; iv_delete, the first one, wins.
      id = R.id.iv_to_be_use;
      ImageView ivToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeUse == null) {
        break missingId;
      }

      id = R.id.numberView;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.order_group;
      Group orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.project_name;
      NightTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a NightConstraintLayout raises
      // ClassCastException only if iv_delete through project_name were all found; a missing
      // earlier child throws first.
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

      id = R.id.view_order_sn_line;
      View viewOrderSnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderSnLine == null) {
        break missingId;
      }

      return new ItemPopElsectedProjectBinding((NightConstraintLayout) rootView, ivDelete, ivEdit,
          ivToBeUse, numberView, orderGroup, projectName, rootview, tvOrderSn, tvToBeUse,
          viewOrderSnLine);
    }
    // Example: if only view_order_sn_line is absent, all eight earlier checks pass. id is
    // R.id.view_order_sn_line at the break, and the message ends with that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
