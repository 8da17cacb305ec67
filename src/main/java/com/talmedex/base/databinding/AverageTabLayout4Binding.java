/*
 * Binds the average_tab_layout_4 layout, which holds four TabItemAverage tabs and a content_layout
 * container. The tabs are first, center-left, center-right and last. bind looks up each required
 * child by ID and returns a binding that keeps the root NightLinearLayout both as rootView_ for
 * getRoot and as the public rootView. If any child is absent it throws a NullPointerException
 * naming the missing resource.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.tabLayout.tabLayoutAverage.TabItemAverage;

public final class AverageTabLayout4Binding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView_;

  @NonNull
  public final TabItemAverage centerLeftTab;

  @NonNull
  public final TabItemAverage centerRightTab;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabItemAverage firstTab;

  @NonNull
  public final TabItemAverage lastTab;

  @NonNull
  public final NightLinearLayout rootView;

  private AverageTabLayout4Binding(@NonNull NightLinearLayout rootView_,
      @NonNull TabItemAverage centerLeftTab, @NonNull TabItemAverage centerRightTab,
      @NonNull LinearLayout contentLayout, @NonNull TabItemAverage firstTab,
      @NonNull TabItemAverage lastTab, @NonNull NightLinearLayout rootView) {
    this.rootView_ = rootView_;
    this.centerLeftTab = centerLeftTab;
    this.centerRightTab = centerRightTab;
    this.contentLayout = contentLayout;
    this.firstTab = firstTab;
    this.lastTab = lastTab;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AverageTabLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageTabLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.average_tab_layout_4, parent, false);
    // The layout is inflated detached and added here, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageTabLayout4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run center-left, center-right, content, first, last; a break leaves id on the view
    // that failed, for example R.id.first_tab when only the first tab is missing.
    missingId: {
      id = R.id.center_left_tab;
      TabItemAverage centerLeftTab = ViewBindings.findChildViewById(rootView, id);
      if (centerLeftTab == null) {
        break missingId;
      }

      id = R.id.center_right_tab;
      TabItemAverage centerRightTab = ViewBindings.findChildViewById(rootView, id);
      if (centerRightTab == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_tab;
      TabItemAverage firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.last_tab;
      TabItemAverage lastTab = ViewBindings.findChildViewById(rootView, id);
      if (lastTab == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type shows up as
      // ClassCastException only in that case.
      NightLinearLayout rootView_ = (NightLinearLayout) rootView;

      return new AverageTabLayout4Binding((NightLinearLayout) rootView, centerLeftTab,
          centerRightTab, contentLayout, firstTab, lastTab, rootView_);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
