/*
 * Binds the all-coupon fragment layout: an empty-state background, icon and text, a refresh layout
 * and a coupon recycler, all under a NightConstraintLayout root. inflate creates the tree and
 * passes it to bind, which looks up five children by id and stops at the first absent one with an
 * exception naming it. Besides the private root, the root view also fills one public field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentAllCouponBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightConstraintLayout mineRoot;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightRecyclerView rvAllCoupon;

  private FragmentAllCouponBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ConstraintLayout emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightConstraintLayout mineRoot,
      @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightRecyclerView rvAllCoupon) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.mineRoot = mineRoot;
    this.refreshLayout = refreshLayout;
    this.rvAllCoupon = rvAllCoupon;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when parent is set;
    // attaching happens through addView below, and bind still runs on that same root.
    View root = inflater.inflate(R.layout.fragment_all_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCouponBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.empty_background;
      ConstraintLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // mineRoot is the root cast rather than a looked-up child, so it needs no id check; a root
      // of another type throws ClassCastException here, before refreshLayout and rvAllCoupon are
      // checked.
      NightConstraintLayout mineRoot = (NightConstraintLayout) rootView;

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_all_coupon;
      NightRecyclerView rvAllCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCoupon == null) {
        break missingId;
      }

      // The first argument casts the same root again for the private field, so getRoot() and
      // mineRoot return one view.
      return new FragmentAllCouponBinding((NightConstraintLayout) rootView, emptyBackground,
          emptyIcon, emptyText, mineRoot, refreshLayout, rvAllCoupon);
    }
    // With every child present except rv_all_coupon, id was last set to R.id.rv_all_coupon and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
