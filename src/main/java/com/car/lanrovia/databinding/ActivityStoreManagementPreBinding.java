/*
 * Holds typed references to the views of the activity_store_management_pre layout: a video player
 * inside a card view, a web view, a title bar, image and text views, and several container
 * layouts. Instances come from inflate, which builds the layout and passes its root to bind, or
 * from bind on a tree that is already inflated. bind looks up 19 required ids in a fixed order and
 * either builds the binding from all of them or throws, naming the first id it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.ExWebView;
import com.car.lanrovia.base.view.TitleBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Follows the same contract as ActivityStoreManagementBinding. Public final fields are set once by
 * the private constructor, and the root is exposed through getRoot.
 */
public final class ActivityStoreManagementPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView addCarBluetoothIcon;

  @NonNull
  public final ImageView ivLing;

  @NonNull
  public final NightImageView ivStoreConfigIcon;

  @NonNull
  public final ConstraintLayout layoutTips;

  @NonNull
  public final ConstraintLayout storeConfigBaseLayout;

  @NonNull
  public final LinearLayoutCompat storeConfigLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id. It is the only lookup
   * in this class that cannot fail with ClassCastException.
   */
  @NonNull
  public final View storeConfigLine;

  @NonNull
  public final ConstraintLayout storeConfigMiddle;

  @NonNull
  public final ConstraintLayout storeConfigStatus;

  @NonNull
  public final TitleBar storeConfigTitle;

  /**
   * The binding only stores references to the player and the web view. Nothing here stops playback
   * or tears either of them down, so that is left to the code holding the binding.
   */
  @NonNull
  public final NiceVideoPlayer storeConfigVideoPlayer;

  @NonNull
  public final CardView storeConfigVideoPlayerCard;

  @NonNull
  public final ExWebView storeConfigWebView;

  @NonNull
  public final NightTextView storeManagementToUse;

  @NonNull
  public final LinearLayoutCompat storeProjectsConfigLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRemindDays;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ConstraintLayout useBottomLayout;

  /**
   * Parameters are matched by position, in alphabetical order of field name. A new view must be
   * added in the same position across the field, parameter, assignment, lookup and constructor
   * call.
   */
  private ActivityStoreManagementPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView addCarBluetoothIcon, @NonNull ImageView ivLing,
      @NonNull NightImageView ivStoreConfigIcon, @NonNull ConstraintLayout layoutTips,
      @NonNull ConstraintLayout storeConfigBaseLayout,
      @NonNull LinearLayoutCompat storeConfigLayout, @NonNull View storeConfigLine,
      @NonNull ConstraintLayout storeConfigMiddle, @NonNull ConstraintLayout storeConfigStatus,
      @NonNull TitleBar storeConfigTitle, @NonNull NiceVideoPlayer storeConfigVideoPlayer,
      @NonNull CardView storeConfigVideoPlayerCard, @NonNull ExWebView storeConfigWebView,
      @NonNull NightTextView storeManagementToUse,
      @NonNull LinearLayoutCompat storeProjectsConfigLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvRemindDays, @NonNull TextView tvRight,
      @NonNull ConstraintLayout useBottomLayout) {
    this.rootView = rootView;
    this.addCarBluetoothIcon = addCarBluetoothIcon;
    this.ivLing = ivLing;
    this.ivStoreConfigIcon = ivStoreConfigIcon;
    this.layoutTips = layoutTips;
    this.storeConfigBaseLayout = storeConfigBaseLayout;
    this.storeConfigLayout = storeConfigLayout;
    this.storeConfigLine = storeConfigLine;
    this.storeConfigMiddle = storeConfigMiddle;
    this.storeConfigStatus = storeConfigStatus;
    this.storeConfigTitle = storeConfigTitle;
    this.storeConfigVideoPlayer = storeConfigVideoPlayer;
    this.storeConfigVideoPlayerCard = storeConfigVideoPlayerCard;
    this.storeConfigWebView = storeConfigWebView;
    this.storeManagementToUse = storeManagementToUse;
    this.storeProjectsConfigLayout = storeProjectsConfigLayout;
    this.tvLeft = tvLeft;
    this.tvRemindDays = tvRemindDays;
    this.tvRight = tvRight;
    this.useBottomLayout = useBottomLayout;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until some container
   * adds it.
   */
  @NonNull
  public static ActivityStoreManagementPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagementPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater size LayoutParams for parent while this method controls
    // attachment. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_management_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all 19 views are found under rootView and rootView is a ConstraintLayout.
   * Otherwise it throws.
   */
  @NonNull
  public static ActivityStoreManagementPreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and falls through to the error with id left at the failed lookup.
    // Views after the first missing one are not checked.
    missingId: {
      id = R.id.add_car_bluetooth_icon;
      // Worked case: add_car_bluetooth_icon is found but ivLing is not. id is then R.id.ivLing
      // when the break runs, and the exception message ends in id/ivLing.
      NightImageView addCarBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCarBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.ivLing;
      ImageView ivLing = ViewBindings.findChildViewById(rootView, id);
      if (ivLing == null) {
        break missingId;
      }

      id = R.id.iv_store_config_icon;
      NightImageView ivStoreConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreConfigIcon == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.store_config_base_layout;
      ConstraintLayout storeConfigBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigBaseLayout == null) {
        break missingId;
      }

      id = R.id.store_config_layout;
      LinearLayoutCompat storeConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigLayout == null) {
        break missingId;
      }

      // Because the variable is a View, any widget with this id passes the lookup.
      id = R.id.store_config_line;
      View storeConfigLine = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigLine == null) {
        break missingId;
      }

      id = R.id.store_config_middle;
      ConstraintLayout storeConfigMiddle = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigMiddle == null) {
        break missingId;
      }

      id = R.id.store_config_status;
      ConstraintLayout storeConfigStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigStatus == null) {
        break missingId;
      }

      id = R.id.store_config_title;
      TitleBar storeConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigTitle == null) {
        break missingId;
      }

      id = R.id.store_config_video_player;
      // The found view is cast to NiceVideoPlayer here, so a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      NiceVideoPlayer storeConfigVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigVideoPlayer == null) {
        break missingId;
      }

      id = R.id.store_config_video_player_card;
      CardView storeConfigVideoPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigVideoPlayerCard == null) {
        break missingId;
      }

      id = R.id.store_config_web_view;
      ExWebView storeConfigWebView = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigWebView == null) {
        break missingId;
      }

      id = R.id.store_management_to_use;
      NightTextView storeManagementToUse = ViewBindings.findChildViewById(rootView, id);
      if (storeManagementToUse == null) {
        break missingId;
      }

      id = R.id.store_projects_config_layout;
      LinearLayoutCompat storeProjectsConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProjectsConfigLayout == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRemindDays;
      TextView tvRemindDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDays == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.use_bottom_layout;
      ConstraintLayout useBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (useBottomLayout == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, and the arguments must follow the
      // constructor's parameter order.
      return new ActivityStoreManagementPreBinding((ConstraintLayout) rootView,
          addCarBluetoothIcon, ivLing, ivStoreConfigIcon, layoutTips, storeConfigBaseLayout,
          storeConfigLayout, storeConfigLine, storeConfigMiddle, storeConfigStatus,
          storeConfigTitle, storeConfigVideoPlayer, storeConfigVideoPlayerCard, storeConfigWebView,
          storeManagementToUse, storeProjectsConfigLayout, tvLeft, tvRemindDays, tvRight,
          useBottomLayout);
    }
    // Converts the failed numeric id to its package:type/entry name so the message is readable. An
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
