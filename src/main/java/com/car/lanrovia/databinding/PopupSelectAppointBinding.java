/*
 * Maps the popup_select_appoint layout to typed fields: a list, cancel and confirm texts, a name
 * text and two images under a LinearLayout root. Callers inflate through either inflate method or
 * pass an existing view to bind. bind then checks six children in order and returns an instance
 * only if all are present. Otherwise it throws with the id of the first one missing. The root view
 * is reachable both through getRoot and as dialogLayoutClose.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class PopupSelectAppointBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The root itself, not a child. bind assigns the same LinearLayout to this field and to
   * rootView.
   */
  @NonNull public final LinearLayout dialogLayoutClose;

  @NonNull public final ImageView ivFailLine;

  @NonNull public final ImageView ivFailMiddle;

  @NonNull public final RecyclerView recyclerview;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvName;

  /**
   * Private, so bind is the only caller, and every argument it passes is non-null.
   */
  private PopupSelectAppointBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayoutClose,
      @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectAppointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, which leaves attaching to the flag. A true
    // flag needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_select_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectAppointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException even if children are also missing. id has not been set yet, but no
      // break can happen before it is assigned below.
      LinearLayout dialogLayoutClose = (LinearLayout) rootView;

      // From here, each id is stored before its lookup, so a break leaves id naming the view that
      // was not found.
      id = R.id.iv_fail_line;
      ImageView ivFailLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFailLine == null) {
        break missingId;
      }

      id = R.id.iv_fail_middle;
      ImageView ivFailMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivFailMiddle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and dialogLayoutClose receive the same object.
      return new PopupSelectAppointBinding((LinearLayout) rootView, dialogLayoutClose, ivFailLine,
          ivFailMiddle, recyclerview, tvCancel, tvConfirm, tvName);
    }
    // A missing tv_cancel, for example, yields a message ending in a name such as
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
