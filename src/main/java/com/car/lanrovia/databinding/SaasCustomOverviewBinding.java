/*
 * Binds the saas_custom_overview layout, whose root is itself the NightLinearLayout exposed as
 * customRootView and which holds a RecyclerView and a TitleSelectLayout. inflate builds the tree
 * and passes it to bind, which checks the two children in order and throws, naming the first one
 * that is absent.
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
import com.car.lanrovia.saas.view.TitleSelectLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasCustomOverviewBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than looking it up, so no missing-view
   * check covers it.
   */
  @NonNull
  public final NightLinearLayout customRootView;

  @NonNull
  public final RecyclerView overviewRecyclerView;

  @NonNull
  public final TitleSelectLayout overviewSelectLayout;

  private SaasCustomOverviewBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout customRootView, @NonNull RecyclerView overviewRecyclerView,
      @NonNull TitleSelectLayout overviewSelectLayout) {
    this.rootView = rootView;
    this.customRootView = customRootView;
    this.overviewRecyclerView = overviewRecyclerView;
    this.overviewSelectLayout = overviewSelectLayout;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasCustomOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasCustomOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.saas_custom_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasCustomOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException before any missing child is reported.
      NightLinearLayout customRootView = (NightLinearLayout) rootView;

      id = R.id.overview_recycler_view;
      RecyclerView overviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.overview_select_layout;
      TitleSelectLayout overviewSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewSelectLayout == null) {
        break missingId;
      }

      return new SaasCustomOverviewBinding((NightLinearLayout) rootView, customRootView,
          overviewRecyclerView, overviewSelectLayout);
    }
    // id still holds the last id tried, so if overview_select_layout is absent the message names
    // that id and not the recycler view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
