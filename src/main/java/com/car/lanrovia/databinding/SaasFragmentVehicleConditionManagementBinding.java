/*
 * Gives typed access to the saas_fragment_vehicle_condition_management layout, a NightLinearLayout
 * root with two required children. Inflation feeds into bind, which finds both children by id and
 * constructs the binding only when both exist.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasFragmentVehicleConditionManagementBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private SaasFragmentVehicleConditionManagementBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasFragmentVehicleConditionManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller has to add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasFragmentVehicleConditionManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root; with
    // attachToParent true it would return parent instead.
    View root = inflater.inflate(R.layout.saas_fragment_vehicle_condition_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasFragmentVehicleConditionManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view: a root lacking both ids reports no_data_layout, the
    // one checked first.
    missingId: {
      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // NightLinearLayout.
      return new SaasFragmentVehicleConditionManagementBinding((NightLinearLayout) rootView,
          noDataLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
