/*
 * Binds the views of the create-coupon popup to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind, which casts the root, then looks up each remaining child by
 * id and quits at the first missing one. Unlike the other popups here there is no dialog_layout
 * child, and the only ConstraintLayout field, dialogLayoutClose, is the root itself, so rootView
 * and dialogLayoutClose are the same object.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class PopupWindowCreateCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final NightTextView tvSucceedContent;

  @NonNull
  public final NightTextView tvTitle;

  @NonNull
  public final TextView tvToSend;

  /**
   * Private; only bind calls it, and only after all six child lookups succeed.
   */
  private PopupWindowCreateCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayoutClose, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull TextView tvBack,
      @NonNull NightTextView tvSucceedContent, @NonNull NightTextView tvTitle,
      @NonNull TextView tvToSend) {
    this.rootView = rootView;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.tvBack = tvBack;
    this.tvSucceedContent = tvSucceedContent;
    this.tvTitle = tvTitle;
    this.tvToSend = tvToSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCreateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false on purpose, so the result is the inflated view itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_window_create_coupon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCreateCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails at once with ClassCastException.
      // id is still unassigned here, which compiles only because every break comes after an
      // assignment to it.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the error after the block can name the view that
      // was missing.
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

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_succeed_content;
      // Bound as NightTextView; findChildViewById infers its return type from this assignment, so
      // a view of another class throws ClassCastException here rather than counting as missing.
      NightTextView tvSucceedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceedContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also bound as NightTextView in this popup, with the same ClassCastException
      // rule as the lookup above.
      NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_send;
      TextView tvToSend = ViewBindings.findChildViewById(rootView, id);
      if (tvToSend == null) {
        break missingId;
      }

      return new PopupWindowCreateCouponBinding((ConstraintLayout) rootView, dialogLayoutClose,
          ivFailLine, ivFailMiddle, tvBack, tvSucceedContent, tvTitle, tvToSend);
    }
    // Example: if only tv_to_send is absent, the five earlier lookups pass, id holds
    // R.id.tv_to_send, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
