/*
 * Inflates or wraps the enterprise info layout and holds typed references to its six required
 * child views, so callers read fields instead of looking views up by id. Both inflate overloads
 * lead into bind. bind looks up each child by id and throws if any is absent; otherwise it builds
 * an immutable holder whose root is a NightRelativeLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityEnterpriseInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * with its concrete layout type rather than as a plain View.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final RecyclerView enterpriseInfoRecyclerView;

  @NonNull
  public final NightTextView enterpriseInfoTip;

  @NonNull
  public final NightTextView enterpriseInfoTipDetail;

  @NonNull
  public final ImageView enterpriseInfoTipIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout enterpriseInfoTipRoot;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field stays
   * non-null and unchanged for the life of the binding.
   */
  private ActivityEnterpriseInfoBinding(@NonNull NightRelativeLayout rootView,
      @NonNull RecyclerView enterpriseInfoRecyclerView, @NonNull NightTextView enterpriseInfoTip,
      @NonNull NightTextView enterpriseInfoTipDetail, @NonNull ImageView enterpriseInfoTipIcon,
      @NonNull AlphaThirtyRelativeLayout enterpriseInfoTipRoot,
      @NonNull TitleBar enterpriseInfoTitleBar) {
    this.rootView = rootView;
    this.enterpriseInfoRecyclerView = enterpriseInfoRecyclerView;
    this.enterpriseInfoTip = enterpriseInfoTip;
    this.enterpriseInfoTipDetail = enterpriseInfoTipDetail;
    this.enterpriseInfoTipIcon = enterpriseInfoTipIcon;
    this.enterpriseInfoTipRoot = enterpriseInfoTipRoot;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // so whoever later adds the root must supply or accept default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container type.
    // Attaching is left to the addView below, which runs only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_enterprise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in this fixed order, so if both the tip and the title bar are missing, only the
    // tip is reported.
    missingId: {
      id = R.id.enterprise_info_recycler_view;
      RecyclerView enterpriseInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.enterprise_info_tip;
      NightTextView enterpriseInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTip == null) {
        break missingId;
      }

      id = R.id.enterprise_info_tip_detail;
      NightTextView enterpriseInfoTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTipDetail == null) {
        break missingId;
      }

      id = R.id.enterprise_info_tip_icon;
      ImageView enterpriseInfoTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTipIcon == null) {
        break missingId;
      }

      id = R.id.enterprise_info_tip_root;
      AlphaThirtyRelativeLayout enterpriseInfoTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTipRoot == null) {
        break missingId;
      }

      id = R.id.enterprise_info_title_bar;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NightRelativeLayout. Any other root
      // type fails here with a ClassCastException, even though every child lookup succeeded.
      return new ActivityEnterpriseInfoBinding((NightRelativeLayout) rootView,
          enterpriseInfoRecyclerView, enterpriseInfoTip, enterpriseInfoTipDetail,
          enterpriseInfoTipIcon, enterpriseInfoTipRoot, enterpriseInfoTitleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/enterprise_info_tip, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
