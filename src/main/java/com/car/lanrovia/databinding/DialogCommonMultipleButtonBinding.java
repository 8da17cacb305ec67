/*
 * Binds the dialog_common_multiple_button layout: top and bottom views, a NestedScrollView, a
 * content text view and its LinearLayout container. The root is also exposed as dialogRootView.
 * Both inflate overloads end in bind. bind resolves five children by id, casts the root once, and
 * hands all of them to the private constructor. Once built, every field is non-null and final.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

import com.car.lanrovia.R;

public final class DialogCommonMultipleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  /**
   * Not searched by id: bind sets this to the cast root, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout tvContentRoot;

  private DialogCommonMultipleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull ConstraintLayout dialogRootView,
      @NonNull NestedScrollView scrollview, @NonNull UITopView topView,
      @NonNull TextView tvContent, @NonNull LinearLayout tvContentRoot) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dialogRootView = dialogRootView;
    this.scrollview = scrollview;
    this.topView = topView;
    this.tvContent = tvContent;
    this.tvContentRoot = tvContentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonMultipleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonMultipleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so addView below is the only attach path. It requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_multiple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonMultipleButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast runs after bottomView is found but before scrollview is searched. A root that is
      // not a ConstraintLayout therefore throws ClassCastException rather than the missing-view
      // exception for the later ids.
      ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // tv_content is searched before tv_content_root. If both are absent, the message names
      // tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_root;
      LinearLayout tvContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRoot == null) {
        break missingId;
      }

      return new DialogCommonMultipleButtonBinding((ConstraintLayout) rootView, bottomView,
          dialogRootView, scrollview, topView, tvContent, tvContentRoot);
    }
    // The id kept from the failed step becomes a package:type/entry name. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
