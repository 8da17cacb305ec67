/*
 * Binds the dialog_image_custom layout, rooted in a ConstraintLayout, to typed fields for three
 * images, a title, a detail text, a detail ConstraintLayout, and cancel and confirm texts.
 * Instances come only from inflate or bind. inflate builds the tree and delegates to bind, which
 * resolves all eight children by id before calling the private constructor. If any child is
 * missing, bind throws instead of returning a partly filled binding, so every field is non-null
 * once an instance exists.
 */
package com.talmedex.base.databinding;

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

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogImageCustomBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding contract requires. Unlike the children, it is not
   * looked up by id but taken from bind's argument by cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final NightTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * A second ConstraintLayout, distinct from rootView. It is found by id among the root's
   * descendants, whereas the root itself is never searched for.
   */
  @NonNull
  public final ConstraintLayout viewDetailLayout;

  private DialogImageCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFailLine, @NonNull ImageView ivFailMiddle, @NonNull ImageView ivResult,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull NightTextView tvDetail,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewDetailLayout) {
    this.rootView = rootView;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.ivResult = ivResult;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.viewDetailLayout = viewDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root from the parent's
    // layout params without adding it. Attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.dialog_image_custom, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still set
    // to that view's id. Checks stop at the first failure; for example, with tv_cancel and
    // tv_title both absent, the message names tv_cancel.
    missingId: {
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

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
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

      id = R.id.tv_detail;
      NightTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_detail_layout;
      ConstraintLayout viewDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLayout == null) {
        break missingId;
      }

      return new DialogImageCustomBinding((ConstraintLayout) rootView, ivFailLine, ivFailMiddle,
          ivResult, tvCancel, tvConfirm, tvDetail, tvTitle, viewDetailLayout);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
