/*
 * Gives typed access to the popup_catch_car layout: a title view and two row containers under a
 * LinearLayout root. Both inflate variants end in bind, which looks up the three children in order
 * and throws naming the first missing one, so an instance always holds all of them. The root is
 * returned by getRoot and is also stored as rootLayout.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class PopupCatchCarBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llAddNewBook;

  @NonNull public final LinearLayout llPickCar;

  /**
   * Same object as rootView, both taken from the root passed to bind.
   */
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final NightTextView titleView;

  private PopupCatchCarBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddNewBook,
      @NonNull LinearLayout llPickCar,
      @NonNull LinearLayout rootLayout,
      @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.llAddNewBook = llAddNewBook;
    this.llPickCar = llPickCar;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCatchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCatchCarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the attachToParent flag decides attachment below.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_catch_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCatchCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_add_new_book;
      LinearLayout llAddNewBook = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewBook == null) {
        break missingId;
      }

      id = R.id.ll_pick_car;
      LinearLayout llPickCar = ViewBindings.findChildViewById(rootView, id);
      if (llPickCar == null) {
        break missingId;
      }

      // This cast runs only after both row lookups succeed. If ll_add_new_book is missing, a
      // NullPointerException is reported even when the root is not a LinearLayout. Otherwise a
      // root of another type throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_view;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new PopupCatchCarBinding((LinearLayout) rootView, llAddNewBook, llPickCar, rootLayout,
          titleView);
    }
    // A missing title_view gives a message ending in a name like package:id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
