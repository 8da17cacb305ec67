/*
 * Binds the views of the popup_window_select_orders_list layout into one object of final fields,
 * so callers read views without repeated lookups. Either inflate method inflates the layout,
 * attaches it only if asked, and passes the root to bind. bind finds each required child by id and
 * builds the instance through the private constructor, throwing on the first missing child instead
 * of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class PopupWindowSelectOrdersListBinding implements ViewBinding {
  /**
   * Same object as dialogLayoutClose, because bind passes the root for both; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every field has already been checked
   * non-null.
   */
  private PopupWindowSelectOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container, and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be built for it; attaching is done
    // by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.popup_window_select_orders_list, parent, false);
    // A true flag needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectOrdersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error path, with id still holding the lookup that
    // failed; success returns from inside the block.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot fail and id is left as it was; the cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWindowSelectOrdersListBinding((ConstraintLayout) rootView, bottomLayout,
          dialogLayout, dialogLayoutClose, ivFailLine, ivFailMiddle, recyclerview, tvCancel,
          tvConfirm, tvTitle);
    }
    // When several views are missing, the first in lookup order is named: with tv_cancel and
    // tv_title both absent, id stops at tv_cancel. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
