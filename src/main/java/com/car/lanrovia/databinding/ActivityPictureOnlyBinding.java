/*
 * Binds the activity_picture_only layout: a NightRelativeLayout root holding a NightImageView and
 * an included title bar. bind finds both children by ID. It wraps the title bar view in its own
 * WidgetTitleBarBinding, so callers reach that bar's children through a nested binding. A missing
 * child stops bind with a NullPointerException naming the ID.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;

public final class ActivityPictureOnlyBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightImageView onlyImageView;

  /**
   * Holds a nested binding rather than a view, so code must go through its fields to reach the
   * title bar's children.
   */
  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  private ActivityPictureOnlyBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightImageView onlyImageView, @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootView = rootView;
    this.onlyImageView = onlyImageView;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root; attaching, if asked for, is
    // done by addView.
    View root = inflater.inflate(R.layout.activity_picture_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureOnlyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.onlyImageView;
      NightImageView onlyImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlyImageView == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view.
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // The cast requires a NightRelativeLayout root.
      return new ActivityPictureOnlyBinding((NightRelativeLayout) rootView, onlyImageView,
          binding_widgetTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
