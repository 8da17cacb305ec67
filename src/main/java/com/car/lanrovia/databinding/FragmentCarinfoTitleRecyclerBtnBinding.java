/*
 * Binds a layout with five required children: a UINewBottomView, a RecyclerView, a plain View, a
 * UINewTopView and a CardView. The inflate overloads build the tree without attaching it,
 * optionally add it to the given parent, then call bind. bind checks each child in turn and
 * returns a binding only when all five resolve. A missing child ends the lookups early and becomes
 * a NullPointerException whose message is that child's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentCarinfoTitleRecyclerBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final RecyclerView recyclerApp;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final CardView viewContent;

  private FragmentCarinfoTitleRecyclerBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull RecyclerView recyclerApp, @NonNull View topBg,
      @NonNull UINewTopView topView, @NonNull CardView viewContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recyclerApp = recyclerApp;
    this.topBg = topBg;
    this.topView = topView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarinfoTitleRecyclerBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarinfoTitleRecyclerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root handed to bind, not the
    // parent.
    View root = inflater.inflate(2131493145, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarinfoTitleRecyclerBtnBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so if both topBg and topView are missing, the error names
    // topBg.
    missingId: {
      id = 2131296522;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // This is the same child ID that FragmentCarModelSelectSubBinding binds as its recyclerApp.
      id = 2131298104;
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      id = 2131298691;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = 2131298695;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = 2131299185;
      CardView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException before the binding exists.
      return new FragmentCarinfoTitleRecyclerBtnBinding((ConstraintLayout) rootView, bottomView,
          recyclerApp, topBg, topView, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
