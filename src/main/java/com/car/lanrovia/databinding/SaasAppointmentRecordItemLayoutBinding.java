/*
 * Wraps one appointment record row and exposes typed references to ten children: a button
 * container and nine text views (cancel, name, open orders, phone, read orders, reason, receiving
 * orders, state and time). Three of the text views are plain TextView and six are the night-mode
 * variant. Both inflate methods build the row from its layout and delegate to bind. bind looks up
 * each child by id in a fixed order and returns a binding only when all ten are present.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasAppointmentRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final TextView openOrders;

  @NonNull
  public final NightTextView phone;

  @NonNull
  public final NightTextView readOrders;

  @NonNull
  public final NightTextView reason;

  @NonNull
  public final TextView receivingOrders;

  @NonNull
  public final TextView state;

  @NonNull
  public final NightTextView time;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SaasAppointmentRecordItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull NightTextView cancel,
      @NonNull NightTextView name, @NonNull TextView openOrders, @NonNull NightTextView phone,
      @NonNull NightTextView readOrders, @NonNull NightTextView reason,
      @NonNull TextView receivingOrders, @NonNull TextView state, @NonNull NightTextView time) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.name = name;
    this.openOrders = openOrders;
    this.phone = phone;
    this.readOrders = readOrders;
    this.reason = reason;
    this.receivingOrders = receivingOrders;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasAppointmentRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasAppointmentRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the row root itself; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.saas_appointment_record_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasAppointmentRecordItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_orders;
      TextView openOrders = ViewBindings.findChildViewById(rootView, id);
      if (openOrders == null) {
        break missingId;
      }

      id = R.id.phone;
      NightTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.read_orders;
      NightTextView readOrders = ViewBindings.findChildViewById(rootView, id);
      if (readOrders == null) {
        break missingId;
      }

      id = R.id.reason;
      NightTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.receiving_orders;
      TextView receivingOrders = ViewBindings.findChildViewById(rootView, id);
      if (receivingOrders == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The time id comes from the androidx.media library's R class rather than the app's, so the
      // layout must declare that shared id name for this lookup to succeed.
      id = androidx.media.R.id.time;
      NightTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the root is cast to NightLinearLayout, which throws
      // ClassCastException for any other root type.
      return new SaasAppointmentRecordItemLayoutBinding((NightLinearLayout) rootView, buttonLayout,
          cancel, name, openOrders, phone, readOrders, reason, receivingOrders, state, time);
    }
    // Only the first missing id in lookup order is reported: if both phone and time are absent,
    // the message names phone, and time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
