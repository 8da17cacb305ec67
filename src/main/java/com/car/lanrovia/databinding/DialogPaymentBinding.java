/*
 * Binds the dialog_payment layout: a LinearLayout root holding seven text views whose ids all
 * begin with renewal_. inflate creates the view tree and hands its root to bind. bind resolves the
 * seven ids in a fixed order and returns the holder, or it throws for the first id that is absent.
 * Each field is named after its id in camel case, for example renewal_obd_money becomes
 * renewalObdMoney.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * The layout root. Unlike the other fields it is private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView renewalObdByAlipay;

  @NonNull
  public final TextView renewalObdByWechat;

  @NonNull
  public final TextView renewalObdMoney;

  @NonNull
  public final TextView renewalObdNumber;

  @NonNull
  public final TextView renewalObdTime;

  @NonNull
  public final TextView renewalObdTips;

  @NonNull
  public final TextView renewalTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes a looked-up view for
   * every parameter.
   */
  private DialogPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView renewalObdByAlipay,
      @NonNull TextView renewalObdByWechat, @NonNull TextView renewalObdMoney,
      @NonNull TextView renewalObdNumber, @NonNull TextView renewalObdTime,
      @NonNull TextView renewalObdTips, @NonNull TextView renewalTitle) {
    this.rootView = rootView;
    this.renewalObdByAlipay = renewalObdByAlipay;
    this.renewalObdByWechat = renewalObdByWechat;
    this.renewalObdMoney = renewalObdMoney;
    this.renewalObdNumber = renewalObdNumber;
    this.renewalObdTime = renewalObdTime;
    this.renewalObdTips = renewalObdTips;
    this.renewalTitle = renewalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root's layout_ attributes then
   * have no container to take LayoutParams from.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which is what bind must
    // search. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // Attaching here instead of inside inflate keeps root as the return value. parent must be
    // non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in field order. If, say, renewal_obd_time and renewal_title are both
   * missing, only renewal_obd_time is reported.
   */
  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.renewal_obd_by_alipay;
      // A null result means no view with this id exists under rootView.
      TextView renewalObdByAlipay = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdByAlipay == null) {
        break missingId;
      }

      id = R.id.renewal_obd_by_wechat;
      TextView renewalObdByWechat = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdByWechat == null) {
        break missingId;
      }

      id = R.id.renewal_obd_money;
      TextView renewalObdMoney = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdMoney == null) {
        break missingId;
      }

      id = R.id.renewal_obd_number;
      TextView renewalObdNumber = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdNumber == null) {
        break missingId;
      }

      id = R.id.renewal_obd_time;
      TextView renewalObdTime = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdTime == null) {
        break missingId;
      }

      id = R.id.renewal_obd_tips;
      TextView renewalObdTips = ViewBindings.findChildViewById(rootView, id);
      if (renewalObdTips == null) {
        break missingId;
      }

      id = R.id.renewal_title;
      TextView renewalTitle = ViewBindings.findChildViewById(rootView, id);
      if (renewalTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all seven lookups succeed.
      return new DialogPaymentBinding((LinearLayout) rootView, renewalObdByAlipay,
          renewalObdByWechat, renewalObdMoney, renewalObdNumber, renewalObdTime, renewalObdTips,
          renewalTitle);
    }
    // Converts the failing id, left in id by the break, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
