/*
 * Holds typed references to the background view, night-mode icon and night-mode name text of a
 * small item layout rooted at a ConstraintLayout. The one-argument inflate delegates with no
 * parent and no attaching. The three-argument form inflates, optionally adds the root to parent,
 * then calls bind. bind fetches the three children in order and throws NullPointerException naming
 * the first one not found.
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

public final class ItemFunctionFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightTextView name;

  private ItemFunctionFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightImageView icon, @NonNull NightTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false still lets the root receive layout params from
    // that parent type, while attaching is done separately below.
    View root = inflater.inflate(2131493264, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = 2131297754;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three lookups succeeded to reach this line; the root cast fails with
      // ClassCastException if the layout root is another view type.
      return new ItemFunctionFunctionBinding((ConstraintLayout) rootView, background, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
