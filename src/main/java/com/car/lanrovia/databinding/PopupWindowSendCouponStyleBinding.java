/*
 * Gives typed access to the views of the popup_window_send_coupon_style layout. A caller either
 * inflates the layout through an inflate overload, which hands the new root to bind, or passes an
 * already inflated root straight to bind. bind resolves seven child ids in a fixed order and
 * returns an instance only when every one is found, so no public field of a returned binding is
 * null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class PopupWindowSendCouponStyleBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and it is the same object as dialogLayoutClose.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articlePush;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() always refer
   * to one instance.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final TextView directSend;

  @NonNull
  public final TextView drainagePoster;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  private PopupWindowSendCouponStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articlePush, @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose, @NonNull TextView directSend,
      @NonNull TextView drainagePoster, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.articlePush = articlePush;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.directSend = directSend;
    this.drainagePoster = drainagePoster;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSendCouponStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the layout root's layout_ attributes are not applied and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSendCouponStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies LayoutParams here, and
    // inflating with true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.popup_window_send_coupon_style, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSendCouponStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.article_push;
      // Lookups search the views below rootView, not rootView itself. Their order decides which id
      // is reported: with direct_send and tv_title both absent, the exception names direct_send.
      TextView articlePush = ViewBindings.findChildViewById(rootView, id);
      if (articlePush == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, before
      // the remaining lookups run.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.direct_send;
      TextView directSend = ViewBindings.findChildViewById(rootView, id);
      if (directSend == null) {
        break missingId;
      }

      id = R.id.drainage_poster;
      TextView drainagePoster = ViewBindings.findChildViewById(rootView, id);
      if (drainagePoster == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new PopupWindowSendCouponStyleBinding((ConstraintLayout) rootView, articlePush,
          dialogLayout, dialogLayoutClose, directSend, drainagePoster, ivClose, tvTitle, viewClose);
    }
    // getResourceName returns the package:type/entry form, so the message ends in text such as
    // id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
