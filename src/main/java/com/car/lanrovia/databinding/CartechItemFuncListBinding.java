/*
 * Binds a list-item layout whose root is a ConstraintLayout and exposes four descendants: a plain
 * background View, two NightTextViews and a NightImageView. inflate builds the tree detached and
 * attaches it manually when asked, then delegates to bind. bind checks each child by id in order
 * and throws with the resource name of the first one it cannot find.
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

public final class CartechItemFuncListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightTextView title;

  private CartechItemFuncListBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull NightTextView detail, @NonNull NightImageView icon, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechItemFuncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechItemFuncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root; attaching afterward
    // needs a non-null parent.
    View root = inflater.inflate(2131493022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechItemFuncListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block lets the
    // code below report the missing view.
    missingId: {
      id = com.car.lanrovia.R.id.background;
      // Declared as plain View, so any view type carrying this id is accepted.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.car.lanrovia.R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new CartechItemFuncListBinding((ConstraintLayout) rootView, background, detail, icon,
          title);
    }
    // The numeric id is converted to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
