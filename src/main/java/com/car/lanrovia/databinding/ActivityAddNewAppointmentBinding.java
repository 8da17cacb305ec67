/*
 * Holds typed references to the views of the activity_add_new_appointment layout, so callers reach
 * each child without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds all nine required children by id, in the order written, and only then
 * runs the private constructor. A missing child throws instead of yielding a partly filled object.
 * The fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityAddNewAppointmentBinding implements ViewBinding {
  /**
   * The root given to bind, already cast to ConstraintLayout there; getRoot returns this same
   * object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAddNewAppointMent;

  @NonNull
  public final TextView tvAllProject;

  @NonNull
  public final TextView tvHasJihuo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTobeUseProject;

  @NonNull
  public final View viewAllProject;

  @NonNull
  public final View viewTobeUseProject;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null
   * when stored.
   */
  private ActivityAddNewAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar topBar, @NonNull TextView tvAddNewAppointMent,
      @NonNull TextView tvAllProject, @NonNull TextView tvHasJihuo, @NonNull TextView tvLeft,
      @NonNull TextView tvTobeUseProject, @NonNull View viewAllProject,
      @NonNull View viewTobeUseProject, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAddNewAppointMent = tvAddNewAppointMent;
    this.tvAllProject = tvAllProject;
    this.tvHasJihuo = tvHasJihuo;
    this.tvLeft = tvLeft;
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
  public static ActivityAddNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so layout
    // attributes declared on the layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, while a non-null parent still supplies that root's layout
    // parameters; attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_new_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewAppointmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.topBar;
      // The lookup is scoped to rootView, so the R.id.topBar value, also used in other layouts,
      // finds this layout's bar; the result is assigned to the declared type, so a view with this
      // id but of another class fails with a ClassCastException rather than the missing-view path.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_new_appoint_ment;
      TextView tvAddNewAppointMent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAppointMent == null) {
        break missingId;
      }

      id = R.id.tv_all_project;
      TextView tvAllProject = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProject == null) {
        break missingId;
      }

      id = R.id.tv_has_jihuo;
      TextView tvHasJihuo = ViewBindings.findChildViewById(rootView, id);
      if (tvHasJihuo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      // With several views absent, the message names the first in this sequence: if both tv_left
      // and vp are missing, the break happens at tv_left and vp is never checked.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; otherwise a ClassCastException
      // follows even though every child was found.
      return new ActivityAddNewAppointmentBinding((ConstraintLayout) rootView, topBar,
          tvAddNewAppointMent, tvAllProject, tvHasJihuo, tvLeft, tvTobeUseProject, viewAllProject,
          viewTobeUseProject, vp);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
