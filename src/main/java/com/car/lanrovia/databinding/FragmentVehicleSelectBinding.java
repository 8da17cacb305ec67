/*
 * Wraps the vehicle-select layout behind typed final fields: two recycler lists, top and bottom
 * bar views, a plain view named rightView and two text labels. The inflate overloads produce the
 * view tree and delegate to bind, which looks up each of the seven required children by id in a
 * fixed order and then builds the instance with the root cast to ConstraintLayout. A missing child
 * stops the lookups at once and surfaces as a NullPointerException carrying that child's resource
 * name, so a caller never receives an instance with null fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

import com.car.lanrovia.R;

public final class FragmentVehicleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  /**
   * Typed only as View, so any widget class placed in the layout under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View rightView;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvSelectName;

  private FragmentVehicleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRight, @NonNull View rightView, @NonNull UITopView topView,
      @NonNull TextView tvBrandName, @NonNull TextView tvSelectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.rightView = rightView;
    this.topView = topView;
    this.tvBrandName = tvBrandName;
    this.tvSelectName = tvSelectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the result gets no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The labeled block lets each failed lookup leave with id still holding the child that was not
    // found; reaching the return means all seven were found.
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recyclerLeft;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recyclerRight;
      RecyclerView recyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvSelectName;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would fail
      // here with ClassCastException, after all children were found.
      return new FragmentVehicleSelectBinding((ConstraintLayout) rootView, bottomView, recyclerLeft,
          recyclerRight, rightView, topView, tvBrandName, tvSelectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
