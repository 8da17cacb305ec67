/*
 * Turns the inflated fragment_messagebox_countdown layout into one object with typed references to
 * its root ConstraintLayout and eight required children, three of them QMUIRoundButton. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by id and
 * only then calls the private constructor, so a returned binding never holds a null view. A layout
 * lacking any of these ids fails in bind with a NullPointerException.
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

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

import com.car.lanrovia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentMessageboxCountdownBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final QMUIRoundButton tvCountDown1;

  /**
   * tvCountDown1 to tvCountDown3 are three independent required ids, so removing any one from the
   * layout makes bind throw.
   */
  @NonNull
  public final QMUIRoundButton tvCountDown2;

  @NonNull
  public final QMUIRoundButton tvCountDown3;

  private FragmentMessageboxCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull TextView textView11, @NonNull View topBg,
      @NonNull UINewTopView topView, @NonNull TextView tvContent,
      @NonNull QMUIRoundButton tvCountDown1, @NonNull QMUIRoundButton tvCountDown2,
      @NonNull QMUIRoundButton tvCountDown3) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textView11 = textView11;
    this.topBg = topBg;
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
  public static FragmentMessageboxCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root and it stays detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageboxCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can build layout params for the root; attaching is left to
    // the step below so bind receives the inflated view itself. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_messagebox_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageboxCountdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the lookup being tried, so after a break it names the missing view. With
    // both topBg and tv_content missing, topBg is checked first and is the one reported.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountDown1;
      QMUIRoundButton tvCountDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown1 == null) {
        break missingId;
      }

      id = R.id.tvCountDown2;
      QMUIRoundButton tvCountDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown3;
      QMUIRoundButton tvCountDown3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; if the layout root is not a
      // ConstraintLayout the cast throws ClassCastException.
      return new FragmentMessageboxCountdownBinding((ConstraintLayout) rootView, bottomView,
          textView11, topBg, topView, tvContent, tvCountDown1, tvCountDown2, tvCountDown3);
    }
    // getResourceName gives the full package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
