/*
 * Inflates the select_ecu_data_stream_item_layout resource and binds its icon and text view, with
 * its LinearLayout root, to final fields. inflate builds the tree and hands the root to bind,
 * which looks up the two children by id in order. If either is missing, bind throws a
 * NullPointerException naming the first missing id. The layout field and getRoot refer to the same
 * root object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SelectEcuDataStreamItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NightTextView textView;

  private SelectEcuDataStreamItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NightImageView icon, @NonNull LinearLayout layout, @NonNull NightTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEcuDataStreamItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEcuDataStreamItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which is what bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.select_ecu_data_stream_item_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEcuDataStreamItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id unchanged, so if icon is found but text_view is not, the
    // message names text_view.
    missingId: {
      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as layout; the cast fails with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_view;
      NightTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SelectEcuDataStreamItemLayoutBinding((LinearLayout) rootView, icon, layout,
          textView);
    }
    // Resolves the integer id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
