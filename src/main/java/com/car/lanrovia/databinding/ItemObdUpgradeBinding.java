/*
 * Wraps the item_obd_upgrade layout, whose root is an AlphaThirtyRelativeLayout, and exposes a
 * divider, an icon, a title and the root itself as typed fields. The inflate overloads build the
 * view tree and hand it to bind. bind finds the three children by ID and throws, naming the first
 * one absent, if any is missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;

public final class ItemObdUpgradeBinding implements ViewBinding {
  @NonNull
  private final AlphaThirtyRelativeLayout rootView;

  @NonNull
  public final View obdUpgradeDivider;

  @NonNull
  public final ImageView obdUpgradeIcon;

  /**
   * Same object as rootView: bind fills both from the one cast, so changes through either reach
   * the same view.
   */
  @NonNull
  public final AlphaThirtyRelativeLayout obdUpgradeRoot;

  @NonNull
  public final TextView obdUpgradeTitle;

  private ItemObdUpgradeBinding(@NonNull AlphaThirtyRelativeLayout rootView,
      @NonNull View obdUpgradeDivider, @NonNull ImageView obdUpgradeIcon,
      @NonNull AlphaThirtyRelativeLayout obdUpgradeRoot, @NonNull TextView obdUpgradeTitle) {
    this.rootView = rootView;
    this.obdUpgradeDivider = obdUpgradeDivider;
    this.obdUpgradeIcon = obdUpgradeIcon;
    this.obdUpgradeRoot = obdUpgradeRoot;
    this.obdUpgradeTitle = obdUpgradeTitle;
  }

  @Override
  @NonNull
  public AlphaThirtyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_obd_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run divider, icon, title. The root cast sits between icon and title but does not
   * change id, so a missing title still reports obd_upgrade_title.
   */
  @NonNull
  public static ItemObdUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.obd_upgrade_divider;
      View obdUpgradeDivider = ViewBindings.findChildViewById(rootView, id);
      if (obdUpgradeDivider == null) {
        break missingId;
      }

      id = R.id.obd_upgrade_icon;
      ImageView obdUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (obdUpgradeIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only beneath the root, not the root itself. A root of any other type throws
      // ClassCastException here.
      AlphaThirtyRelativeLayout obdUpgradeRoot = (AlphaThirtyRelativeLayout) rootView;

      id = R.id.obd_upgrade_title;
      TextView obdUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (obdUpgradeTitle == null) {
        break missingId;
      }

      return new ItemObdUpgradeBinding((AlphaThirtyRelativeLayout) rootView, obdUpgradeDivider,
          obdUpgradeIcon, obdUpgradeRoot, obdUpgradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
