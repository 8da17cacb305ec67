/*
 * Turns the activity_user_info layout into an object with eighteen typed fields for its image
 * views, text views, Alpha-prefixed layouts and title bar. The inflate overloads build the tree
 * from that layout and pass its root to bind. Bind resolves each of the eighteen IDs in a fixed
 * sequence and calls the private constructor only when all of them were found. The fields are
 * public and final, so callers read views straight from the binding after one lookup pass instead
 * of searching the tree again.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaLinearLayout;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose covariant return type lets callers use
   * it as a NightLinearLayout without a cast.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightImageView resetPassword;

  @NonNull
  public final AlphaThirtyRelativeLayout resetPasswordLayout;

  @NonNull
  public final NightTextView userInfoAccount;

  @NonNull
  public final NightImageView userInfoBackIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout userInfoBindWechatRoot;

  @NonNull
  public final NightTextView userInfoCancel;

  @NonNull
  public final NightImageView userInfoCancelIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout userInfoCancelRoot;

  /**
   * The one image field typed as a plain ImageView; bind casts its lookup result to that type, so
   * any ImageView subclass in the layout is accepted.
   */
  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout userInfoIconRoot;

  @NonNull
  public final AlphaTextView userInfoLogout;

  @NonNull
  public final NightTextView userInfoNickname;

  @NonNull
  public final AlphaLinearLayout userInfoNicknameRoot;

  @NonNull
  public final NightTextView userInfoNicknameTitle;

  @NonNull
  public final NightTextView userInfoPhone;

  @NonNull
  public final TitleBar userInfoTitleBar;

  @NonNull
  public final NightTextView userInfoWechat;

  @NonNull
  public final NightImageView userInfoWechatIcon;

  /**
   * Private so that bind, after checking every lookup for null, is the only way to create a
   * binding; the argument order matches the field order declared above.
   */
  private ActivityUserInfoBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightImageView resetPassword,
      @NonNull AlphaThirtyRelativeLayout resetPasswordLayout,
      @NonNull NightTextView userInfoAccount, @NonNull NightImageView userInfoBackIcon,
      @NonNull AlphaThirtyRelativeLayout userInfoBindWechatRoot,
      @NonNull NightTextView userInfoCancel, @NonNull NightImageView userInfoCancelIcon,
      @NonNull AlphaThirtyRelativeLayout userInfoCancelRoot, @NonNull ImageView userInfoIcon,
      @NonNull AlphaThirtyRelativeLayout userInfoIconRoot, @NonNull AlphaTextView userInfoLogout,
      @NonNull NightTextView userInfoNickname, @NonNull AlphaLinearLayout userInfoNicknameRoot,
      @NonNull NightTextView userInfoNicknameTitle, @NonNull NightTextView userInfoPhone,
      @NonNull TitleBar userInfoTitleBar, @NonNull NightTextView userInfoWechat,
      @NonNull NightImageView userInfoWechatIcon) {
    this.rootView = rootView;
    this.resetPassword = resetPassword;
    this.resetPasswordLayout = resetPasswordLayout;
    this.userInfoAccount = userInfoAccount;
    this.userInfoBackIcon = userInfoBackIcon;
    this.userInfoBindWechatRoot = userInfoBindWechatRoot;
    this.userInfoCancel = userInfoCancel;
    this.userInfoCancelIcon = userInfoCancelIcon;
    this.userInfoCancelRoot = userInfoCancelRoot;
    this.userInfoIcon = userInfoIcon;
    this.userInfoIconRoot = userInfoIconRoot;
    this.userInfoLogout = userInfoLogout;
    this.userInfoNickname = userInfoNickname;
    this.userInfoNicknameRoot = userInfoNicknameRoot;
    this.userInfoNicknameTitle = userInfoNicknameTitle;
    this.userInfoPhone = userInfoPhone;
    this.userInfoTitleBar = userInfoTitleBar;
    this.userInfoWechat = userInfoWechat;
    this.userInfoWechatIcon = userInfoWechatIcon;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot so the call returns the layout's own root, which bind
    // expects, rather than parent. Parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labelled block lets each failed lookup leave with a single break. Id is written before
    // every lookup, so after a break it names exactly the missing child, and all eighteen checks
    // share the one error path below.
    missingId: {
      id = R.id.reset_password;
      NightImageView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.reset_password_layout;
      AlphaThirtyRelativeLayout resetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.user_info_account;
      NightTextView userInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccount == null) {
        break missingId;
      }

      id = R.id.user_info_back_icon;
      NightImageView userInfoBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBackIcon == null) {
        break missingId;
      }

      id = R.id.user_info_bind_wechat_root;
      AlphaThirtyRelativeLayout userInfoBindWechatRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBindWechatRoot == null) {
        break missingId;
      }

      id = R.id.user_info_cancel;
      NightTextView userInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCancel == null) {
        break missingId;
      }

      id = R.id.user_info_cancel_icon;
      NightImageView userInfoCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCancelIcon == null) {
        break missingId;
      }

      id = R.id.user_info_cancel_root;
      AlphaThirtyRelativeLayout userInfoCancelRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCancelRoot == null) {
        break missingId;
      }

      id = R.id.user_info_icon;
      ImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.user_info_icon_root;
      AlphaThirtyRelativeLayout userInfoIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIconRoot == null) {
        break missingId;
      }

      id = R.id.user_info_logout;
      // The declared type of each local decides the cast applied to the lookup result, so a view
      // with the right ID but a different class fails here with ClassCastException instead of
      // reaching the missing-view path.
      AlphaTextView userInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLogout == null) {
        break missingId;
      }

      id = R.id.user_info_nickname;
      NightTextView userInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickname == null) {
        break missingId;
      }

      id = R.id.user_info_nickname_root;
      AlphaLinearLayout userInfoNicknameRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNicknameRoot == null) {
        break missingId;
      }

      id = R.id.user_info_nickname_title;
      NightTextView userInfoNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNicknameTitle == null) {
        break missingId;
      }

      id = R.id.user_info_phone;
      NightTextView userInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhone == null) {
        break missingId;
      }

      id = R.id.user_info_title_bar;
      TitleBar userInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.user_info_wechat;
      NightTextView userInfoWechat = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWechat == null) {
        break missingId;
      }

      id = R.id.user_info_wechat_icon;
      NightImageView userInfoWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWechatIcon == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast requires the layout's top
      // element to be a NightLinearLayout.
      return new ActivityUserInfoBinding((NightLinearLayout) rootView, resetPassword,
          resetPasswordLayout, userInfoAccount, userInfoBackIcon, userInfoBindWechatRoot,
          userInfoCancel, userInfoCancelIcon, userInfoCancelRoot, userInfoIcon, userInfoIconRoot,
          userInfoLogout, userInfoNickname, userInfoNicknameRoot, userInfoNicknameTitle,
          userInfoPhone, userInfoTitleBar, userInfoWechat, userInfoWechatIcon);
    }
    // For example, if the first four lookups succeed and user_info_bind_wechat_root is absent, the
    // break leaves id at R.id.user_info_bind_wechat_root, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
