/*
 * Binds the main SaaS screen layout to typed references for its NightConstraintLayout root and
 * eleven child views, among them two RecyclerViews, the company and identify groups and a
 * TitleBar. inflate builds the tree from the layout resource and hands the root to bind. bind
 * checks every child by id before any holder exists, so a returned binding always has all eleven
 * fields non-null. Callers read the public final fields directly, while the root is reached
 * through getRoot, typed as NightConstraintLayout rather than View.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivitySaasMainBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView authImageview;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final NightRelativeLayout companyLayout;

  @NonNull
  public final NightTextView companyName;

  @NonNull
  public final NightLinearLayout identifyLayout;

  @NonNull
  public final NightTextView identifyName;

  @NonNull
  public final RecyclerView identifyRecycler;

  /**
   * Found by its own id, identify_recycler_parent, independently of identifyRecycler, so both ids
   * must exist in the layout.
   */
  @NonNull
  public final LinearLayout identifyRecyclerParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showIdentityLevel;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the twelve views in the same order bind finds them. It is private so no caller can pass
   * a null child.
   */
  private SaasActivitySaasMainBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView authImageview, @NonNull View clickView,
      @NonNull NightRelativeLayout companyLayout, @NonNull NightTextView companyName,
      @NonNull NightLinearLayout identifyLayout, @NonNull NightTextView identifyName,
      @NonNull RecyclerView identifyRecycler, @NonNull LinearLayout identifyRecyclerParent,
      @NonNull RecyclerView recyclerView, @NonNull TextView showIdentityLevel,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.authImageview = authImageview;
    this.clickView = clickView;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.identifyLayout = identifyLayout;
    this.identifyName = identifyName;
    this.identifyRecycler = identifyRecycler;
    this.identifyRecyclerParent = identifyRecyclerParent;
    this.recyclerView = recyclerView;
    this.showIdentityLevel = showIdentityLevel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivitySaasMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivitySaasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.saas_activity_saas_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivitySaasMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eleven lookups run in field order from auth_imageview to title_bar. If, say,
    // company_name and title_bar are both absent, the block exits at company_name and only that id
    // reaches the message.
    missingId: {
      id = R.id.auth_imageview;
      // findChildViewById is generic, so its result is cast to the local variable's type on
      // assignment. A view of another type under this id throws a ClassCastException here instead
      // of failing the null check.
      ImageView authImageview = ViewBindings.findChildViewById(rootView, id);
      if (authImageview == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.company_layout;
      NightRelativeLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.identify_layout;
      NightLinearLayout identifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (identifyLayout == null) {
        break missingId;
      }

      id = R.id.identify_name;
      NightTextView identifyName = ViewBindings.findChildViewById(rootView, id);
      if (identifyName == null) {
        break missingId;
      }

      id = R.id.identify_recycler;
      RecyclerView identifyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (identifyRecycler == null) {
        break missingId;
      }

      id = R.id.identify_recycler_parent;
      LinearLayout identifyRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (identifyRecyclerParent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_identity_level;
      TextView showIdentityLevel = ViewBindings.findChildViewById(rootView, id);
      if (showIdentityLevel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the view given to bind is a
      // NightConstraintLayout.
      return new SaasActivitySaasMainBinding((NightConstraintLayout) rootView, authImageview,
          clickView, companyLayout, companyName, identifyLayout, identifyName, identifyRecycler,
          identifyRecyclerParent, recyclerView, showIdentityLevel, titleBar);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
