/*
 * Binds the activity_problem layout, a RecyclerView and a TitleBar under a NightLinearLayout root,
 * to typed final fields. The inflate overloads create the views and delegate to bind. bind looks
 * up each ID in turn and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding holds both children.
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

public final class ActivityProblemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView problemRecyclerView;

  @NonNull
  public final TitleBar problemTitleBar;

  private ActivityProblemBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView problemRecyclerView, @NonNull TitleBar problemTitleBar) {
    this.rootView = rootView;
    this.problemRecyclerView = problemRecyclerView;
    this.problemTitleBar = problemTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_problem, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id keeps the value of the last attempted lookup. On a break it therefore names the missing
    // view, for example R.id.problem_title_bar when only the RecyclerView exists.
    missingId: {
      id = R.id.problem_recycler_view;
      RecyclerView problemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (problemRecyclerView == null) {
        break missingId;
      }

      id = R.id.problem_title_bar;
      TitleBar problemTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (problemTitleBar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a NightLinearLayout.
      return new ActivityProblemBinding((NightLinearLayout) rootView, problemRecyclerView,
          problemTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
