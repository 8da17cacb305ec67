/*
 * Binds the popup_window_selected_history_list layout into final fields so callers use its views
 * directly. inflate creates the view tree and calls bind, which looks up seven children by id in
 * order and throws on the first one not found. dialogLayoutClose is taken from the root instead of
 * a lookup, so it is the same object getRoot returns.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class PopupWindowSelectedHistoryListBinding implements ViewBinding {
  /**
   * Same object as dialogLayoutClose; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivNextHistoryProject;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHistoryProjectTuijian;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts any widget class with this id.
   */
  @NonNull
  public final View viewRecommendVerbalTrick;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private PopupWindowSelectedHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull ConstraintLayout dialogLayoutClose,
      @NonNull ImageView ivNextHistoryProject, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvConfirm, @NonNull TextView tvHistoryProjectTuijian,
      @NonNull TextView tvTitle, @NonNull View viewRecommendVerbalTrick) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivNextHistoryProject = ivNextHistoryProject;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvHistoryProjectTuijian = tvHistoryProjectTuijian;
    this.tvTitle = tvTitle;
    this.viewRecommendVerbalTrick = viewRecommendVerbalTrick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectedHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectedHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building the root's layout params; the check below does the
    // attaching.
    View root = inflater.inflate(R.layout.popup_window_selected_history_list, parent, false);
    // Requires a non-null parent when true; otherwise addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectedHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below, with id naming the view that was not found.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Uses the root directly, so there is nothing to find and id stays as it was; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.iv_next_history_project;
      ImageView ivNextHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (ivNextHistoryProject == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_history_project_tuijian;
      TextView tvHistoryProjectTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectTuijian == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_recommend_verbal_trick;
      View viewRecommendVerbalTrick = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendVerbalTrick == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new PopupWindowSelectedHistoryListBinding((ConstraintLayout) rootView, dialogLayout,
          dialogLayoutClose, ivNextHistoryProject, recyclerview, tvConfirm, tvHistoryProjectTuijian,
          tvTitle, viewRecommendVerbalTrick);
    }
    // The message names just the first missing view in lookup order: with tv_confirm and tv_title
    // both absent, id stops at tv_confirm. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
