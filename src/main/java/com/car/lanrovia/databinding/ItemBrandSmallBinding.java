/*
 * Gives typed access to a small item made of a background view, a NightImageView icon and a
 * NightTextView name under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so a binding exists only when all three children
 * were found. The single-argument inflate passes no parent, so the root takes no layout params
 * from a container.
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

public final class ItemBrandSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightTextView name;

  private ItemBrandSmallBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightImageView icon, @NonNull NightTextView name) {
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
  public static ItemBrandSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (background, icon, name) and stop at the first miss. For example,
    // with background and icon present but name absent, id is 2131297754 when control leaves the
    // block, so the thrown message carries that view's resource name.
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

      return new ItemBrandSmallBinding((ConstraintLayout) rootView, background, icon, name);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
