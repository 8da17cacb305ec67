/*
 * Binds a popup layout with a RelativeLayout root and twelve required children, mixing
 * Night-prefixed views with plain LinearLayouts and a TextView. inflate creates the tree and
 * passes its root to bind. bind searches for the children in a fixed order and stops at the first
 * missing one, so only a complete set reaches the private constructor. The fields are public and
 * final, so callers read views directly from the binding instead of searching again.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ViewDataPopviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightImageView cancel;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightTextView firstTitle;

  @NonNull
  public final NightView line;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final NightTextView secondTitle;

  @NonNull
  public final TextView sure;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final NightTextView thirdTitle;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final LinearLayout week;

  /**
   * Private, so every instance comes from bind with all twelve views already non-null.
   */
  private ViewDataPopviewBinding(@NonNull RelativeLayout rootView, @NonNull NightImageView cancel,
      @NonNull NightLinearLayout contentLayout, @NonNull NightTextView firstTitle,
      @NonNull NightView line, @NonNull LinearLayout one, @NonNull NightTextView secondTitle,
      @NonNull TextView sure, @NonNull LinearLayout third, @NonNull NightTextView thirdTitle,
      @NonNull NightTextView title, @NonNull LinearLayout two, @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.firstTitle = firstTitle;
    this.line = line;
    this.one = one;
    this.secondTitle = secondTitle;
    this.sure = sure;
    this.third = third;
    this.thirdTitle = thirdTitle;
    this.title = title;
    this.two = two;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the popup root, which bind needs to cast to RelativeLayout;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(2131493616, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataPopviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id; when one fails, the break skips the rest and the
    // code after the block reports that ID. For example, if cancel through sure are found but
    // third is missing, the later checks never run and the message names third's resource.
    missingId: {
      id = 2131296569;
      NightImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131296735;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297050;
      NightTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = 2131297560;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297844;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = 2131298296;
      NightTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = 2131298496;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = 2131298604;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = 2131298609;
      NightTextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // The title ID is taken from the imported R class, unlike the neighbouring numeric IDs; its
      // null check still decides whether binding continues.
      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299084;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = 2131299296;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // All twelve views are non-null here; the root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ViewDataPopviewBinding((RelativeLayout) rootView, cancel, contentLayout,
          firstTitle, line, one, secondTitle, sure, third, thirdTitle, title, two, week);
    }
    // getResourceName converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
