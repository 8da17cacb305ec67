/*
 * Binds the fragment_select_menu_list layout: a ConstraintLayout root with six required children
 * found by id, of types UINewBottomView, PagePointLayout, View, UINewTopView, LinearLayout and
 * ViewPager. Both inflate overloads end in bind. bind checks each id in the order listed and stops
 * at the first missing one, throwing with its resource name. Otherwise it casts the root and
 * builds an instance whose fields never change afterwards.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

import com.car.lanrovia.R;
import com.talmedex.base.view.PagePointLayout;

public final class FragmentSelectMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final PagePointLayout pagePoint;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries the top_bg id.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final LinearLayout viewNoData;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, once all six children have been found.
   */
  private FragmentSelectMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull PagePointLayout pagePoint, @NonNull View topBg,
      @NonNull UINewTopView topView, @NonNull LinearLayout viewNoData,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pagePoint = pagePoint;
    this.topBg = topBg;
    this.topView = topView;
    this.viewNoData = viewNoData;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below so the layout's
    // own root is returned and bound.
    View root = inflater.inflate(R.layout.fragment_select_menu_list, parent, false);
    // Precondition: attachToParent true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMenuListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If top_bg is missing, the block is left at the third check after bottomView and page_point
    // succeeded. The message names top_bg, and later ids such as viewpager are never checked.
    missingId: {
      id = R.id.bottomView;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.page_point;
      PagePointLayout pagePoint = ViewBindings.findChildViewById(rootView, id);
      if (pagePoint == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topView;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_no_data;
      LinearLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is not looked up. Casting it throws ClassCastException if bind receives anything
      // other than a ConstraintLayout.
      return new FragmentSelectMenuListBinding((ConstraintLayout) rootView, bottomView, pagePoint,
          topBg, topView, viewNoData, viewpager);
    }
    // id is always the id whose lookup failed; it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
