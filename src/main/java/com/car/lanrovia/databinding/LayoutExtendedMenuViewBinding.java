/*
 * Wraps the layout_extended_menu_view layout: a ConstraintLayout root holding a RecyclerView with
 * id recycler_view. Each inflate overload builds the view tree and passes it to bind. bind finds
 * the RecyclerView among the root's descendants, then casts the root and returns both. If the
 * RecyclerView is absent, bind throws an exception naming that id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class LayoutExtendedMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutExtendedMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendedMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendedMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.layout_extended_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtendedMenuViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; on a miss, id holds the missing view's id.
    int id;
    // With only one lookup, a break here always means recycler_view was not found among the root's
    // descendants.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only when recycler_view exists.
      return new LayoutExtendedMenuViewBinding((ConstraintLayout) rootView, recyclerView);
    }
    // id still holds recycler_view, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
