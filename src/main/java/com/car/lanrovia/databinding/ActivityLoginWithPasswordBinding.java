/*
 * Wraps the inflated password-login layout in an object whose final fields point at its child
 * views, so callers reach each view without their own lookups. Control enters through inflate,
 * which builds the layout resource and hands its root to bind, or straight through bind for a view
 * tree that already exists. bind finds every required child by id, throws naming the first id it
 * cannot find, and only then calls the private constructor. The binding holds no state beyond
 * these references, all set once at construction.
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

public final class ActivityLoginWithPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind supplies the same view object it was
   * given, cast to NightRelativeLayout.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AlphaTextView forgetPassword;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final AlphaTextView login;

  @NonNull
  public final NightEditText loginPhone;

  @NonNull
  public final NightRelativeLayout loginRoot;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it instead of
   * searching for a child, so the root is reachable under two names.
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
  public final AlphaTextView loginWithVerifyCode;

  @NonNull
  public final NightEditText password;

  @NonNull
  public final ConstraintLayout privacyRoot;

  @NonNull
  public final NightTextView wechatLogin;

  @NonNull
  public final ConstraintLayout wechatLoginRoot;

  @NonNull
  public final NightImageView wetchatLoginIv;

  private ActivityLoginWithPasswordBinding(@NonNull NightRelativeLayout rootView,
      @NonNull View dividerFour, @NonNull View dividerOne, @NonNull View dividerThree,
      @NonNull View dividerTwo, @NonNull AlphaTextView forgetPassword, @NonNull ImageView iconLogo,
      @NonNull ImageView ivPrivacy, @NonNull AlphaTextView login, @NonNull NightEditText loginPhone,
      @NonNull NightRelativeLayout loginRoot, @NonNull NightRelativeLayout loginRootView,
      @NonNull AlphaTextView loginTip, @NonNull AlphaTextView loginTitle,
      @NonNull TitleBar loginTitleBar, @NonNull AlphaTextView loginWithVerifyCode,
      @NonNull NightEditText password, @NonNull ConstraintLayout privacyRoot,
      @NonNull NightTextView wechatLogin, @NonNull ConstraintLayout wechatLoginRoot,
      @NonNull NightImageView wetchatLoginIv) {
    this.rootView = rootView;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.forgetPassword = forgetPassword;
    this.iconLogo = iconLogo;
    this.ivPrivacy = ivPrivacy;
    this.login = login;
    this.loginPhone = loginPhone;
    this.loginRoot = loginRoot;
    this.loginRootView = loginRootView;
    this.loginTip = loginTip;
    this.loginTitle = loginTitle;
    this.loginTitleBar = loginTitleBar;
    this.loginWithVerifyCode = loginWithVerifyCode;
    this.password = password;
    this.privacyRoot = privacyRoot;
    this.wechatLogin = wechatLogin;
    this.wechatLoginRoot = wechatLoginRoot;
    this.wetchatLoginIv = wetchatLoginIv;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    // The covariant return type lets callers use the root as a NightRelativeLayout without casting
    // it themselves.
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from any container and
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; parent is still passed so the root gets layout parameters generated for
    // that container.
    View root = inflater.inflate(R.layout.activity_login_with_password, parent, false);
    // Attaching is done here instead, after inflation; with attachToParent true the parent must be
    // non-null, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so when a search returns null the break leaves
    // id naming exactly the view that was not found. Lookups run in a fixed order and stop at the
    // first miss; for example, if both divider_one and login are absent, divider_one is checked
    // first and is the one reported.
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

      id = R.id.forget_password;
      AlphaTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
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

      id = R.id.login_phone;
      NightEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_root;
      NightRelativeLayout loginRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginRoot == null) {
        break missingId;
      }

      // No search here, since this field is the root itself; if the root is not a
      // NightRelativeLayout the cast throws ClassCastException, before the remaining ids are even
      // checked.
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

      id = R.id.login_with_verify_code;
      AlphaTextView loginWithVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginWithVerifyCode == null) {
        break missingId;
      }

      id = R.id.password;
      NightEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy_root;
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

      id = R.id.wetchat_login_iv;
      NightImageView wetchatLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wetchatLoginIv == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; the root is cast again for the
      // rootView argument, so rootView and loginRootView end up as the same reference.
      return new ActivityLoginWithPasswordBinding((NightRelativeLayout) rootView, dividerFour,
          dividerOne, dividerThree, dividerTwo, forgetPassword, iconLogo, ivPrivacy, login,
          loginPhone, loginRoot, loginRootView, loginTip, loginTitle, loginTitleBar,
          loginWithVerifyCode, password, privacyRoot, wechatLogin, wechatLoginRoot, wetchatLoginIv);
    }
    // Only reached through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, such as com.car.lanrovia:id/divider_four, so the
    // message names the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
