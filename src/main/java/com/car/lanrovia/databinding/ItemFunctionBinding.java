/*
 * Binds the item_function row. Inflate builds a ConstraintLayout tree, and bind looks up seven
 * children: three plain Views (background, bottom, last), two NightImageViews (icon, tag) and two
 * NightTextViews (detail, title). Lookups run in a fixed order, and the first absent one ends
 * binding with its resource name, so the constructor only ever receives non-null views. All fields
 * are final and public, so callers reach the children directly.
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
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * background, bottom and last are typed as bare View, so the binding exposes only View methods
   * on them.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View bottom;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final View last;

  @NonNull
  public final NightImageView tag;

  @NonNull
  public final NightTextView title;

  private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bottom, @NonNull NightTextView detail, @NonNull NightImageView icon,
      @NonNull View last, @NonNull NightImageView tag, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.bottom = bottom;
    this.detail = detail;
    this.icon = icon;
    this.last = last;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater never attaches, leaving that to the flag
    // below.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Order matters for the error: with background and title both missing, the message names
      // background because it is checked first.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last;
      View last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.tag;
      NightImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a non-ConstraintLayout root
      // shows up as ClassCastException rather than a missing-view error.
      return new ItemFunctionBinding((ConstraintLayout) rootView, background, bottom, detail, icon,
          last, tag, title);
    }
    // With tag absent, for example, this gives a name of the form package:id/tag for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
