/*
 * Binds an order record row with nine required children: car licence, item name, divider, mark,
 * order number, order time, price, state and user info, all under a NightConstraintLayout root.
 * bind checks them one by one in that order. The binding is built only after all nine are found,
 * and a failure names the first absent id. inflate delegates to bind after inflating and
 * optionally attaching.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasOrderRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final NightTextView itemName;

  @NonNull
  public final NightView lineView;

  /**
   * markView and lineView are the only children that are not text. markView is kept as plain View,
   * lineView as NightView.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final NightTextView orderNumber;

  @NonNull
  public final NightTextView orderTime;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final NightTextView stateView;

  @NonNull
  public final NightTextView userInfo;

  private SaasOrderRecordItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull TextView carLicense, @NonNull NightTextView itemName, @NonNull NightView lineView,
      @NonNull View markView, @NonNull NightTextView orderNumber, @NonNull NightTextView orderTime,
      @NonNull TextView priceView, @NonNull NightTextView stateView,
      @NonNull NightTextView userInfo) {
    this.rootView = rootView;
    this.carLicense = carLicense;
    this.itemName = itemName;
    this.lineView = lineView;
    this.markView = markView;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.priceView = priceView;
    this.stateView = stateView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasOrderRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasOrderRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already happened.
    View root = inflater.inflate(2131493539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasOrderRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id and then looks up the same literal. id and the lookup must change
      // together, or the message would name the wrong view.
      id = 2131296595;
      TextView carLicense = ViewBindings.findChildViewById(rootView, 2131296595);
      if (carLicense == null) {
        break missingId;
      }

      id = 2131297290;
      NightTextView itemName = ViewBindings.findChildViewById(rootView, 2131297290);
      if (itemName == null) {
        break missingId;
      }

      id = 2131297571;
      NightView lineView = ViewBindings.findChildViewById(rootView, 2131297571);
      if (lineView == null) {
        break missingId;
      }

      id = 2131297664;
      View markView = ViewBindings.findChildViewById(rootView, 2131297664);
      if (markView == null) {
        break missingId;
      }

      id = 2131297869;
      NightTextView orderNumber = ViewBindings.findChildViewById(rootView, 2131297869);
      if (orderNumber == null) {
        break missingId;
      }

      id = 2131297873;
      NightTextView orderTime = ViewBindings.findChildViewById(rootView, 2131297873);
      if (orderTime == null) {
        break missingId;
      }

      // This price id is the same literal used for priceView in the maintain project select row
      // binding.
      id = 2131297941;
      TextView priceView = ViewBindings.findChildViewById(rootView, 2131297941);
      if (priceView == null) {
        break missingId;
      }

      id = 2131298432;
      NightTextView stateView = ViewBindings.findChildViewById(rootView, 2131298432);
      if (stateView == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all nine lookups returned
      // non-null views.
      id = 2131299125;
      NightTextView userInfo = ViewBindings.findChildViewById(rootView, 2131299125);
      if (userInfo == null) {
        break missingId;
      }

      return new SaasOrderRecordItemLayoutBinding((NightConstraintLayout) rootView, carLicense,
          itemName, lineView, markView, orderNumber, orderTime, priceView, stateView, userInfo);
    }
    // Example: with carLicense present and itemName absent, the break comes after id was set to
    // the item name's id, so getResourceName reports that resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
