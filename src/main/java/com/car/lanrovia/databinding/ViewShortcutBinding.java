/*
 * Binds view_shortcut, a RelativeLayout root holding an icon, a red-point view and a text view,
 * and also exposes the root under its own field. inflate creates the root, and bind looks up the
 * icon, the red point and the text, in that order. The first missing view causes a
 * NullPointerException carrying its id's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ViewShortcutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewShortcutIcon;

  /**
   * Typed as plain View, so any view class under view_shortcut_red_point is accepted.
   */
  @NonNull
  public final View viewShortcutRedPoint;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final RelativeLayout viewShortcutRoot;

  @NonNull
  public final TextView viewShortcutText;

  private ViewShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewShortcutIcon, @NonNull View viewShortcutRedPoint,
      @NonNull RelativeLayout viewShortcutRoot, @NonNull TextView viewShortcutText) {
    this.rootView = rootView;
    this.viewShortcutIcon = viewShortcutIcon;
    this.viewShortcutRedPoint = viewShortcutRedPoint;
    this.viewShortcutRoot = viewShortcutRoot;
    this.viewShortcutText = viewShortcutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes LayoutParams only. addView below attaches the root, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortcutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.view_shortcut_icon;
      AppCompatImageView viewShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewShortcutIcon == null) {
        break missingId;
      }

      id = R.id.view_shortcut_red_point;
      View viewShortcutRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewShortcutRedPoint == null) {
        break missingId;
      }

      // The cast sits between the red-point and text lookups. A root that is not a RelativeLayout
      // but has the icon and red point throws ClassCastException before view_shortcut_text is
      // checked.
      RelativeLayout viewShortcutRoot = (RelativeLayout) rootView;

      id = R.id.view_shortcut_text;
      TextView viewShortcutText = ViewBindings.findChildViewById(rootView, id);
      if (viewShortcutText == null) {
        break missingId;
      }

      return new ViewShortcutBinding((RelativeLayout) rootView, viewShortcutIcon,
          viewShortcutRedPoint, viewShortcutRoot, viewShortcutText);
    }
    // Example: a layout with the icon and red point but no text view reaches here with id equal to
    // R.id.view_shortcut_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
