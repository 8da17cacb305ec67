/*
 * Gives typed access to the eight children of a home function item layout under a ConstraintLayout
 * root: night-mode image views, night-mode text views and two plain views named background and
 * size. inflate builds the view tree and passes its root to bind, or callers call bind on a view
 * they already hold. bind looks the children up in alphabetical field order and returns a binding
 * only once every one is found, so no field is ever null.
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

public final class ItemHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView allIcon;

  @NonNull
  public final NightTextView allText;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightImageView icon;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the lookup in bind
   * imposes no narrower type on this child.
   */
  @NonNull
  public final View size;

  @NonNull
  public final NightImageView tagIcon;

  @NonNull
  public final NightTextView title;

  private ItemHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView allIcon, @NonNull NightTextView allText, @NonNull View background,
      @NonNull NightTextView detail, @NonNull NightImageView icon, @NonNull View size,
      @NonNull NightImageView tagIcon, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.allIcon = allIcon;
    this.allText = allText;
    this.background = background;
    this.detail = detail;
    this.icon = icon;
    this.size = size;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; when attachToParent is true it must be
    // non-null, since the root is then added with addView.
    View root = inflater.inflate(2131493269, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in turn; if, say, allIcon and allText exist but background does not, the
    // block is left with id set to background's value and the two earlier views are discarded.
    missingId: {
      id = 2131296390;
      NightImageView allIcon = ViewBindings.findChildViewById(rootView, id);
      if (allIcon == null) {
        break missingId;
      }

      id = 2131296392;
      NightTextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296835;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298365;
      View size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = 2131298538;
      NightImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // title and icon take ids from androidx.media.R while the rest use numeric constants; either
      // way the lookup searches rootView's descendants for that id.
      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeFunctionBinding((ConstraintLayout) rootView, allIcon, allText, background,
          detail, icon, size, tagIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
