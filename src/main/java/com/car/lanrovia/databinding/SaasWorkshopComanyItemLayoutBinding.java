/*
 * Inflates the saas_workshop_comany_item_layout resource and binds five of its child views, plus
 * its NightConstraintLayout root, to final fields. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves each id in order and returns a binding only when every view
 * exists; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasWorkshopComanyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView authImageview;

  @NonNull
  public final NightTextView companyName;

  @NonNull
  public final NightView lineView;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final NightTextView showIdentityLevel;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private SaasWorkshopComanyItemLayoutBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView authImageview, @NonNull NightTextView companyName,
      @NonNull NightView lineView, @NonNull LinearLayout roleLayout,
      @NonNull NightTextView showIdentityLevel) {
    this.rootView = rootView;
    this.authImageview = authImageview;
    this.companyName = companyName;
    this.lineView = lineView;
    this.roleLayout = roleLayout;
    this.showIdentityLevel = showIdentityLevel;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasWorkshopComanyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasWorkshopComanyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not the parent; that root
    // is what bind expects.
    View root = inflater.inflate(R.layout.saas_workshop_comany_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasWorkshopComanyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id set to that view's id. For example, if auth_imageview
    // and company_name are found but line_view is not, the exception names line_view, and the
    // later ids are never checked.
    missingId: {
      id = R.id.auth_imageview;
      ImageView authImageview = ViewBindings.findChildViewById(rootView, id);
      if (authImageview == null) {
        break missingId;
      }

      id = R.id.company_name;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.line_view;
      NightView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.role_layout;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.show_identity_level;
      NightTextView showIdentityLevel = ViewBindings.findChildViewById(rootView, id);
      if (showIdentityLevel == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a NightConstraintLayout throws a
      // ClassCastException here.
      return new SaasWorkshopComanyItemLayoutBinding((NightConstraintLayout) rootView,
          authImageview, companyName, lineView, roleLayout, showIdentityLevel);
    }
    // Converts the integer id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
