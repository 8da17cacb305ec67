/*
 * Binds the fragment_messagebox_progress_text layout into typed fields. These are a LinearLayout,
 * a ProgressBar and a TextView for progress, along with a bottom view, a top view, a background
 * view and a content text, all under a root ConstraintLayout. inflate creates the tree and bind
 * resolves all seven children before the private constructor stores them. A missing id stops bind
 * with a NullPointerException naming it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

import com.car.lanrovia.R;

public final class FragmentMessageboxProgressTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the constructor; the binding never re-queries the layout, so
   * views swapped in later are not reflected.
   */
  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView progressBarText;

  /**
   * progressView, pbLoading and progressBarText are checked as separate ids; whatever nesting they
   * have in the layout, each must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind can build an instance, after all seven views have been found.
   */
  private FragmentMessageboxProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull ProgressBar pbLoading,
      @NonNull TextView progressBarText, @NonNull LinearLayout progressView, @NonNull View topBg,
      @NonNull UINewTopView topView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pbLoading = pbLoading;
    this.progressBarText = progressBarText;
    this.progressView = progressView;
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
  public static FragmentMessageboxProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageboxProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets the parent only for layout params; attaching is done below so bind sees the
    // inflated root, not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_messagebox_progress_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageboxProgressTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order and stop at the first null. With pb_loading and topBg both
    // absent, pb_loading is the id in the exception.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progressBarText;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      // All seven children are known non-null here; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentMessageboxProgressTextBinding((ConstraintLayout) rootView, bottomView,
          pbLoading, progressBarText, progressView, topBg, topView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
