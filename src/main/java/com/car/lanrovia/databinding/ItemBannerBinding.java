/*
 * Binds the item_banner layout: a ConstraintLayout root, also exposed as holderBannerRoot,
 * containing a ViewPager and a LinearLayout row for pager dots. bind casts the root, then looks up
 * view_pager and view_pager_dot_root in that order among its descendants. If either is absent it
 * throws a NullPointerException naming that id; otherwise it returns a binding with all fields
 * set. inflate creates the tree from the layout resource and always ends in bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout holderBannerRoot;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerDotRoot;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderBannerRoot, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewPagerDotRoot) {
    this.rootView = rootView;
    this.holderBannerRoot = holderBannerRoot;
    this.viewPager = viewPager;
    this.viewPagerDotRoot = viewPagerDotRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; the view is attached by addView below, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout holderBannerRoot = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_dot_root;
      // Reached only after the pager is found, so a message naming view_pager_dot_root means the
      // pager itself was present.
      LinearLayout viewPagerDotRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDotRoot == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, holderBannerRoot, viewPager,
          viewPagerDotRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
