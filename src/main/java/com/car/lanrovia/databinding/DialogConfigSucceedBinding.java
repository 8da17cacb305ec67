/*
 * Binds the configuration result dialog layout, exposing its text views, three image views and a
 * constraint Group as typed fields. Both inflate overloads inflate R.layout.dialog_config_succeed
 * and pass the tree to bind. bind checks the nine child IDs in a fixed order and throws at the
 * first one that is absent. The binding holds references only: showing, hiding or filling these
 * views is left to the caller, so any visibility state lives in the views themselves.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogConfigSucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view the
   * layout lists as its member, so setting it can override visibility set on those views
   * individually.
   */
  @NonNull
  public final Group dialogConfigSucceedBottom;

  @NonNull
  public final NightTextView dialogConfigSucceedCancel;

  @NonNull
  public final NightTextView dialogConfigSucceedDes;

  /**
   * Typed as a plain TextView while its sibling text fields are NightTextView, so
   * NightTextView-specific methods cannot be called on it without a cast.
   */
  @NonNull
  public final TextView dialogConfigSucceedKnow;

  @NonNull
  public final NightTextView dialogConfigSucceedTitle;

  @NonNull
  public final NightTextView dialogConfigSucceedToConfig;

  /**
   * The three image views are found by ID only; the layout decides where they appear, and this
   * class sets no image.
   */
  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  /**
   * Ten parameters, of which four are NightTextView and three are ImageView. The call in bind must
   * keep this exact order, since swapping two of the same type would still compile and would bind
   * the wrong views silently.
   */
  private DialogConfigSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group dialogConfigSucceedBottom, @NonNull NightTextView dialogConfigSucceedCancel,
      @NonNull NightTextView dialogConfigSucceedDes, @NonNull TextView dialogConfigSucceedKnow,
      @NonNull NightTextView dialogConfigSucceedTitle,
      @NonNull NightTextView dialogConfigSucceedToConfig, @NonNull ImageView ivFail,
      @NonNull ImageView ivFailLine, @NonNull ImageView ivFailMiddle) {
    this.rootView = rootView;
    this.dialogConfigSucceedBottom = dialogConfigSucceedBottom;
    this.dialogConfigSucceedCancel = dialogConfigSucceedCancel;
    this.dialogConfigSucceedDes = dialogConfigSucceedDes;
    this.dialogConfigSucceedKnow = dialogConfigSucceedKnow;
    this.dialogConfigSucceedTitle = dialogConfigSucceedTitle;
    this.dialogConfigSucceedToConfig = dialogConfigSucceedToConfig;
    this.ivFail = ivFail;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, not
    // the parent container.
    View root = inflater.inflate(R.layout.dialog_config_succeed, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the nine children must exist. The first absent one, in the order below, stops the
   * lookup, and only that ID is reported even if later ones are missing too.
   */
  @NonNull
  public static DialogConfigSucceedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Looked up like any other child: a Group is a View subclass in ConstraintLayout, so
      // findChildViewById can return it.
      id = R.id.dialog_config_succeed_bottom;
      Group dialogConfigSucceedBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedBottom == null) {
        break missingId;
      }

      id = R.id.dialog_config_succeed_cancel;
      NightTextView dialogConfigSucceedCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedCancel == null) {
        break missingId;
      }

      id = R.id.dialog_config_succeed_des;
      NightTextView dialogConfigSucceedDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedDes == null) {
        break missingId;
      }

      // The declared TextView type means the layout may hold any TextView subclass under this ID.
      id = R.id.dialog_config_succeed_know;
      TextView dialogConfigSucceedKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedKnow == null) {
        break missingId;
      }

      id = R.id.dialog_config_succeed_title;
      NightTextView dialogConfigSucceedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedTitle == null) {
        break missingId;
      }

      id = R.id.dialog_config_succeed_to_config;
      NightTextView dialogConfigSucceedToConfig = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfigSucceedToConfig == null) {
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

      // Casts the root to ConstraintLayout; a different root type in the layout would throw
      // ClassCastException here, after all child lookups have passed.
      return new DialogConfigSucceedBinding((ConstraintLayout) rootView, dialogConfigSucceedBottom,
          dialogConfigSucceedCancel, dialogConfigSucceedDes, dialogConfigSucceedKnow,
          dialogConfigSucceedTitle, dialogConfigSucceedToConfig, ivFail, ivFailLine,
          ivFailMiddle);
    }
    // The resource name ends in id/ followed by the XML ID, for example id/iv_fail_middle when
    // that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
