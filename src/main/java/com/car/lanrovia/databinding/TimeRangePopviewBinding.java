/*
 * Holds typed references to the views of the time_range_popview layout: a NightRelativeLayout
 * root, two ScrollPickerView instances, several Night text, image and layout widgets and one plain
 * TextView. inflate creates the tree and delegates to bind, which resolves each child by id and
 * throws on the first one it cannot find, so a constructed instance never carries a null field.
 * The root appears twice, as getRoot() and as the public root field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.wzjScrollPicker.view.ScrollPickerView;

public final class TimeRangePopviewBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightImageView cancel;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightTextView dot1;

  @NonNull
  public final NightTextView dot2;

  @NonNull
  public final ScrollPickerView pickerViewEnd;

  @NonNull
  public final ScrollPickerView pickerViewStart;

  /**
   * Same object as rootView, exposed publicly; bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final NightRelativeLayout root;

  @NonNull
  public final TextView sure;

  @NonNull
  public final NightLinearLayout sureLayout;

  @NonNull
  public final NightTextView title;

  private TimeRangePopviewBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightImageView cancel, @NonNull NightLinearLayout contentLayout,
      @NonNull NightTextView dot1, @NonNull NightTextView dot2,
      @NonNull ScrollPickerView pickerViewEnd, @NonNull ScrollPickerView pickerViewStart,
      @NonNull NightRelativeLayout root, @NonNull TextView sure,
      @NonNull NightLinearLayout sureLayout, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.pickerViewEnd = pickerViewEnd;
    this.pickerViewStart = pickerViewStart;
    this.root = root;
    this.sure = sure;
    this.sureLayout = sureLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the false argument keeps the root detached until the
    // optional addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.time_range_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePopviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order from cancel to title, with the root cast done midway; the first
    // null breaks out of the block with id still set to that view's id.
    missingId: {
      id = R.id.cancel;
      NightImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dot1;
      NightTextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      NightTextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.pickerViewEnd;
      ScrollPickerView pickerViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewEnd == null) {
        break missingId;
      }

      id = R.id.pickerViewStart;
      ScrollPickerView pickerViewStart = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewStart == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself fills the root field, and a root that is not a
      // NightRelativeLayout throws ClassCastException at this cast, before sure is checked.
      NightRelativeLayout root = (NightRelativeLayout) rootView;

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      NightLinearLayout sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TimeRangePopviewBinding((NightRelativeLayout) rootView, cancel, contentLayout,
          dot1, dot2, pickerViewEnd, pickerViewStart, root, sure, sureLayout, title);
    }
    // Builds the message from the resource name of the id that failed, e.g. a tree missing only
    // sure_layout reports sure_layout, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
