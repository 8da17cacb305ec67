/*
 * Holds typed references to the three child views of the
 * saas_activity_vehicle_condition_management layout: an AverageTabLayout3, a TitleBar and a
 * NoScrollerViewPager under a NightLinearLayout root. inflate builds the tree and passes it to
 * bind, which finds each child by id and returns a binding only when all three are present.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.NoScrollerViewPager;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.tabLayout.tabLayoutAverage.AverageTabLayout3;

public final class SaasActivityVehicleConditionManagementBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final AverageTabLayout3 tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Looked up by the id view_pager; only the field name is camelCase.
   */
  @NonNull
  public final NoScrollerViewPager viewPager;

  private SaasActivityVehicleConditionManagementBinding(@NonNull NightLinearLayout rootView,
      @NonNull AverageTabLayout3 tabLayout, @NonNull TitleBar titleBar,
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
  public static SaasActivityVehicleConditionManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityVehicleConditionManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The addView below attaches
    // the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_vehicle_condition_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tabLayout, titleBar, view_pager and stop at the first null, whose id is left in id
   * for the error. With all three missing, only tabLayout is reported.
   */
  @NonNull
  public static SaasActivityVehicleConditionManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      AverageTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the top-level view of the layout to be a NightLinearLayout, or this cast throws
      // ClassCastException.
      return new SaasActivityVehicleConditionManagementBinding((NightLinearLayout) rootView,
          tabLayout, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
