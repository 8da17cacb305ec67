/*
 * Binds the activity_problem_detail layout to typed final fields: an IssueCommentLayout, a
 * RecyclerView, a plain View and a TitleBar under a NightRelativeLayout root. Both inflate
 * overloads build the tree without attaching during inflation and pass the root to bind. bind
 * checks each ID in field order and calls the private constructor only when all four are found.
 * Otherwise it throws a NullPointerException that names the first missing ID.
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
import com.car.lanrovia.base.view.IssueCommentLayout;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;

public final class ActivityProblemDetailBinding implements ViewBinding {
  /**
   * Typed as NightRelativeLayout so getRoot can return it directly; bind performs the one cast.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final IssueCommentLayout problemDetailIssueComment;

  @NonNull
  public final RecyclerView problemDetailRecyclerView;

  /**
   * Declared as a plain View, so any view type under R.id.problem_detail_shadow satisfies bind.
   */
  @NonNull
  public final View problemDetailShadow;

  @NonNull
  public final TitleBar problemDetailTitle;

  private ActivityProblemDetailBinding(@NonNull NightRelativeLayout rootView,
      @NonNull IssueCommentLayout problemDetailIssueComment,
      @NonNull RecyclerView problemDetailRecyclerView, @NonNull View problemDetailShadow,
      @NonNull TitleBar problemDetailTitle) {
    this.rootView = rootView;
    this.problemDetailIssueComment = problemDetailIssueComment;
    this.problemDetailRecyclerView = problemDetailRecyclerView;
    this.problemDetailShadow = problemDetailShadow;
    this.problemDetailTitle = problemDetailTitle;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_problem_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break here keeps id at the lookup that failed. If the comment layout is found but the
    // RecyclerView is not, the message names R.id.problem_detail_recycler_view.
    missingId: {
      id = R.id.problem_detail_issue_comment;
      // The returned type follows this assignment, so a view of another class under this ID throws
      // a ClassCastException rather than counting as missing.
      IssueCommentLayout problemDetailIssueComment = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailIssueComment == null) {
        break missingId;
      }

      id = R.id.problem_detail_recycler_view;
      RecyclerView problemDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.problem_detail_shadow;
      View problemDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailShadow == null) {
        break missingId;
      }

      id = R.id.problem_detail_title;
      TitleBar problemDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the root must be a NightRelativeLayout
      // for the cast.
      return new ActivityProblemDetailBinding((NightRelativeLayout) rootView,
          problemDetailIssueComment, problemDetailRecyclerView, problemDetailShadow,
          problemDetailTitle);
    }
    // Turns the failed integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
