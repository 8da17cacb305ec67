/*
 * Binds the fragment_send_coupon_status layout, whose NightConstraintLayout root is exposed both
 * as the private rootView and as the public mineRoot. inflate creates the tree and hands it to
 * bind. bind finds five children by id in declaration order, stops at the first one missing and
 * throws a NullPointerException naming it. A returned instance therefore has every field non-null,
 * and the fields are final.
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

public final class FragmentSendCouponStatusBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  /**
   * bind does not find this by id; it assigns the root view itself, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final NightConstraintLayout mineRoot;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightRecyclerView rvSendCouponStatus;

  /**
   * Private, and reached only from bind after all five lookups returned a view.
   */
  private FragmentSendCouponStatusBinding(@NonNull NightConstraintLayout rootView,
      @NonNull LinearLayout emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightConstraintLayout mineRoot,
      @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightRecyclerView rvSendCouponStatus) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.mineRoot = mineRoot;
    this.refreshLayout = refreshLayout;
    this.rvSendCouponStatus = rvSendCouponStatus;
  }

  /**
   * Returns the root with its concrete NightConstraintLayout type, narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCouponStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCouponStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent is used only for layout params. Attaching is done separately so the
    // layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_send_coupon_status, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCouponStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With empty_icon and rv_send_coupon_status both absent, the block exits at empty_icon, and
    // only that id's name is reported.
    missingId: {
      id = R.id.empty_background;
      LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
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

      // The root is reused rather than searched for. This cast throws ClassCastException if bind
      // gets a view that is not a NightConstraintLayout, before refresh_layout is checked.
      NightConstraintLayout mineRoot = (NightConstraintLayout) rootView;

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_send_coupon_status;
      NightRecyclerView rvSendCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvSendCouponStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and mineRoot are the same view.
      return new FragmentSendCouponStatusBinding((NightConstraintLayout) rootView, emptyBackground,
          emptyIcon, emptyText, mineRoot, refreshLayout, rvSendCouponStatus);
    }
    // Only a break reaches here, so id is the failed lookup's id; it is converted to its resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
