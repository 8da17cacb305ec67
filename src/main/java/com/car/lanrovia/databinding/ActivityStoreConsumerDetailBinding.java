/*
 * Gives typed access to the views of the activity_store_consumer_detail layout. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up each of the 26 child views by
 * id and stops at the first absent one with an exception that names it; otherwise it hands all of
 * them to the private constructor. The result stores each reference in a final field, and getRoot
 * returns the FrameLayout that was bound. Nothing is looked up again after construction, so the
 * fields keep pointing at the views present when bind ran.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityStoreConsumerDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so the layout's top element must be a
   * FrameLayout or binding fails after all child lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView consumeProject;

  @NonNull
  public final ImageView consumerFlag;

  @NonNull
  public final TextView consumerType;

  /**
   * Typed as plain View, so any view class under this id satisfies bind. Callers get only View
   * methods and must cast for anything more specific.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView recentConsume;

  @NonNull
  public final LinearLayout tabCenter;

  @NonNull
  public final TextView tabCenterCount;

  /**
   * Like the other tab type fields in this class, this is a plain View, whereas the count beside
   * it is a TextView. Text can therefore only be set on the count without a cast.
   */
  @NonNull
  public final View tabCenterType;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabLeft;

  @NonNull
  public final TextView tabLeftCount;

  @NonNull
  public final View tabLeftType;

  /**
   * A fourth tab group alongside left, center and right, with the same container, count and type
   * shape. Each of its three parts is looked up separately in bind.
   */
  @NonNull
  public final LinearLayout tabMineCoupon;

  @NonNull
  public final TextView tabMineCouponCount;

  @NonNull
  public final View tabMineCouponType;

  @NonNull
  public final LinearLayout tabRight;

  @NonNull
  public final TextView tabRightCount;

  @NonNull
  public final View tabRightType;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * A FrameLayout here, so bind accepts any FrameLayout or subclass under the topBar id.
   */
  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView totalConsume;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   * Many neighbours share a type, for example the View type fields or the TextView count fields. A
   * reordering that differs from the call in bind would still compile while storing views in the
   * wrong fields.
   */
  private ActivityStoreConsumerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull TextView consumeProject,
      @NonNull ImageView consumerFlag, @NonNull TextView consumerType, @NonNull View line,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView recentConsume,
      @NonNull LinearLayout tabCenter, @NonNull TextView tabCenterCount,
      @NonNull View tabCenterType, @NonNull LinearLayout tabLayout, @NonNull LinearLayout tabLeft,
      @NonNull TextView tabLeftCount, @NonNull View tabLeftType,
      @NonNull LinearLayout tabMineCoupon, @NonNull TextView tabMineCouponCount,
      @NonNull View tabMineCouponType, @NonNull LinearLayout tabRight,
      @NonNull TextView tabRightCount, @NonNull View tabRightType,
      @NonNull LinearLayout tagContainer, @NonNull FrameLayout topBar,
      @NonNull TextView totalConsume, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.consumeProject = consumeProject;
    this.consumerFlag = consumerFlag;
    this.consumerType = consumerType;
    this.line = line;
    this.name = name;
    this.phone = phone;
    this.recentConsume = recentConsume;
    this.tabCenter = tabCenter;
    this.tabCenterCount = tabCenterCount;
    this.tabCenterType = tabCenterType;
    this.tabLayout = tabLayout;
    this.tabLeft = tabLeft;
    this.tabLeftCount = tabLeftCount;
    this.tabLeftType = tabLeftType;
    this.tabMineCoupon = tabMineCoupon;
    this.tabMineCouponCount = tabMineCouponCount;
    this.tabMineCouponType = tabMineCouponType;
    this.tabRight = tabRight;
    this.tabRightCount = tabRightCount;
    this.tabRightType = tabRightType;
    this.tagContainer = tagContainer;
    this.topBar = topBar;
    this.totalConsume = totalConsume;
    this.vp = vp;
  }

  /**
   * Returns the same view that was passed to bind, held as a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root receives no layout params from a container, so they must be
   * supplied when it is later added to a hierarchy.
   */
  @NonNull
  public static ActivityStoreConsumerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreConsumerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than the parent. parent is still passed so the root's layout params are generated from it
    // before the optional manual addView below.
    View root = inflater.inflate(R.layout.activity_store_consumer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs one lookup per field in a fixed order inside the labelled block. The first null
   * result breaks out to the exception below, and full success returns the binding from inside the
   * block.
   */
  @NonNull
  public static ActivityStoreConsumerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step first stores its id in id, so that after a break id still names the view that
      // was not found. With both avatar and vp missing, the message names avatar, because avatar
      // is checked first.
      id = R.id.avatar;
      // A null result means no view under rootView has this id. A view of an unexpected class
      // under the id fails instead with ClassCastException at this assignment.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.consume_project;
      TextView consumeProject = ViewBindings.findChildViewById(rootView, id);
      if (consumeProject == null) {
        break missingId;
      }

      id = R.id.consumer_flag;
      ImageView consumerFlag = ViewBindings.findChildViewById(rootView, id);
      if (consumerFlag == null) {
        break missingId;
      }

      id = R.id.consumer_type;
      TextView consumerType = ViewBindings.findChildViewById(rootView, id);
      if (consumerType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recent_consume;
      TextView recentConsume = ViewBindings.findChildViewById(rootView, id);
      if (recentConsume == null) {
        break missingId;
      }

      id = R.id.tab_center;
      LinearLayout tabCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.tab_center_count;
      TextView tabCenterCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCenterCount == null) {
        break missingId;
      }

      id = R.id.tab_center_type;
      View tabCenterType = ViewBindings.findChildViewById(rootView, id);
      if (tabCenterType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_left;
      LinearLayout tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_left_count;
      TextView tabLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftCount == null) {
        break missingId;
      }

      id = R.id.tab_left_type;
      View tabLeftType = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftType == null) {
        break missingId;
      }

      id = R.id.tab_mine_coupon;
      LinearLayout tabMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tabMineCoupon == null) {
        break missingId;
      }

      id = R.id.tab_mine_coupon_count;
      TextView tabMineCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMineCouponCount == null) {
        break missingId;
      }

      id = R.id.tab_mine_coupon_type;
      View tabMineCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tabMineCouponType == null) {
        break missingId;
      }

      id = R.id.tab_right;
      LinearLayout tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tab_right_count;
      TextView tabRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tabRightCount == null) {
        break missingId;
      }

      id = R.id.tab_right_type;
      View tabRightType = ViewBindings.findChildViewById(rootView, id);
      if (tabRightType == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.total_consume;
      TextView totalConsume = ViewBindings.findChildViewById(rootView, id);
      if (totalConsume == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once every child lookup has succeeded. A root of another
      // type then throws ClassCastException rather than the missing-view exception.
      return new ActivityStoreConsumerDetailBinding((FrameLayout) rootView, avatar, back,
          consumeProject, consumerFlag, consumerType, line, name, phone, recentConsume, tabCenter,
          tabCenterCount, tabCenterType, tabLayout, tabLeft, tabLeftCount, tabLeftType,
          tabMineCoupon, tabMineCouponCount, tabMineCouponType, tabRight, tabRightCount,
          tabRightType, tagContainer, topBar, totalConsume, vp);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its
    // package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates through both inflate overloads, so a missing view surfaces the
    // same way however the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
