/*
 * Gives typed access to the views of the dialog_read_vin_failed layout. These are a header,
 * cancel, confirm and close views, plus three parallel content rows named one, two and three, each
 * bound as a ConstraintLayout, an ImageFilterView and a text view. Both inflate overloads inflate
 * the layout and hand its root to bind, which looks up all seventeen child ids in a fixed order.
 * The instance is built only when every id is present. A missing id stops the lookups at that
 * point and raises a NullPointerException naming it, so the layout file and these fields must
 * change together.
 */
package com.car.lanrovia.databinding;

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

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Generated class from Viewbinding
 */
public final class DialogReadVinFailedBinding implements ViewBinding {
  /**
   * The layout root, private and reachable only through getRoot, as required by ViewBinding.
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

  /**
   * Typed as NightTextView, unlike the TextView siblings for rows two and three. Because the
   * generic lookup result is assigned to this type, a plain TextView under tv_fail_content_one
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final NightTextView tvFailContentOne;

  @NonNull
  public final TextView tvFailContentThree;

  @NonNull
  public final TextView tvFailContentTwo;

  /**
   * Plain View rather than ImageView, so any view type under view_close satisfies bind;
   * ReadVinFailDialog attaches its close handler to this id.
   */
  @NonNull
  public final View viewClose;

  /**
   * The image part of content row one; rows two and three use the same ImageFilterView type from
   * the ConstraintLayout utils package.
   */
  @NonNull
  public final ImageFilterView viewFailContentOne;

  /**
   * Each content row's ConstraintLayout is bound separately from its image and text, so the row
   * container can be reached directly.
   */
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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Parameters follow alphabetical order, which puts Three before Two, so
   * swapping positional arguments would compile silently when types match.
   */
  private DialogReadVinFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFail, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvFail, @NonNull NightTextView tvFailContentOne,
      @NonNull TextView tvFailContentThree, @NonNull TextView tvFailContentTwo,
      @NonNull View viewClose, @NonNull ImageFilterView viewFailContentOne,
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
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFail = tvFail;
    this.tvFailContentOne = tvFailContentOne;
    this.tvFailContentThree = tvFailContentThree;
    this.tvFailContentTwo = tvFailContentTwo;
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
    return rootView;
  }

  @NonNull
  public static DialogReadVinFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVinFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. attachToParent true with a
    // null parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.dialog_read_vin_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadVinFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's id. For
    // example, if view_fail_content_three is absent, the four lookups after it are skipped and the
    // message names that id.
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

      id = R.id.tv_fail_content_one;
      // The assignment casts the result to NightTextView, so a view of another class under this id
      // throws here rather than breaking out to the missing-id path.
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

      // Reached only when all seventeen lookups returned views. The cast to ConstraintLayout
      // throws if the inflated root is of another type.
      return new DialogReadVinFailedBinding((ConstraintLayout) rootView, ivClose, ivFail,
          ivFailLine, ivFailMiddle, tvCancel, tvConfirm, tvFail, tvFailContentOne,
          tvFailContentThree, tvFailContentTwo, viewClose, viewFailContentOne,
          viewFailContentOneLayout, viewFailContentThree, viewFailContentThreeLayout,
          viewFailContentTwo, viewFailContentTwoLayout);
    }
    // Resolves the numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
