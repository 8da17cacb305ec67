/*
 * Binds the dialog_progress_text layout: a ConstraintLayout root containing a UIBottomView, a
 * QMUIProgressBar, a UITopView and a TextView. inflate builds the tree and passes the root to
 * bind. bind resolves the four ids in order, then either returns the holder or throws, naming the
 * first id not found.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class DialogProgressTextBinding implements ViewBinding {
  /**
   * Root view. bind casts its argument to ConstraintLayout, so it is always of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final QMUIProgressBar circleProgressBar;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind, after all four children have been found non-null.
   */
  private DialogProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull QMUIProgressBar circleProgressBar,
      @NonNull UITopView topView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.circleProgressBar = circleProgressBar;
    this.topView = topView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false keeps
   * root as the layout root that bind needs, while parent still provides LayoutParams.
   */
  @NonNull
  public static DialogProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bottomView, circleProgressBar, topView, tvContent. With topView and
   * tvContent both missing, the message names topView.
   */
  @NonNull
  public static DialogProgressTextBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      // The result is assigned straight to QMUIProgressBar, so a view with this id of an unrelated
      // type fails with ClassCastException rather than returning null.
      QMUIProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast happens only once every child is present. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogProgressTextBinding((ConstraintLayout) rootView, bottomView,
          circleProgressBar, topView, tvContent);
    }
    // id holds the id that failed, and getResourceName expands it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
