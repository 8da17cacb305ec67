/*
 * Holds typed references to the ten views inside the update-needed dialog layout, whose root is a
 * ConstraintLayout. Callers get a binding either from inflate, which inflates the layout and
 * forwards its root to bind, or from bind on an existing root. bind resolves the views in a fixed
 * order and returns a binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The public fields are final, so the
 * references remain valid only as long as the same view tree is in use.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.core.R;

public final class DialogObdNeedUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerDialogLayout;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final ImageView ivNeedUpdateFj;

  @NonNull
  public final RelativeLayout needUpdateTopBgLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvNewVersion;

  private DialogObdNeedUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerDialogLayout, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull ImageView ivNeedUpdateFj,
      @NonNull RelativeLayout needUpdateTopBgLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentVersion, @NonNull TextView tvFail,
      @NonNull TextView tvNewVersion) {
    this.rootView = rootView;
    this.centerDialogLayout = centerDialogLayout;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.ivNeedUpdateFj = ivNeedUpdateFj;
    this.needUpdateTopBgLayout = needUpdateTopBgLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvFail = tvFail;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObdNeedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObdNeedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to produce layout parameters; when attachToParent is true
    // the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_obd_need_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObdNeedUpdateBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that could not be found.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so after any break the label's exit
      // path can report exactly which view was absent.
      id = R.id.center_dialog_layout;
      // The lookup's result is cast to the declared type on assignment; a view of another class
      // under center_dialog_layout throws ClassCastException instead of being reported as missing.
      ConstraintLayout centerDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogLayout == null) {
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

      id = R.id.iv_need_update_fj;
      ImageView ivNeedUpdateFj = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedUpdateFj == null) {
        break missingId;
      }

      id = R.id.need_update_top_bg_layout;
      RelativeLayout needUpdateTopBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (needUpdateTopBgLayout == null) {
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

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogObdNeedUpdateBinding((ConstraintLayout) rootView, centerDialogLayout,
          ivFailLine, ivFailMiddle, ivNeedUpdateFj, needUpdateTopBgLayout, tvCancel, tvConfirm,
          tvCurrentVersion, tvFail, tvNewVersion);
    }
    // For example, with tv_cancel absent but everything before it present, id is R.id.tv_cancel
    // and the message reads Missing required view with ID: followed by its package:id/tv_cancel
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
