/*
 * Exposes the views of the saas_activity_choose_brand layout as typed fields: two RecyclerViews
 * and a TitleBar. Both inflate methods build the hierarchy and then hand it to bind, and bind can
 * also be called on a root that already exists. bind resolves each child once, so the instance
 * only holds references to views that the root owns.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityChooseBrandBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBar;

  @NonNull
  public final RecyclerView recyclerViewBrand;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityChooseBrandBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView recyclerViewBar, @NonNull RecyclerView recyclerViewBrand,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerViewBar = recyclerViewBar;
    this.recyclerViewBrand = recyclerViewBrand;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root comes back
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded: parent only supplies layout params, and attaching happens
    // through the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.saas_activity_choose_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityChooseBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being tried, so a break leaves it naming the first absent view. If
    // recycler_view_bar is found but recycler_view_brand is not, the message names
    // recycler_view_brand and title_bar is never checked.
    missingId: {
      id = R.id.recycler_view_bar;
      RecyclerView recyclerViewBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_brand;
      RecyclerView recyclerViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrand == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line is reached only when all three children exist; the cast throws
      // ClassCastException if the root is not a NightLinearLayout.
      return new SaasActivityChooseBrandBinding((NightLinearLayout) rootView, recyclerViewBar,
          recyclerViewBrand, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
