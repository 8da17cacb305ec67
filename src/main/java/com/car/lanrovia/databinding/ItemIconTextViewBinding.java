/*
 * Binds the views of the item_icon_text_view layout to typed fields so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind checks
 * that each required child exists and throws, naming the missing ID, if one is absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemIconTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its layout ID; bind casts the root once and passes it
   * in for both.
   */
  @NonNull
  public final LinearLayout iconTextRoot;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final AppCompatImageView iconView;

  private ItemIconTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconTextRoot, @NonNull TextView iconTextView,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.iconTextRoot = iconTextRoot;
    this.iconTextView = iconTextView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the next step; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_icon_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID error.
    LinearLayout iconTextRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.icon_text_view;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new ItemIconTextViewBinding((LinearLayout) rootView, iconTextRoot, iconTextView,
          iconView);
    }
    // id still holds the last ID tried, so the message names the first view missing in lookup
    // order, e.g. icon_view when the text view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
