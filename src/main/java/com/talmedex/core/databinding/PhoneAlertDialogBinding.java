/*
 * Binds the phone_alert_dialog layout to typed fields. inflate loads the layout, bind finds six
 * child views by id in a set order, and the private constructor stores them with the root. Three
 * of the views are NightEditText fields, two are plain TextView fields, and the binding holds only
 * these references. If any id is missing, bind throws a NullPointerException naming the first one
 * not found.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class PhoneAlertDialogBinding implements ViewBinding {
  /**
   * bind casts the root to NightLinearLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightEditText afterSales;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final NightEditText roadside;

  @NonNull
  public final NightEditText serverCenter;

  @NonNull
  public final NightTextView title;

  private PhoneAlertDialogBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightEditText afterSales, @NonNull TextView left, @NonNull TextView right,
      @NonNull NightEditText roadside, @NonNull NightEditText serverCenter,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.afterSales = afterSales;
    this.left = left;
    this.right = right;
    this.roadside = roadside;
    this.serverCenter = serverCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching is done through
   * parent.addView.
   */
  @NonNull
  public static PhoneAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only derives layout params from parent; attaching, if
    // asked, happens below.
    View root = inflater.inflate(R.layout.phone_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the missing view. The order
    // after_sales, left, right, roadside, server_center, title decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.after_sales;
      NightEditText afterSales = ViewBindings.findChildViewById(rootView, id);
      if (afterSales == null) {
        break missingId;
      }

      id = R.id.left;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.roadside;
      NightEditText roadside = ViewBindings.findChildViewById(rootView, id);
      if (roadside == null) {
        break missingId;
      }

      id = R.id.server_center;
      NightEditText serverCenter = ViewBindings.findChildViewById(rootView, id);
      if (serverCenter == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so it needs no id of its own.
      return new PhoneAlertDialogBinding((NightLinearLayout) rootView, afterSales, left, right,
          roadside, serverCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
