/*
 * Wraps the fragment_messagebox_multiple_button layout in typed fields: the root ConstraintLayout
 * plus four required children. These are a bottom view, a background view, a top view and a
 * content text. The inflate overloads feed bind, which checks all four ids before the private
 * constructor stores them.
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

public final class FragmentMessageboxMultipleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind and every argument has already been checked against
   * null.
   */
  private FragmentMessageboxMultipleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull View topBg, @NonNull UINewTopView topView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topBg = topBg;
    this.topView = topView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageboxMultipleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageboxMultipleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the new root rather than the parent.
    // A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_messagebox_multiple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageboxMultipleButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup jumps past the return straight to the throw, with id still set to the failed
    // lookup. If top_view and tv_content are both missing, top_view is reported.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      // Cast assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMessageboxMultipleButtonBinding((ConstraintLayout) rootView, bottomView,
          topBg, topView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
