/*
 * Binds one inflated item layout to typed references for a background view, two night-mode image
 * views and two night-mode text views, all under a ConstraintLayout root. Callers either use an
 * inflate overload, which hands the new root to bind, or call bind directly on a view they already
 * have. bind looks up every child by id in a fixed order and builds the binding only once all five
 * are found, so each public field is non-null for the life of the object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFunctionDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightImageView iconRight;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightTextView tagText;

  private ItemFunctionDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightImageView icon, @NonNull NightImageView iconRight,
      @NonNull NightTextView name, @NonNull NightTextView tagText) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.iconRight = iconRight;
    this.name = name;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the next step, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(2131493262, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionDiagnosisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first missing view breaks out of the block, so later ids
    // are never checked; if icon is absent, for example, id still holds R.id.icon and the message
    // names that view.
    missingId: {
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297156;
      NightImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131297754;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131298539;
      NightTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // All five lookups succeeded to get here; the cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemFunctionDiagnosisBinding((ConstraintLayout) rootView, background, icon,
          iconRight, name, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
