/*
 * Binds the fragment_new_vehicle_select layout. It exposes a RecyclerView and three required
 * children, a bottom view, a background view and a top view, alongside the root ConstraintLayout.
 * Both inflate overloads end in bind. bind checks every id and only then calls the private
 * constructor, so a layout missing any of them throws instead of yielding a partial binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

import com.car.lanrovia.R;

public final class FragmentNewVehicleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  /**
   * recyclerCarInfo is exposed as a plain RecyclerView; adapter and layout manager are left for
   * the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerCarInfo;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  private FragmentNewVehicleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull RecyclerView recyclerCarInfo,
      @NonNull View topBg, @NonNull UINewTopView topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recyclerCarInfo = recyclerCarInfo;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVehicleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-built layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent only for layout params and never attaches, so bind receives the new
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_vehicle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVehicleSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id tracks the current lookup. If both recycler_car_info and top_view are missing,
    // recycler_car_info is reported since it is tried first.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recycler_car_info;
      RecyclerView recyclerCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarInfo == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new FragmentNewVehicleSelectBinding((ConstraintLayout) rootView, bottomView,
          recyclerCarInfo, topBg, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
