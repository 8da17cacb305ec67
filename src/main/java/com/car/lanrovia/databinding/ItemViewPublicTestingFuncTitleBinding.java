/*
 * Wraps the item_view_public_testing_func_title layout. Each inflate overload builds the view tree
 * and passes it to bind. bind looks up four children in a fixed order, three NightTextViews and
 * one NightLinearLayout, and returns them with the root. The first missing child ends the search
 * with an exception naming its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewPublicTestingFuncTitleBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Bound as NightTextView, so the layout must declare divider_one as that class or one derived
   * from it.
   */
  @NonNull
  public final NightTextView dividerOne;

  /**
   * A child located by id, distinct from the root view returned by getRoot().
   */
  @NonNull
  public final NightLinearLayout llFuncListTitle;

  @NonNull
  public final NightTextView tvFuncListJoinNumber;

  @NonNull
  public final NightTextView tvFuncListTitle;

  private ItemViewPublicTestingFuncTitleBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView dividerOne, @NonNull NightLinearLayout llFuncListTitle,
      @NonNull NightTextView tvFuncListJoinNumber, @NonNull NightTextView tvFuncListTitle) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.llFuncListTitle = llFuncListTitle;
    this.tvFuncListJoinNumber = tvFuncListJoinNumber;
    this.tvFuncListTitle = tvFuncListTitle;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPublicTestingFuncTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPublicTestingFuncTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_public_testing_func_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPublicTestingFuncTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // The order is divider_one, ll_func_list_title, tv_func_list_join_number, tv_func_list_title.
    // For example, if only the last two are missing, the message names tv_func_list_join_number.
    missingId: {
      id = R.id.divider_one;
      NightTextView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.ll_func_list_title;
      NightLinearLayout llFuncListTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFuncListTitle == null) {
        break missingId;
      }

      id = R.id.tv_func_list_join_number;
      NightTextView tvFuncListJoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncListJoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_func_list_title;
      NightTextView tvFuncListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncListTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // NightLinearLayout throws ClassCastException here.
      return new ItemViewPublicTestingFuncTitleBinding((NightLinearLayout) rootView, dividerOne,
          llFuncListTitle, tvFuncListJoinNumber, tvFuncListTitle);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
