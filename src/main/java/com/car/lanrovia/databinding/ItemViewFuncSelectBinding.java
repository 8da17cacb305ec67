/*
 * Wraps the item_view_func_select layout. Each inflate overload builds the view tree and passes it
 * to bind, so every path runs the same checks. bind finds the title text and image children and
 * returns them with the root, which also serves as linearLayoutFuncList. A layout that lacks a
 * required child fails with an exception naming that child's id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewFuncSelectBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView funcTitle;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the private rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final NightLinearLayout linearLayoutFuncList;

  private ItemViewFuncSelectBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView funcTitle, @NonNull ImageView imageView,
      @NonNull NightLinearLayout linearLayoutFuncList) {
    this.rootView = rootView;
    this.funcTitle = funcTitle;
    this.imageView = imageView;
    this.linearLayoutFuncList = linearLayoutFuncList;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFuncSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_func_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFuncSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run in order and the first null breaks out, so if func_title and imageView are both
    // absent the message names func_title only.
    missingId: {
      id = R.id.func_title;
      NightTextView funcTitle = ViewBindings.findChildViewById(rootView, id);
      if (funcTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NightLinearLayout; this happens only after
      // both children were found.
      NightLinearLayout linearLayoutFuncList = (NightLinearLayout) rootView;

      return new ItemViewFuncSelectBinding((NightLinearLayout) rootView, funcTitle, imageView,
          linearLayoutFuncList);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
