/*
 * Binds view_guide, a RelativeLayout holding an anchor view and a guide icon. bind finds both by
 * id, in that order, and throws a NullPointerException naming the first one missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ViewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under the guide_target_view_anchor id.
   */
  @NonNull
  public final View guideTargetViewAnchor;

  @NonNull
  public final ImageView iconGuide;

  private ViewGuideBinding(@NonNull RelativeLayout rootView, @NonNull View guideTargetViewAnchor,
      @NonNull ImageView iconGuide) {
    this.rootView = rootView;
    this.guideTargetViewAnchor = guideTargetViewAnchor;
    this.iconGuide = iconGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes LayoutParams only. Attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Example: with the anchor present but icon_guide absent, the break leaves id at
      // R.id.icon_guide, and the message names icon_guide.
      id = R.id.guide_target_view_anchor;
      View guideTargetViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (guideTargetViewAnchor == null) {
        break missingId;
      }

      id = R.id.icon_guide;
      ImageView iconGuide = ViewBindings.findChildViewById(rootView, id);
      if (iconGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and this happens only after
      // both children are found.
      return new ViewGuideBinding((RelativeLayout) rootView, guideTargetViewAnchor, iconGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
