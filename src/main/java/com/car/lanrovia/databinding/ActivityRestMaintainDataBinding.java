/*
 * Binds the activity_rest_maintain_data layout, whose root must be a NightLinearLayout, to two
 * required children: a RecyclerView and a TitleBar. inflate creates the tree and passes the root
 * to bind. bind finds both children by id and throws a NullPointerException naming the first one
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

/**
 * Immutable once built; the private constructor leaves bind as the only factory.
 */
public final class ActivityRestMaintainDataBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView resetMaintainDataRecyclerView;

  @NonNull
  public final TitleBar resetMaintainDataTitleBar;

  private ActivityRestMaintainDataBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView resetMaintainDataRecyclerView,
      @NonNull TitleBar resetMaintainDataTitleBar) {
    this.rootView = rootView;
    this.resetMaintainDataRecyclerView = resetMaintainDataRecyclerView;
    this.resetMaintainDataTitleBar = resetMaintainDataTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestMaintainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestMaintainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_maintain_data, parent, false);
    // Attaching requires a non-null parent; the inflater itself never attaches, so this branch is
    // the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestMaintainDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked up first, so when both children are absent the error names only
      // its id.
      id = R.id.reset_maintain_data_recycler_view;
      RecyclerView resetMaintainDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resetMaintainDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_maintain_data_title_bar;
      TitleBar resetMaintainDataTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resetMaintainDataTitleBar == null) {
        break missingId;
      }

      // The cast to NightLinearLayout throws a ClassCastException if the root is of another class,
      // even though both children were found.
      return new ActivityRestMaintainDataBinding((NightLinearLayout) rootView,
          resetMaintainDataRecyclerView, resetMaintainDataTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the failed id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
