/*
 * Gives typed access to the eleven child views of the user-info header from
 * R.layout.item_problem_comment_user_info, whose root is a plain RelativeLayout. Either inflate
 * overload hands the inflated tree to bind. bind looks up each child by id, casts the root partway
 * through, and constructs the binding only once all lookups succeed. The first absent id stops
 * binding with an exception carrying its resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemProblemCommentUserInfoBinding implements ViewBinding {
  /**
   * The same object as itemProblemUserInfoRoot, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightTextView askDetailMaintainProblemTitle;

  @NonNull
  public final NightTextView askDetailProblemTitle;

  @NonNull
  public final NightTextView itemProblemContent;

  @NonNull
  public final NightLinearLayout itemProblemContentRoot;

  @NonNull
  public final NightTextView itemProblemMaintainContent;

  @NonNull
  public final LinearLayout itemProblemPictureRoot;

  @NonNull
  public final AppCompatImageView itemProblemUserAvatar;

  @NonNull
  public final NightTextView itemProblemUserCarName;

  /**
   * Not a looked-up child: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout itemProblemUserInfoRoot;

  @NonNull
  public final NightTextView itemProblemUserName;

  @NonNull
  public final TextView itemProblemUserTime;

  @NonNull
  public final TextView itemProblemUserVipLevel;

  /**
   * Private, so instances come only from bind, after every view was checked for null.
   */
  private ItemProblemCommentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NightTextView askDetailMaintainProblemTitle,
      @NonNull NightTextView askDetailProblemTitle, @NonNull NightTextView itemProblemContent,
      @NonNull NightLinearLayout itemProblemContentRoot,
      @NonNull NightTextView itemProblemMaintainContent,
      @NonNull LinearLayout itemProblemPictureRoot,
      @NonNull AppCompatImageView itemProblemUserAvatar,
      @NonNull NightTextView itemProblemUserCarName,
      @NonNull RelativeLayout itemProblemUserInfoRoot, @NonNull NightTextView itemProblemUserName,
      @NonNull TextView itemProblemUserTime, @NonNull TextView itemProblemUserVipLevel) {
    this.rootView = rootView;
    this.askDetailMaintainProblemTitle = askDetailMaintainProblemTitle;
    this.askDetailProblemTitle = askDetailProblemTitle;
    this.itemProblemContent = itemProblemContent;
    this.itemProblemContentRoot = itemProblemContentRoot;
    this.itemProblemMaintainContent = itemProblemMaintainContent;
    this.itemProblemPictureRoot = itemProblemPictureRoot;
    this.itemProblemUserAvatar = itemProblemUserAvatar;
    this.itemProblemUserCarName = itemProblemUserCarName;
    this.itemProblemUserInfoRoot = itemProblemUserInfoRoot;
    this.itemProblemUserName = itemProblemUserName;
    this.itemProblemUserTime = itemProblemUserTime;
    this.itemProblemUserVipLevel = itemProblemUserVipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container-derived layout params.
   */
  @NonNull
  public static ItemProblemCommentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static ItemProblemCommentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false yields layout params from the parent while returning the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_problem_comment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or subclass; anything else throws ClassCastException.
   */
  @NonNull
  public static ItemProblemCommentUserInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // On each break, id keeps the last value tried, which is what the lines after the block
    // report.
    missingId: {
      id = R.id.ask_detail_maintain_problem_title;
      // The declared type fixes what findChildViewById must return; a view of an unrelated class
      // under this id throws ClassCastException instead of counting as missing.
      NightTextView askDetailMaintainProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailMaintainProblemTitle == null) {
        break missingId;
      }

      id = R.id.ask_detail_problem_title;
      NightTextView askDetailProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailProblemTitle == null) {
        break missingId;
      }

      // item_problem_content is also resolved by ItemProblemBinding; each binding searches only
      // its own rootView, so the shared id causes no cross-match.
      id = R.id.item_problem_content;
      NightTextView itemProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemContent == null) {
        break missingId;
      }

      id = R.id.item_problem_content_root;
      NightLinearLayout itemProblemContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemContentRoot == null) {
        break missingId;
      }

      id = R.id.item_problem_maintain_content;
      NightTextView itemProblemMaintainContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemMaintainContent == null) {
        break missingId;
      }

      id = R.id.item_problem_picture_root;
      LinearLayout itemProblemPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemPictureRoot == null) {
        break missingId;
      }

      id = R.id.item_problem_user_avatar;
      AppCompatImageView itemProblemUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_problem_user_car_name;
      NightTextView itemProblemUserCarName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemUserCarName == null) {
        break missingId;
      }

      // The root cast comes after the first eight lookups, so a missing earlier child is reported
      // before a wrongly typed root.
      RelativeLayout itemProblemUserInfoRoot = (RelativeLayout) rootView;

      id = R.id.item_problem_user_name;
      NightTextView itemProblemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemUserName == null) {
        break missingId;
      }

      id = R.id.item_problem_user_time;
      TextView itemProblemUserTime = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemUserTime == null) {
        break missingId;
      }

      id = R.id.item_problem_user_vip_level;
      TextView itemProblemUserVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemUserVipLevel == null) {
        break missingId;
      }

      // The root is passed both as rootView and as itemProblemUserInfoRoot, so the two fields
      // refer to the same view.
      return new ItemProblemCommentUserInfoBinding((RelativeLayout) rootView,
          askDetailMaintainProblemTitle, askDetailProblemTitle, itemProblemContent,
          itemProblemContentRoot, itemProblemMaintainContent, itemProblemPictureRoot,
          itemProblemUserAvatar, itemProblemUserCarName, itemProblemUserInfoRoot,
          itemProblemUserName, itemProblemUserTime, itemProblemUserVipLevel);
    }
    // If only item_problem_user_vip_level is missing, every earlier lookup passes and the message
    // names a resource ending in :id/item_problem_user_vip_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
