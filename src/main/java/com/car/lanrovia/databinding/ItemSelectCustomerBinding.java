/*
 * Binds the item_select_customer layout: a ConstraintLayout root holding an avatar, a
 * ConstraintLayout Group, a delete icon, two LinearLayoutCompat rows and a customer-name label.
 * Every inflate path ends in bind, which looks up all six children in a fixed order and builds the
 * binding only when each one is found. The Group is bound alongside the views it may reference, so
 * visibility can be set through groupCustomerInfo or through individual fields. Which views the
 * Group covers is defined by the layout, not here.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
   * references, which can override visibility set directly on those views.
   */
  @NonNull
  public final Group groupCustomerInfo;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final LinearLayoutCompat llCheckAll;

  @NonNull
  public final LinearLayoutCompat llHasMore;

  @NonNull
  public final NightTextView tvCustomerName;

  private ItemSelectCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull Group groupCustomerInfo, @NonNull ImageView icDelete,
      @NonNull LinearLayoutCompat llCheckAll, @NonNull LinearLayoutCompat llHasMore,
      @NonNull NightTextView tvCustomerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.groupCustomerInfo = groupCustomerInfo;
    this.icDelete = icDelete;
    this.llCheckAll = llCheckAll;
    this.llHasMore = llHasMore;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCustomerBinding bind(@NonNull View rootView) {
    // The six lookups run avatar, groupCustomerInfo, icDelete, llCheckAll, llHasMore,
    // tvCustomerName. Only the first absent one is reported, since the block is left at that
    // point.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.groupCustomerInfo;
      // findChildViewById is generic, so the Group type is checked only at this assignment; a view
      // of another class under this ID throws ClassCastException.
      Group groupCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomerInfo == null) {
        break missingId;
      }

      id = R.id.icDelete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.llCheckAll;
      LinearLayoutCompat llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.llHasMore;
      LinearLayoutCompat llHasMore = ViewBindings.findChildViewById(rootView, id);
      if (llHasMore == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      NightTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ItemSelectCustomerBinding((ConstraintLayout) rootView, avatar, groupCustomerInfo,
          icDelete, llCheckAll, llHasMore, tvCustomerName);
    }
    // Example: if avatar through llCheckAll exist but llHasMore does not, id is R.id.llHasMore and
    // tvCustomerName is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
