/*
 * Gives typed access to the views of the item_consumer_order layout: six text views and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and calls bind. bind looks up
 * each child by id in a fixed order and returns a binding holding all of them with the root. The
 * first missing child ends bind with a NullPointerException naming its id, so no partly filled
 * binding is ever returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemConsumerOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final TextView needPayTitle;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView personInfo;

  /**
   * Only found and stored here. Nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeDetail;

  private ItemConsumerOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView needPay,
      @NonNull TextView needPayTitle, @NonNull TextView orderStatus, @NonNull TextView payNow,
      @NonNull TextView personInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView seeDetail) {
    this.rootView = rootView;
    this.needPay = needPay;
    this.needPayTitle = needPayTitle;
    this.orderStatus = orderStatus;
    this.payNow = payNow;
    this.personInfo = personInfo;
    this.recyclerView = recyclerView;
    this.seeDetail = seeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is always inflated unattached and then added only if attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_consumer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in the order need_pay, need_pay_title, order_status, pay_now, person_info,
    // recycler_view, see_detail. If only person_info is missing, four lookups succeed and id is
    // R.id.person_info at the break.
    missingId: {
      id = R.id.need_pay;
      TextView needPay = ViewBindings.findChildViewById(rootView, id);
      if (needPay == null) {
        break missingId;
      }

      id = R.id.need_pay_title;
      TextView needPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (needPayTitle == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_now;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.person_info;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assigning the found view to RecyclerView casts it, so another class under
      // R.id.recycler_view throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_detail;
      TextView seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      // The root is cast here, after every child was found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ItemConsumerOrderBinding((LinearLayout) rootView, needPay, needPayTitle,
          orderStatus, payNow, personInfo, recyclerView, seeDetail);
    }
    // id names the failed lookup and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
