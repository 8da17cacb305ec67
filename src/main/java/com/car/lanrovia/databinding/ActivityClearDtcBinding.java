/*
 * Maps the activity_clear_dtc layout to typed fields for a background view, three text views and a
 * title bar. The inflate overloads inflate the layout unattached, add it to a parent when asked,
 * then call bind. bind resolves the five children in order, throws naming the first missing ID,
 * and otherwise builds the instance, whose getRoot returns the root.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityClearDtcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view type carries the background ID satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightTextView introduce;

  @NonNull
  public final NightTextView start;

  @NonNull
  public final TitleBar topBar;

  private ActivityClearDtcBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightTextView detail, @NonNull NightTextView introduce, @NonNull NightTextView start,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.background = background;
    this.detail = detail;
    this.introduce = introduce;
    this.start = start;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is what bind receives; when
    // attachToParent is true, the root is added to parent before binding.
    View root = inflater.inflate(R.layout.activity_clear_dtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearDtcBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.introduce;
      NightTextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.start;
      NightTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // In this layout topBar is a TitleBar, so a plain view with this ID would fail the cast on
      // assignment rather than count as missing.
      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // detail, introduce and start share the NightTextView type, so their argument order must
      // match the constructor or the fields silently swap. The root must be a ConstraintLayout.
      return new ActivityClearDtcBinding((ConstraintLayout) rootView, background, detail,
          introduce, start, topBar);
    }
    // Converts the numeric ID of the failed lookup to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
