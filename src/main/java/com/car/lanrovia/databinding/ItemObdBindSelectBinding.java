/*
 * Binds the item_obd_bind_select layout to typed fields for a name text view, a select icon and a
 * top line view. inflate builds the tree and passes it to bind, which resolves the three children
 * in the order name, select_icon, top_line. The binding is constructed only if none of them is
 * missing. A failed lookup ends in a NullPointerException that names the missing id's resource.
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

public final class ItemObdBindSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightImageView selectIcon;

  @NonNull
  public final View topLine;

  private ItemObdBindSelectBinding(@NonNull ConstraintLayout rootView, @NonNull NightTextView name,
      @NonNull NightImageView selectIcon, @NonNull View topLine) {
    this.rootView = rootView;
    this.name = name;
    this.selectIcon = selectIcon;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attachment, which produces a detached
   * view for the caller to add later.
   */
  @NonNull
  public static ItemObdBindSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdBindSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_bind_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdBindSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, so a
    // binding is never built with a null field.
    missingId: {
      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemObdBindSelectBinding((ConstraintLayout) rootView, name, selectIcon, topLine);
    }
    // For example, if select_icon is absent, id still holds R.id.select_icon at this point, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
