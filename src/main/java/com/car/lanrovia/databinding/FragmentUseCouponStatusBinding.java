/*
 * Wraps the coupon-status screen layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves each required child by id, casts the root and passes all references to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. If any required
 * child is absent, bind throws a NullPointerException naming the first missing id rather than
 * returning a partial object. All fields are final, so an instance stays tied to the tree it was
 * built from.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentUseCouponStatusBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  /**
   * Same object as the root view; bind assigns it from the cast root rather than from a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final NightConstraintLayout mineRoot;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightRecyclerView rvUseCouponStatus;

  private FragmentUseCouponStatusBinding(@NonNull NightConstraintLayout rootView,
      @NonNull LinearLayout emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightConstraintLayout mineRoot,
      @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightRecyclerView rvUseCouponStatus) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.mineRoot = mineRoot;
    this.refreshLayout = refreshLayout;
    this.rvUseCouponStatus = rvUseCouponStatus;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseCouponStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseCouponStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root (with true the inflater returns
    // the parent), which bind needs; the parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_use_coupon_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseCouponStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Checks run in field order, so when several children are absent the message names the
    // earliest one, e.g. emptyIcon before refreshLayout.
    missingId: {
      id = R.id.emptyBackground;
      LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      NightConstraintLayout mineRoot = (NightConstraintLayout) rootView;

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvUseCouponStatus;
      NightRecyclerView rvUseCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvUseCouponStatus == null) {
        break missingId;
      }

      return new FragmentUseCouponStatusBinding((NightConstraintLayout) rootView, emptyBackground,
          emptyIcon, emptyText, mineRoot, refreshLayout, rvUseCouponStatus);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
