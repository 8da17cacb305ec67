/*
 * Gives typed access to eight child views of the item_my_service layout: six NightTextView fields
 * and two plain View fields. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. Every field is set once in the private
 * constructor, so a binding never holds a null view: either all eight children are found or bind
 * throws.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemMyServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView action;

  /**
   * background and bottomLine are typed as plain View, so only generic View operations, such as
   * visibility or background changes, are available on them without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightTextView time;

  @NonNull
  public final NightTextView times;

  @NonNull
  public final NightTextView timesText;

  private ItemMyServiceBinding(@NonNull ConstraintLayout rootView, @NonNull NightTextView action,
      @NonNull View background, @NonNull View bottomLine, @NonNull NightTextView detail,
      @NonNull NightTextView name, @NonNull NightTextView time, @NonNull NightTextView times,
      @NonNull NightTextView timesText) {
    this.rootView = rootView;
    this.action = action;
    this.background = background;
    this.bottomLine = bottomLine;
    this.detail = detail;
    this.name = name;
    this.time = time;
    this.times = times;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the parent from adopting the view there. Attachment
   * happens only through addView when attachToParent is set, and that needs a non-null parent.
   */
  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If name and time were both
    // absent, only name would be reported.
    missingId: {
      id = R.id.action;
      NightTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This id is taken from androidx.media's R class rather than the app's, so the layout's time
      // view has to carry that id for the lookup to succeed.
      id = androidx.media.R.id.time;
      NightTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.times;
      NightTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.times_text;
      NightTextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind given a root of another type throws
      // ClassCastException once all eight children have been found.
      return new ItemMyServiceBinding((ConstraintLayout) rootView, action, background, bottomLine,
          detail, name, time, times, timesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
