/*
 * Binds the fragment_special_function_menu layout. inflate builds the tree, and bind looks up five
 * required children: a RecyclerView, a UIBottomView, a CircleIndicator3, a UITopView and a
 * ViewPager2. It stops at the first one that is missing and throws with that id's name. The root
 * is kept privately and returned by getRoot.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

import com.car.lanrovia.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentSpecialFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView areaRecyclerView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final CircleIndicator3 indicatorView;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls it, after all five lookups succeeded, so no field is ever null.
   */
  private FragmentSpecialFunctionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView areaRecyclerView, @NonNull UIBottomView bottomView,
      @NonNull CircleIndicator3 indicatorView, @NonNull UITopView topView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.areaRecyclerView = areaRecyclerView;
    this.bottomView = bottomView;
    this.indicatorView = indicatorView;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; parent still
    // supplies LayoutParams. Attaching happens on the next line, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_special_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Unlike the lookups, this is checked only by the cast in
   * the return, after all five children were found.
   */
  @NonNull
  public static FragmentSpecialFunctionMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.area_recyclerView;
      RecyclerView areaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areaRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CircleIndicator3 indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.top_view;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSpecialFunctionMenuBinding((ConstraintLayout) rootView, areaRecyclerView,
          bottomView, indicatorView, topView, viewPager);
    }
    // id holds whichever lookup failed. For example, it is R.id.indicator_view if only the
    // indicator is absent, because the two lookups before it succeeded and the break skips the
    // rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
