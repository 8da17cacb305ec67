/*
 * Wraps one inflated popup layout and exposes its ten required child views as typed final fields,
 * so callers need no repeated lookups. A caller either inflates the layout through an inflate
 * overload, both of which end in bind, or hands an already inflated root straight to bind. bind
 * looks up each child by ID in a fixed order and builds the holder only when every lookup
 * succeeds. The first missing child stops it with an exception that names that ID. The root must
 * be a RelativeLayout, because bind casts it without a check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.saas.appointment.view.CustomMonthView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ViewTimePopviewBinding implements ViewBinding {
  /**
   * Backs getRoot. Unlike the child fields it is private, so callers reach the root only through
   * the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightImageView cancel;

  @NonNull
  public final NightRelativeLayout contentLayout;

  @NonNull
  public final NightView line;

  @NonNull
  public final CustomMonthView monthView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView sure;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout week;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ViewTimePopviewBinding(@NonNull RelativeLayout rootView, @NonNull NightImageView cancel,
      @NonNull NightRelativeLayout contentLayout, @NonNull NightView line,
      @NonNull CustomMonthView monthView, @NonNull LinearLayout noDataLayout,
      @NonNull TextView sure, @NonNull RecyclerView timeRecyclerView, @NonNull NightTextView title,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.line = line;
    this.monthView = monthView;
    this.noDataLayout = noDataLayout;
    this.sure = sure;
    this.timeRecyclerView = timeRecyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the layout root's layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is set, so parent only supplies
    // LayoutParams and the view is added just below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(2131493634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewTimePopviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the child that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only the path
    // where every lookup succeeds reaches the return.
    missingId: {
      id = 2131296569;
      // Searches rootView's descendants for the ID. A null result means the layout lacks that
      // child, and bind treats that as fatal because every field is declared non-null.
      NightImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131296735;
      NightRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297560;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297727;
      CustomMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = 2131297787;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = 2131298496;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = 2131298626;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298652;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131299296;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The unchecked cast of rootView runs only after all ten children are found, so a root of
      // the wrong type surfaces here as a ClassCastException.
      return new ViewTimePopviewBinding((RelativeLayout) rootView, cancel, contentLayout, line,
          monthView, noDataLayout, sure, timeRecyclerView, title, titleLayout, week);
    }
    // Converts the numeric ID into its package:type/name resource name so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
