/*
 * Binds the activity_login_by_verify_code layout, with nineteen public view fields and a
 * NightRelativeLayout root. inflate creates the tree and passes its root to bind. bind looks up
 * eighteen descendants by ID, each checked for null before the next, and takes one more field,
 * loginRootView, directly from the root instead of searching for it. Only when every lookup
 * succeeds does the private constructor receive the views in parameter order. If any view is
 * missing, an exception names its resource ID. Callers can use any field without null checks, and
 * renaming or removing an ID in the layout breaks binding at once.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityLoginByVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  /**
   * The four divider fields are typed as plain View, so any view class under those IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final AlphaTextView login;

  @NonNull
  public final AlphaTextView loginGetCode;

  @NonNull
  public final NightEditText loginPhone;

  @NonNull
  public final NightRelativeLayout loginRoot;

  /**
   * Refers to the same object as the private root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final NightRelativeLayout loginRootView;

  @NonNull
  public final AlphaTextView loginTip;

  @NonNull
  public final AlphaTextView loginTitle;

  @NonNull
  public final TitleBar loginTitleBar;

  @NonNull
  public final NightEditText loginVerifyCode;

  @NonNull
  public final AlphaTextView loginWithPassword;

  @NonNull
  public final ConstraintLayout privacyRoot;

  @NonNull
  public final NightTextView wechatLogin;

  @NonNull
  public final ConstraintLayout wechatLoginRoot;

  @NonNull
  public final NightImageView wetchatLoginIv;

  /**
   * Takes the root and loginRootView as separate arguments even though bind passes the same view
   * for both.
   */
  private ActivityLoginByVerifyCodeBinding(@NonNull NightRelativeLayout rootView,
      @NonNull View dividerFour, @NonNull View dividerOne, @NonNull View dividerThree,
      @NonNull View dividerTwo, @NonNull ImageView iconLogo, @NonNull ImageView ivPrivacy,
      @NonNull AlphaTextView login, @NonNull AlphaTextView loginGetCode,
      @NonNull NightEditText loginPhone, @NonNull NightRelativeLayout loginRoot,
      @NonNull NightRelativeLayout loginRootView, @NonNull AlphaTextView loginTip,
      @NonNull AlphaTextView loginTitle, @NonNull TitleBar loginTitleBar,
      @NonNull NightEditText loginVerifyCode, @NonNull AlphaTextView loginWithPassword,
      @NonNull ConstraintLayout privacyRoot, @NonNull NightTextView wechatLogin,
      @NonNull ConstraintLayout wechatLoginRoot, @NonNull NightImageView wetchatLoginIv) {
    this.rootView = rootView;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.iconLogo = iconLogo;
    this.ivPrivacy = ivPrivacy;
    this.login = login;
    this.loginGetCode = loginGetCode;
    this.loginPhone = loginPhone;
    this.loginRoot = loginRoot;
    this.loginRootView = loginRootView;
    this.loginTip = loginTip;
    this.loginTitle = loginTitle;
    this.loginTitleBar = loginTitleBar;
    this.loginVerifyCode = loginVerifyCode;
    this.loginWithPassword = loginWithPassword;
    this.privacyRoot = privacyRoot;
    this.wechatLogin = wechatLogin;
    this.wechatLoginRoot = wechatLoginRoot;
    this.wetchatLoginIv = wetchatLoginIv;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root itself, which the cast in bind
    // expects; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_login_by_verify_code, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go through the IDs in a fixed order, and a break stops at the first null, so later
    // views are not searched and the reported ID is the earliest missing one in this sequence.
    missingId: {
      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.login;
      AlphaTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_getCode;
      AlphaTextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_phone;
      NightEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      // login_root is searched for among the root's descendants, so it must be a view inside the
      // tree and distinct from the root.
      id = R.id.login_root;
      NightRelativeLayout loginRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginRoot == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and would never return the root itself, so
      // this field is taken from rootView by cast and needs no null check or id update. A root
      // that is not a NightRelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      NightRelativeLayout loginRootView = (NightRelativeLayout) rootView;

      id = R.id.login_tip;
      AlphaTextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.login_title;
      AlphaTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_title_bar;
      TitleBar loginTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleBar == null) {
        break missingId;
      }

      id = R.id.login_verifyCode;
      NightEditText loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_with_password;
      AlphaTextView loginWithPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPassword == null) {
        break missingId;
      }

      id = R.id.privacy_root;
      // Each result is cast to the type of its variable, so a view found under this ID that is not
      // a ConstraintLayout throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout privacyRoot = ViewBindings.findChildViewById(rootView, id);
      if (privacyRoot == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      NightTextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login_root;
      ConstraintLayout wechatLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginRoot == null) {
        break missingId;
      }

      // The last lookup uses the ID spelled wetchat_login_iv, and the layout must use exactly that
      // spelling for binding to succeed.
      id = R.id.wetchat_login_iv;
      NightImageView wetchatLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wetchatLoginIv == null) {
        break missingId;
      }

      // Every local here has passed its null check, so all the fields of the new binding are
      // non-null, matching their annotations.
      return new ActivityLoginByVerifyCodeBinding((NightRelativeLayout) rootView, dividerFour,
          dividerOne, dividerThree, dividerTwo, iconLogo, ivPrivacy, login, loginGetCode,
          loginPhone, loginRoot, loginRootView, loginTip, loginTitle, loginTitleBar, loginVerifyCode,
          loginWithPassword, privacyRoot, wechatLogin, wechatLoginRoot, wetchatLoginIv);
    }
    // id holds the last ID that was looked up; for example, if login_phone is absent, id still
    // names it here, because the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
