/*
 * Holds typed references to the seventeen child views of one dialog layout, plus its
 * ConstraintLayout root, so callers can read and change them directly. The inflate overloads build
 * the tree and pass its root to bind; bind can also wrap an existing root. bind looks up every
 * child by ID in a fixed order and passes them to the private constructor. A failed lookup ends
 * bind with an exception naming the first missing ID.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

/**
 * No public constructor exists, so an instance always carries the full set of views that bind
 * found.
 */
public final class DialogReadVinFailedBinding implements ViewBinding {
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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFail;

  /**
   * Unlike the two sibling content texts, this field is typed as NightTextView, so callers reach
   * that class's members without a cast; the lookup in bind requires that type.
   */
  @NonNull
  public final NightTextView tvFailContentOne;

  @NonNull
  public final TextView tvFailContentThree;

  @NonNull
  public final TextView tvFailContentTwo;

  @NonNull
  public final TextView tvSelectCar;

  @NonNull
  public final View viewClose;

  /**
   * Each of the three content items has an ImageFilterView field and a ConstraintLayout field
   * whose name ends in Layout, each looked up separately by its own ID.
   */
  @NonNull
  public final ImageFilterView viewFailContentOne;

  @NonNull
  public final ConstraintLayout viewFailContentOneLayout;

  @NonNull
  public final ImageFilterView viewFailContentThree;

  @NonNull
  public final ConstraintLayout viewFailContentThreeLayout;

  @NonNull
  public final ImageFilterView viewFailContentTwo;

  @NonNull
  public final ConstraintLayout viewFailContentTwoLayout;

  /**
   * Parameters are positional, and several share a type, such as the three ImageFilterView and
   * three ConstraintLayout arguments, so an argument swapped in bind would compile yet bind the
   * wrong views.
   */
  private DialogReadVinFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFail, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull TextView tvConfirm, @NonNull TextView tvFail,
      @NonNull NightTextView tvFailContentOne, @NonNull TextView tvFailContentThree,
      @NonNull TextView tvFailContentTwo, @NonNull TextView tvSelectCar, @NonNull View viewClose,
      @NonNull ImageFilterView viewFailContentOne,
      @NonNull ConstraintLayout viewFailContentOneLayout,
      @NonNull ImageFilterView viewFailContentThree,
      @NonNull ConstraintLayout viewFailContentThreeLayout,
      @NonNull ImageFilterView viewFailContentTwo,
      @NonNull ConstraintLayout viewFailContentTwoLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFail = ivFail;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.tvConfirm = tvConfirm;
    this.tvFail = tvFail;
    this.tvFailContentOne = tvFailContentOne;
    this.tvFailContentThree = tvFailContentThree;
    this.tvFailContentTwo = tvFailContentTwo;
    this.tvSelectCar = tvSelectCar;
    this.viewClose = viewClose;
    this.viewFailContentOne = viewFailContentOne;
    this.viewFailContentOneLayout = viewFailContentOneLayout;
    this.viewFailContentThree = viewFailContentThree;
    this.viewFailContentThreeLayout = viewFailContentThreeLayout;
    this.viewFailContentTwo = viewFailContentTwo;
    this.viewFailContentTwoLayout = viewFailContentTwoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance that bind received, after the cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogReadVinFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVinFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params from that parent and
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_read_vin_failed, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view raises the exception with the root already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogReadVinFailedBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names the absent view.
    int id;
    // Each null lookup breaks out, so the constructor runs only when all seventeen views exist.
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

      id = R.id.tv_fail_content_one;
      // The type is inferred from the assignment, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      NightTextView tvFailContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContentOne == null) {
        break missingId;
      }

      id = R.id.tv_fail_content_three;
      TextView tvFailContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContentThree == null) {
        break missingId;
      }

      id = R.id.tv_fail_content_two;
      TextView tvFailContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_select_car;
      TextView tvSelectCar = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCar == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_fail_content_one;
      ImageFilterView viewFailContentOne = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentOne == null) {
        break missingId;
      }

      id = R.id.view_fail_content_one_layout;
      // A nested ConstraintLayout found beneath the root, separate from the root that getRoot
      // returns.
      ConstraintLayout viewFailContentOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentOneLayout == null) {
        break missingId;
      }

      id = R.id.view_fail_content_three;
      ImageFilterView viewFailContentThree = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentThree == null) {
        break missingId;
      }

      id = R.id.view_fail_content_three_layout;
      ConstraintLayout viewFailContentThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentThreeLayout == null) {
        break missingId;
      }

      id = R.id.view_fail_content_two;
      ImageFilterView viewFailContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentTwo == null) {
        break missingId;
      }

      id = R.id.view_fail_content_two_layout;
      ConstraintLayout viewFailContentTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFailContentTwoLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // all lookups have passed.
      return new DialogReadVinFailedBinding((ConstraintLayout) rootView, ivClose, ivFail, ivFailLine,
          ivFailMiddle, tvConfirm, tvFail, tvFailContentOne, tvFailContentThree, tvFailContentTwo,
          tvSelectCar, viewClose, viewFailContentOne, viewFailContentOneLayout,
          viewFailContentThree, viewFailContentThreeLayout, viewFailContentTwo,
          viewFailContentTwoLayout);
    }
    // Example: if the first eleven lookups succeed and view_fail_content_one is absent, id still
    // holds that ID, so the message names it and the remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
