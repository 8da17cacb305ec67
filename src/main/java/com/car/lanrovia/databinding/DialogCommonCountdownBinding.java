/*
 * Holds typed references to the dialog_common_countdown layout: a countdown background image, a
 * NestedScrollView, and content, countdown and title text views. inflate builds the view tree and
 * hands it to bind. bind finds the five children by id in order and throws on the first one that
 * is absent. The root must be a ConstraintLayout, because the constructor stores it under that
 * type.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogCommonCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCountdown;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private DialogCommonCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCountdown, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvContent, @NonNull TextView tvCountdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCountdown = bgCountdown;
    this.scrollview = scrollview;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is false; attaching, if requested,
    // happens through addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCountdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run bg_countdown, scrollview, tv_content, tv_countdown, tv_title. If scrollview is
    // missing, id holds its value at the break, and the three text views are never searched.
    missingId: {
      id = R.id.bg_countdown;
      ImageView bgCountdown = ViewBindings.findChildViewById(rootView, id);
      if (bgCountdown == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException for a root that is not a ConstraintLayout, even when all
      // five children were found.
      return new DialogCommonCountdownBinding((ConstraintLayout) rootView, bgCountdown, scrollview,
          tvContent, tvCountdown, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
