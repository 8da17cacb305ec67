/*
 * Binds the fragment_ui_dtc_report layout to typed fields: header labels and values, a
 * RecyclerView, marker views, and custom top and bottom bars. Either inflate overload builds the
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind finds
 * fourteen children by id in a fixed order and constructs the object only once all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Both rootView and
 * linearLayout2 refer to the layout root.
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

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentUiDtcReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final TextView carTypeTitle;

  @NonNull
  public final TextView carTypeValue;

  @NonNull
  public final RecyclerView cmControlRecycler;

  @NonNull
  public final View flag;

  /**
   * Not a child lookup: it is the layout root cast to ConstraintLayout, so writes through it act
   * on the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView vinTitle;

  @NonNull
  public final TextView vinValue;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearValue;

  private FragmentUiDtcReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull TextView carInfo,
      @NonNull TextView carTypeTitle, @NonNull TextView carTypeValue,
      @NonNull RecyclerView cmControlRecycler, @NonNull View flag,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView testTime,
      @NonNull TextView timeTitle, @NonNull View topBg, @NonNull UINewTopView topView,
      @NonNull TextView vinTitle, @NonNull TextView vinValue, @NonNull TextView year,
      @NonNull TextView yearValue) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.carInfo = carInfo;
    this.carTypeTitle = carTypeTitle;
    this.carTypeValue = carTypeValue;
    this.cmControlRecycler = cmControlRecycler;
    this.flag = flag;
    this.linearLayout2 = linearLayout2;
    this.testTime = testTime;
    this.timeTitle = timeTitle;
    this.topBg = topBg;
    this.topView = topView;
    this.vinTitle = vinTitle;
    this.vinValue = vinValue;
    this.year = year;
    this.yearValue = yearValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiDtcReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached. The
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiDtcReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_ui_dtc_report, parent, false);
    // A true attachToParent requires a non-null parent. The root is added before bind, so a bind
    // failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiDtcReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Each step records the id it searches for before the lookup, so on a null result the break
    // leaves id at exactly the missing view. A missing vin_value, for example, is reported as a
    // name ending in id/vin_value.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.car_info;
      TextView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_type_title;
      TextView carTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTypeTitle == null) {
        break missingId;
      }

      id = R.id.car_type_value;
      TextView carTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (carTypeValue == null) {
        break missingId;
      }

      id = R.id.cm_control_recycler;
      RecyclerView cmControlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cmControlRecycler == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // Taken by cast, since the id lookups cover only the root's descendants. A root that is not
      // a ConstraintLayout throws ClassCastException here, after the first six lookups pass.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.test_time;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vin_title;
      TextView vinTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinTitle == null) {
        break missingId;
      }

      id = R.id.vin_value;
      TextView vinValue = ViewBindings.findChildViewById(rootView, id);
      if (vinValue == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_value;
      TextView yearValue = ViewBindings.findChildViewById(rootView, id);
      if (yearValue == null) {
        break missingId;
      }

      // linearLayout2 fills both the root slot and the public field of the same name.
      return new FragmentUiDtcReportBinding(linearLayout2, bottomView, carInfo,
          carTypeTitle, carTypeValue, cmControlRecycler, flag, linearLayout2, testTime,
          timeTitle, topBg, topView, vinTitle, vinValue, year, yearValue);
    }
    // Only reached through a break. getResourceName turns the stored int into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
