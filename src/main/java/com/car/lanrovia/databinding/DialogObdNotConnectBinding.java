/*
 * Holds typed references to the views of the dialog_obd_not_connect layout: a ConstraintLayout
 * root with four image views, four text views and one plain view. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id in a fixed order. It either
 * builds the holder or throws an error that names the first id it could not find. After that,
 * callers read the public final fields directly and use getRoot as the content view.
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

public final class DialogObdNotConnectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailContent;

  @NonNull
  public final View viewClose;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogObdNotConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFail, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvFail, @NonNull TextView tvFailContent, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFail = ivFail;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFail = tvFail;
    this.tvFailContent = tvFailContent;
    this.viewClose = viewClose;
  }

  /**
   * Returns the view that bind received, so it is the same object the caller inflated or passed
   * in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
   * container, and nothing is attached.
   */
  @NonNull
  public static DialogObdNotConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObdNotConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than parent.
    // parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_obd_not_connect, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from any layout that holds all nine ids. Lookups run in field order, so if
   * both ivClose and tvFail are missing, the error names ivClose.
   */
  @NonNull
  public static DialogObdNotConnectBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.ivClose;
      // findChildViewById returns null when no view with this id lies under rootView, and that
      // null sends control to the error below.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivFailLine;
      ImageView ivFailLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFailLine == null) {
        break missingId;
      }

      id = R.id.ivFailMiddle;
      ImageView ivFailMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivFailMiddle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvFailContent;
      TextView tvFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast runs only after all nine children have been found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogObdNotConnectBinding((ConstraintLayout) rootView, ivClose, ivFail,
          ivFailLine, ivFailMiddle, tvCancel, tvConfirm, tvFail, tvFailContent, viewClose);
    }
    // id still holds the id that failed. getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
