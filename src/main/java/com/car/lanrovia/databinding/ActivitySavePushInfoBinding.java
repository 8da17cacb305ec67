/*
 * Wraps the views of the activity_save_push_info layout so callers reach its twenty child views
 * through typed public fields instead of repeated lookups. Callers either inflate the layout with
 * one of the two inflate methods, both of which end in bind, or hand an already inflated tree to
 * bind directly. bind resolves each child by id in a fixed order and builds an instance only once
 * all are found, so every public field of a returned binding is non-null. getRoot then returns the
 * top-level LinearLayout for the caller to display or attach.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySavePushInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, which returns
   * it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionActive;

  @NonNull
  public final LinearLayout addCoupon;

  @NonNull
  public final View blueLine;

  @NonNull
  public final View blueLine1;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final TextView caseName;

  @NonNull
  public final LinearLayout chooseProjectContainer;

  @NonNull
  public final NightTextView confirm;

  @NonNull
  public final EditText day;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView openTips;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final ImageView pushContentIcon;

  @NonNull
  public final RecyclerView recyclerviewCouponList;

  @NonNull
  public final RecyclerView recyclerviewProject;

  @NonNull
  public final TextView remindTime;

  @NonNull
  public final LinearLayout remindTimeDetail;

  @NonNull
  public final TextView sendCoupon;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the twenty view
   * arguments have already been checked for null.
   */
  private ActivitySavePushInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionActive, @NonNull LinearLayout addCoupon, @NonNull View blueLine,
      @NonNull View blueLine1, @NonNull NightTextView cancel, @NonNull TextView caseName,
      @NonNull LinearLayout chooseProjectContainer, @NonNull NightTextView confirm,
      @NonNull EditText day, @NonNull TextView hour, @NonNull TextView openTips,
      @NonNull TextView pushContent, @NonNull ImageView pushContentIcon,
      @NonNull RecyclerView recyclerviewCouponList, @NonNull RecyclerView recyclerviewProject,
      @NonNull TextView remindTime, @NonNull LinearLayout remindTimeDetail,
      @NonNull TextView sendCoupon, @NonNull ImageView switchBtn, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.actionActive = actionActive;
    this.addCoupon = addCoupon;
    this.blueLine = blueLine;
    this.blueLine1 = blueLine1;
    this.cancel = cancel;
    this.caseName = caseName;
    this.chooseProjectContainer = chooseProjectContainer;
    this.confirm = confirm;
    this.day = day;
    this.hour = hour;
    this.openTips = openTips;
    this.pushContent = pushContent;
    this.pushContentIcon = pushContentIcon;
    this.recyclerviewCouponList = recyclerviewCouponList;
    this.recyclerviewProject = recyclerviewProject;
    this.remindTime = remindTime;
    this.remindTimeDetail = remindTimeDetail;
    this.sendCoupon = sendCoupon;
    this.switchBtn = switchBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePushInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: with a null parent the root gets no parent-derived layout params
    // and is not attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePushInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from it; attachToRoot is
    // always false here, so inflate returns the layout root itself rather than the parent, and
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_save_push_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePushInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; because it is assigned before each lookup, after a
    // break it names exactly the first view that was not found.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out of it and falls through to
    // the error path, while full success returns from inside it.
    missingId: {
      id = R.id.action_active;
      // findChildViewById searches the views under rootView, not rootView itself; its generic
      // result is cast to the variable's type, so a view of another class with this id fails with
      // ClassCastException instead of returning null.
      TextView actionActive = ViewBindings.findChildViewById(rootView, id);
      if (actionActive == null) {
        break missingId;
      }

      id = R.id.add_coupon;
      LinearLayout addCoupon = ViewBindings.findChildViewById(rootView, id);
      if (addCoupon == null) {
        break missingId;
      }

      id = R.id.blue_line;
      View blueLine = ViewBindings.findChildViewById(rootView, id);
      if (blueLine == null) {
        break missingId;
      }

      id = R.id.blue_line1;
      View blueLine1 = ViewBindings.findChildViewById(rootView, id);
      if (blueLine1 == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.case_name;
      TextView caseName = ViewBindings.findChildViewById(rootView, id);
      if (caseName == null) {
        break missingId;
      }

      id = R.id.choose_project_container;
      LinearLayout chooseProjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectContainer == null) {
        break missingId;
      }

      id = R.id.confirm;
      NightTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.day;
      EditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.open_tips;
      TextView openTips = ViewBindings.findChildViewById(rootView, id);
      if (openTips == null) {
        break missingId;
      }

      id = R.id.push_content;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_content_icon;
      ImageView pushContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushContentIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_coupon_list;
      RecyclerView recyclerviewCouponList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCouponList == null) {
        break missingId;
      }

      id = R.id.recyclerview_project;
      RecyclerView recyclerviewProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProject == null) {
        break missingId;
      }

      id = R.id.remind_time;
      TextView remindTime = ViewBindings.findChildViewById(rootView, id);
      if (remindTime == null) {
        break missingId;
      }

      id = R.id.remind_time_detail;
      LinearLayout remindTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeDetail == null) {
        break missingId;
      }

      id = R.id.send_coupon;
      TextView sendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (sendCoupon == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      ImageView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's top-level
      // element to be a LinearLayout.
      return new ActivitySavePushInfoBinding((LinearLayout) rootView, actionActive, addCoupon,
          blueLine, blueLine1, cancel, caseName, chooseProjectContainer, confirm, day, hour,
          openTips, pushContent, pushContentIcon, recyclerviewCouponList, recyclerviewProject,
          remindTime, remindTimeDetail, sendCoupon, switchBtn, topBar);
    }
    // Turns the numeric id into its full resource name for the message, for example a name of the
    // form package:id/top_bar when top_bar is absent. Only the first missing view is reported,
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
