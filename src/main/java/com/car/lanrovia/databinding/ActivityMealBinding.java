/*
 * Binds the activity_meal layout, whose root is a NightConstraintLayout, to typed fields for its
 * error view, titles, list and refresh container. inflate creates the tree and calls bind, which
 * looks up each child by id in a fixed order. The object is built only when all children are
 * present. Otherwise bind throws a NullPointerException naming the first missing id.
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
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityMealBinding implements ViewBinding {
  /**
   * bind's cast requires the root to be a NightConstraintLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  @NonNull
  public final NightTextView mealTitle;

  @NonNull
  public final TitleBar mealTitleBar;

  @NonNull
  public final NightTextView obdBind;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMealBinding(@NonNull NightConstraintLayout rootView,
      @NonNull YSErrorInfoView errorInfoView, @NonNull NightTextView mealTitle,
      @NonNull TitleBar mealTitleBar, @NonNull NightTextView obdBind,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.errorInfoView = errorInfoView;
    this.mealTitle = mealTitle;
    this.mealTitleBar = mealTitleBar;
    this.obdBind = obdBind;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached, with no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout's own root is returned. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_meal, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below, with id still set to the missing view's id.
    missingId: {
      id = R.id.error_info_view;
      YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.meal_title;
      NightTextView mealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealTitle == null) {
        break missingId;
      }

      id = R.id.meal_title_bar;
      TitleBar mealTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mealTitleBar == null) {
        break missingId;
      }

      id = R.id.obd_bind;
      NightTextView obdBind = ViewBindings.findChildViewById(rootView, id);
      if (obdBind == null) {
        break missingId;
      }

      // Typed as RecyclerView. A view carrying this id but of another class fails here with
      // ClassCastException, not the missing-view message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every field is non-null.
      return new ActivityMealBinding((NightConstraintLayout) rootView, errorInfoView, mealTitle,
          mealTitleBar, obdBind, recyclerView, smartRefreshLayout);
    }
    // For example, if meal_title is missing, the message ends with its package:id/meal_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
