/*
 * Binds the saas_custom_workshop_manage_item tree: a NightConstraintLayout root with a number
 * text, a title text, a shadow image and a selection background image. inflate builds the tree and
 * calls bind, which finds the four children in order and throws on the first absent one, naming
 * its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasCustomWorkshopManageItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView numberView;

  /**
   * A plain ImageView, unlike shadowView, so only ImageView methods are reachable through this
   * field.
   */
  @NonNull
  public final ImageView selectBackgroundview;

  @NonNull
  public final NightImageView shadowView;

  @NonNull
  public final NightTextView titleView;

  private SaasCustomWorkshopManageItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView numberView, @NonNull ImageView selectBackgroundview,
      @NonNull NightImageView shadowView, @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.selectBackgroundview = selectBackgroundview;
    this.shadowView = shadowView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasCustomWorkshopManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasCustomWorkshopManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below, and attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.saas_custom_workshop_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasCustomWorkshopManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, so the code after the block is the failure path
    // only.
    missingId: {
      id = R.id.number_view;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.select_backgroundview;
      ImageView selectBackgroundview = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundview == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      NightImageView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new SaasCustomWorkshopManageItemBinding((NightConstraintLayout) rootView, numberView,
          selectBackgroundview, shadowView, titleView);
    }
    // For example, without shadow_view, id was last set to R.id.shadow_view, so the message names
    // it and title_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
