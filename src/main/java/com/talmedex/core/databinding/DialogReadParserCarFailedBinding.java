/*
 * Holds typed references to the nine child views of one dialog layout, plus its ConstraintLayout
 * root. The inflate overloads create the tree and pass its root to bind, and bind can also wrap an
 * existing root. bind finds each child by ID in a fixed order and throws on the first one that is
 * absent.
 */
package com.talmedex.core.databinding;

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

import com.talmedex.core.R;

public final class DialogReadParserCarFailedBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup is non-null; the arguments are positional, and the
   * four ImageViews and four TextViews share types, so order matters.
   */
  private DialogReadParserCarFailedBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadParserCarFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadParserCarFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the parent
    // and still returns the root, not the parent.
    View root = inflater.inflate(R.layout.dialog_read_parser_car_failed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadParserCarFailedBinding bind(@NonNull View rootView) {
    // Left holding the last ID tried, so after a break it identifies the missing view.
    int id;
    // Any null result breaks to the code after this block, which turns the remembered ID into an
    // exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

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

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_content;
      TextView tvFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogReadParserCarFailedBinding((ConstraintLayout) rootView, ivClose, ivFail,
          ivFailLine, ivFailMiddle, tvCancel, tvConfirm, tvFail, tvFailContent, viewClose);
    }
    // Example: if iv_close and iv_fail are present but iv_fail_line is not, the exception names
    // iv_fail_line and the remaining six lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
