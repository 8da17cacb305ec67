/*
 * Binds the fragment_ui_template_jni_grid_list layout to typed fields. The layout is a
 * ConstraintLayout root with top and bottom bars, a background view, a header row, a RecyclerView
 * and a no-data panel. Either inflate overload builds the tree and passes it to bind. bind finds
 * six children by id in order and constructs the object only when all exist; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentUiTemplateJniGridListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final LinearLayout viewNoData;

  private FragmentUiTemplateJniGridListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recycler, @NonNull View topBg, @NonNull UINewTopView topView,
      @NonNull LinearLayout viewNoData) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.layoutHeader = layoutHeader;
    this.recycler = recycler;
    this.topBg = topBg;
    this.topView = topView;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiTemplateJniGridListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiTemplateJniGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The separate add below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ui_template_jni_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiTemplateJniGridListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Lookups run in field order, and id is set before each, so the break leaves it at the view
    // not found. For example, a missing view_no_data reaches the throw after the five other
    // lookups succeed.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_no_data;
      LinearLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here.
      return new FragmentUiTemplateJniGridListBinding((ConstraintLayout) rootView, bottomView,
          layoutHeader, recycler, topBg, topView, viewNoData);
    }
    // getResourceName expands the recorded id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
