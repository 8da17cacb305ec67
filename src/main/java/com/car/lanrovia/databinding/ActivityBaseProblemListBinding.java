/*
 * Binds the activity_base_problem_list layout, rooted in a NightLinearLayout, to a RecyclerView
 * and a TitleBar. inflate builds the tree and passes it to bind, which checks both children by id,
 * list first, before building the object. Any instance therefore holds both views.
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

public final class ActivityBaseProblemListBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView baseProblemListRecyclerView;

  @NonNull
  public final TitleBar baseProblemListTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityBaseProblemListBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView baseProblemListRecyclerView,
      @NonNull TitleBar baseProblemListTitle) {
    this.rootView = rootView;
    this.baseProblemListRecyclerView = baseProblemListRecyclerView;
    this.baseProblemListTitle = baseProblemListTitle;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseProblemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value the layout root; addView below attaches it only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_problem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseProblemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If the list is missing, id still names it at the break, so the error reports the list and
    // the title bar is never looked up.
    missingId: {
      id = R.id.baseProblemListRecyclerView;
      RecyclerView baseProblemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseProblemListRecyclerView == null) {
        break missingId;
      }

      id = R.id.baseProblemListTitle;
      TitleBar baseProblemListTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseProblemListTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NightLinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityBaseProblemListBinding((NightLinearLayout) rootView,
          baseProblemListRecyclerView, baseProblemListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
