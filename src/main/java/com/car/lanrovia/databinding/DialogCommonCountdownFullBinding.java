/*
 * Binds the dialog_common_countdown_full layout: a UITopView, a UIBottomView, two text views and
 * three QMUIRoundButton views, all exposed as final fields. inflate produces the root and forwards
 * it to bind. bind searches the children of the root by id, stops at the first id it cannot find,
 * and otherwise builds the binding with the root cast to ConstraintLayout. Callers then read the
 * fields directly, with no further lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

import com.car.lanrovia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogCommonCountdownFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvContent;

  /**
   * One of three round buttons stored as separate fields tvCountDown1 to tvCountDown3 rather than
   * as an array.
   */
  @NonNull
  public final QMUIRoundButton tvCountDown1;

  @NonNull
  public final QMUIRoundButton tvCountDown2;

  @NonNull
  public final QMUIRoundButton tvCountDown3;

  private DialogCommonCountdownFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull TextView textView11, @NonNull UITopView topView,
      @NonNull TextView tvContent, @NonNull QMUIRoundButton tvCountDown1,
      @NonNull QMUIRoundButton tvCountDown2, @NonNull QMUIRoundButton tvCountDown3) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textView11 = textView11;
    this.topView = topView;
    this.tvContent = tvContent;
    this.tvCountDown1 = tvCountDown1;
    this.tvCountDown2 = tvCountDown2;
    this.tvCountDown3 = tvCountDown3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCountdownFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCountdownFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so that bind receives the layout root itself; a true
    // attachToParent then adds it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_countdown_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCountdownFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is bottomView, textView11, topView, tv_content, then the three countdown buttons 1, 2,
    // 3. If both tv_countDown_2 and tv_countDown_3 are absent, only tv_countDown_2 is reported.
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countDown_1;
      QMUIRoundButton tvCountDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown1 == null) {
        break missingId;
      }

      id = R.id.tv_countDown_2;
      QMUIRoundButton tvCountDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown2 == null) {
        break missingId;
      }

      id = R.id.tv_countDown_3;
      QMUIRoundButton tvCountDown3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown3 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a non-ConstraintLayout root
      // fails with ClassCastException instead of the missing-view exception.
      return new DialogCommonCountdownFullBinding((ConstraintLayout) rootView, bottomView,
          textView11, topView, tvContent, tvCountDown1, tvCountDown2, tvCountDown3);
    }
    // The id left by the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
