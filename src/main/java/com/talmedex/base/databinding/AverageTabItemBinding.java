/*
 * Binds the average_tab_item layout by inflating it, finding its line, num and title children by
 * ID, and holding them in final fields. The root LinearLayout is exposed both through getRoot and
 * as items. bind fails with a NullPointerException that names the first required ID it cannot
 * find.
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

public final class AverageTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final NightView line;

  @NonNull
  public final NightTextView num;

  @NonNull
  public final NightTextView title;

  private AverageTabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout items,
      @NonNull NightView line, @NonNull NightTextView num, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.items = items;
    this.line = line;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AverageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply while attachment stays manual;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.average_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageTabItemBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than a missing-ID error.
    LinearLayout itemsView = (LinearLayout) rootView;

    int id;
    // Each step stores its ID before the search, so after a break id names the missing view; if
    // num is absent, id is R.id.num and the message carries its resource name.
    missingId: {
      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.num;
      NightTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AverageTabItemBinding((LinearLayout) rootView, itemsView, line, num, title);
    }
    // Resolves the numeric ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
