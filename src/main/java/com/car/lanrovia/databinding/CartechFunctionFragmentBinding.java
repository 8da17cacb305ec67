/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes five of its descendants as
 * typed final fields. Both inflate overloads build the view tree detached, attach it by hand if
 * asked, and pass it to bind. bind can also be called on an existing root. It looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. On success the instance only holds references and keeps no mutable
 * state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class CartechFunctionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightConstraintLayout emptyLayout;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final RecyclerView functionRecyclerView;

  @NonNull
  public final NightTextView selectCarText;

  private CartechFunctionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NightImageView emptyIcon, @NonNull NightConstraintLayout emptyLayout,
      @NonNull NightTextView emptyText, @NonNull RecyclerView functionRecyclerView,
      @NonNull NightTextView selectCarText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.functionRecyclerView = functionRecyclerView;
    this.selectCarText = selectCarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, so the inflater
    // returns the layout's own root rather than the parent. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(2131493018, parent, false);
    // Attaching is done by hand so bind receives the layout root in both cases. A true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechFunctionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. When a lookup breaks out of this labeled block, id
    // still holds the missing view's id for the message below.
    missingId: {
      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      NightConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.function_recyclerView;
      RecyclerView functionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (functionRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_car_text;
      NightTextView selectCarText = ViewBindings.findChildViewById(rootView, id);
      if (selectCarText == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new CartechFunctionFragmentBinding((LinearLayout) rootView, emptyIcon, emptyLayout,
          emptyText, functionRecyclerView, selectCarText);
    }
    // Turns the numeric id into its resource name so the exception names the missing view. Only
    // the first absent child in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
