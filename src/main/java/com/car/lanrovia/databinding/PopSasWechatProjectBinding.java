/*
 * Binds the QR-code popup: one image for the code and one back image under a ConstraintLayout
 * root. inflate inflates pop_sas_wechat_project, adds it to the parent only when asked, and then
 * calls bind. bind finds iv_wechat, then iv_back. When either is absent, it throws a
 * NullPointerException naming that id instead of returning a half-filled binding.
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

/**
 * Binding of pop_sas_wechat_project, the popup that shows the store's WeChat QR code (MarketingHelperFragment).
 */
public final class PopSasWechatProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivBack;

  private PopSasWechatProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWechat, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivWechat = ivWechat;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSasWechatProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSasWechatProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even with a parent, so bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.pop_sas_wechat_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSasWechatProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        // Exits to the throw with id still holding iv_wechat's id, so iv_back is not searched.
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when both images were found; the cast needs a ConstraintLayout root.
      return new PopSasWechatProjectBinding((ConstraintLayout) rootView, ivWechat, ivBack);
    }
    // For example, a missing iv_back yields "Missing required view with ID: …:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
