/*
 * Binds saas_activity_post_management: a NightLinearLayout root with a TextView, a RecyclerView
 * and a TitleBar below it. inflate delegates to bind after optionally attaching the root. bind
 * resolves new_built, recycler_view and title_bar in that order and throws on the first one that
 * is absent, before it builds the binding through the private constructor.
 */
package com.car.cartechpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.cartechpro.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

/**
 * Fields are final and set once in the constructor, so the binding always refers to the views
 * found at bind time.
 */
public final class SaasActivityPostManagementBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final TextView newBuilt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityPostManagementBinding(@NonNull NightLinearLayout rootView,
      @NonNull TextView newBuilt, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.newBuilt = newBuilt;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityPostManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityPostManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saas_activity_post_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityPostManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_built;
      // A view with this ID that is not a TextView or a subclass of one makes this assignment
      // throw ClassCastException.
      TextView newBuilt = ViewBindings.findChildViewById(rootView, id);
      if (newBuilt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SaasActivityPostManagementBinding((NightLinearLayout) rootView, newBuilt,
          recyclerView, titleBar);
    }
    // For example, when new_built is absent the first check breaks at once and id is
    // R.id.new_built. The message names it, and the other two IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
