/*
 * Binds the custom_tab_item layout, whose root LinearLayout is exposed twice, through getRoot()
 * and as items, alongside a divider line and a title text view. inflate creates the tree from the
 * resource and passes its root to bind, which resolves line and then title and throws on the first
 * one absent.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class CustomTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final NightView line;

  @NonNull
  public final NightTextView title;

  private CustomTabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout items,
      @NonNull NightView line, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.items = items;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; attaching happens through addView, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // items is the root itself rather than a looked-up child, and it is cast before any lookup,
      // so a root that is not a LinearLayout throws ClassCastException even when both children
      // exist.
      LinearLayout items = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it names exactly the missing view; with
      // both views absent, only line is reported because it is checked first.
      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomTabItemBinding((LinearLayout) rootView, items, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
