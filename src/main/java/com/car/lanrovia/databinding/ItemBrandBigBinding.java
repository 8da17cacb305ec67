/*
 * Wraps one inflated item layout, a ConstraintLayout holding a background view, a NightImageView
 * and a NightTextView, and exposes them as final fields so callers avoid repeated view lookups.
 * Callers either call inflate, which inflates the layout resource and then delegates to bind, or
 * call bind directly on a view that is already inflated. Both paths end in the private
 * constructor. bind throws a NullPointerException naming the first required child it cannot find.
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

public final class ItemBrandBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightTextView name;

  private ItemBrandBigBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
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
  public static ItemBrandBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params,
    // while the call still returns the item root rather than the parent, so bind receives the
    // right view. Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(2131493211, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBigBinding bind(@NonNull View rootView) {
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

      return new ItemBrandBigBinding((ConstraintLayout) rootView, background, icon, name);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
