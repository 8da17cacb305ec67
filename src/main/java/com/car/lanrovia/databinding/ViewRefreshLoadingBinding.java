/*
 * Binds view_refresh_loading, a ConstraintLayout with a loading icon and a refresh text view.
 * inflate builds the root, and bind looks up the icon and then the text. If either is absent, bind
 * fails with a NullPointerException that names the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;

/**
 * Binds view_refresh_loading, whose loading icon is a NightImageView from com.talmedex.base.
 */
public final class ViewRefreshLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the NightImageView type, so the view found under loading_icon must be of that
   * class or a subclass. A view of another class under that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final NightImageView loadingIcon;

  @NonNull
  public final TextView tvRefresh;

  private ViewRefreshLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView loadingIcon, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams, and when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.view_refresh_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.loading_icon;
      NightImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type is rejected
      // only once both children exist.
      return new ViewRefreshLoadingBinding((ConstraintLayout) rootView, loadingIcon, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
