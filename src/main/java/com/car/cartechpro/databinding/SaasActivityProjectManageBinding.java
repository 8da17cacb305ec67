/*
 * Binds saas_activity_project_manage, whose NightLinearLayout root contains a CustomTabLayout, a
 * TitleBar and a NoScrollerViewPager. Either inflate method ends in bind. bind looks up
 * tab_layout, title_bar and view_pager in that order and throws NullPointerException naming the
 * first absent ID; otherwise it stores all three views with the root.
 */
package com.car.cartechpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.cartechpro.R;
import com.car.cartechpro.base.view.NoScrollerViewPager;
import com.car.cartechpro.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.tabLayout.tabLayoutFlow.CustomTabLayout;

public final class SaasActivityProjectManageBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NoScrollerViewPager viewPager;

  /**
   * Reached only from bind, which ensures that every argument is non-null.
   */
  private SaasActivityProjectManageBinding(@NonNull NightLinearLayout rootView,
      @NonNull CustomTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull NoScrollerViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are dropped and the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while leaving the attaching to the
    // step below.
    View root = inflater.inflate(R.layout.saas_activity_project_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityProjectManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to NightLinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new SaasActivityProjectManageBinding((NightLinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message. For example, if view_pager is absent, the message ends with the name of the
    // view_pager ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
