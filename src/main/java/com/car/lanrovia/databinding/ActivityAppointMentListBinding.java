/*
 * Gives typed access to the views of the activity_appoint_ment_list layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by id in a fixed
 * order before calling the private constructor. bind can also wrap a tree inflated elsewhere. A
 * missing child stops construction with an exception that names its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityAppointMentListBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAllProject;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTobeUseProject;

  @NonNull
  public final View viewAllProject;

  @NonNull
  public final View viewTobeUseProject;

  @NonNull
  public final ViewPager vp;

  /**
   * Argument order must match the call in bind. Four parameters are TextViews, so swapping two of
   * them there still compiles but binds the wrong views.
   */
  private ActivityAppointMentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar topBar, @NonNull TextView tvAllProject, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvTobeUseProject, @NonNull View viewAllProject,
      @NonNull View viewTobeUseProject, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAllProject = tvAllProject;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTobeUseProject = tvTobeUseProject;
    this.viewAllProject = viewAllProject;
    this.viewTobeUseProject = viewTobeUseProject;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointMentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointMentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
    // parent only supplies layout params. Calling with attachToParent true and a null parent
    // therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_appoint_ment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointMentListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, and id still holds the
    // lookup that failed. Example: with tv_delete absent, top_bar and tv_all_project are found, id
    // becomes R.id.tv_delete, and the five later lookups never run.
    missingId: {
      id = R.id.top_bar;
      // findChildViewById is generic, so the local's declared type drives the cast. A view with
      // this id but another class throws ClassCastException here.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all_project;
      TextView tvAllProject = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProject == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_tobe_use_project;
      TextView tvTobeUseProject = ViewBindings.findChildViewById(rootView, id);
      if (tvTobeUseProject == null) {
        break missingId;
      }

      id = R.id.view_all_project;
      View viewAllProject = ViewBindings.findChildViewById(rootView, id);
      if (viewAllProject == null) {
        break missingId;
      }

      id = R.id.view_tobe_use_project;
      View viewTobeUseProject = ViewBindings.findChildViewById(rootView, id);
      if (viewTobeUseProject == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityAppointMentListBinding((ConstraintLayout) rootView, topBar, tvAllProject,
          tvDelete, tvEdit, tvTobeUseProject, viewAllProject, viewTobeUseProject, vp);
    }
    // Yields a name such as "com.car.lanrovia:id/vp", so the failure points at the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
