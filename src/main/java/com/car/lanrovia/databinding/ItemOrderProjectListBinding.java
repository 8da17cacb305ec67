/*
 * Binds the item_order_project_list layout: a ConstraintLayout root holding a RecyclerView, eight
 * TextViews and one plain View. Both inflate overloads end in bind, which checks the ten children
 * in a fixed order and only then calls the private constructor, so a binding never holds a null
 * field. The root is stored twice: privately as rootView for getRoot and publicly as rootview.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemOrderProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewProject;

  /**
   * Differs from the private rootView only in letter case and refers to the same ConstraintLayout,
   * giving callers public access to the root through a field.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvCollectMoney;

  /**
   * Declared as a plain View, not a TextView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View tvCollectMoneyBg;

  @NonNull
  public final TextView tvCollectSeeDetail;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyIcon;

  @NonNull
  public final TextView tvOrderMoneyTips;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderStatus;

  private ItemOrderProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewProject, @NonNull ConstraintLayout rootview,
      @NonNull TextView tvCollectMoney, @NonNull View tvCollectMoneyBg,
      @NonNull TextView tvCollectSeeDetail, @NonNull TextView tvDiscountMoney,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyIcon,
      @NonNull TextView tvOrderMoneyTips, @NonNull TextView tvOrderSn,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.recyclerviewProject = recyclerviewProject;
    this.rootview = rootview;
    this.tvCollectMoney = tvCollectMoney;
    this.tvCollectMoneyBg = tvCollectMoneyBg;
    this.tvCollectSeeDetail = tvCollectSeeDetail;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyIcon = tvOrderMoneyIcon;
    this.tvOrderMoneyTips = tvOrderMoneyTips;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Passing parent to inflate still lets the XML layout params be resolved even when the root is
    // not attached.
    View root = inflater.inflate(R.layout.item_order_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break reports the first absent view in field order. For
   * example, with tv_discount_money and tv_order_sn both missing, the four lookups before
   * tv_discount_money succeed and the message names only tv_discount_money.
   */
  @NonNull
  public static ItemOrderProjectListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerview_project;
      RecyclerView recyclerviewProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProject == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, because findChildViewById searches only beneath
      // the root. id is left at recyclerview_project here, and the next line replaces it before
      // any further break can happen.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tv_collect_money;
      TextView tvCollectMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMoney == null) {
        break missingId;
      }

      id = R.id.tv_collect_money_bg;
      View tvCollectMoneyBg = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMoneyBg == null) {
        break missingId;
      }

      id = R.id.tv_collect_see_detail;
      TextView tvCollectSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money_icon;
      TextView tvOrderMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_order_money_tips;
      TextView tvOrderMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyTips == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ItemOrderProjectListBinding((ConstraintLayout) rootView, recyclerviewProject,
          rootview, tvCollectMoney, tvCollectMoneyBg, tvCollectSeeDetail, tvDiscountMoney,
          tvOrderMoney, tvOrderMoneyIcon, tvOrderMoneyTips, tvOrderSn, tvOrderStatus);
    }
    // Resources.getResourceName gives the package:type/name form of id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
