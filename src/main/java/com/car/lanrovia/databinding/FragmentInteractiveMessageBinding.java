/*
 * Gives typed access to the single required RecyclerView in the fragment_interactive_message
 * layout, whose root must be a RelativeLayout. The inflate overloads inflate the layout and pass
 * its root to bind, which looks the list up by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class FragmentInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView interactiveMessageRecyclerView;

  private FragmentInteractiveMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView interactiveMessageRecyclerView) {
    this.rootView = rootView;
    this.interactiveMessageRecyclerView = interactiveMessageRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interactive_message_recycler_view;
      RecyclerView interactiveMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMessageRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing list is reported before a
      // root that is not a RelativeLayout could throw ClassCastException.
      return new FragmentInteractiveMessageBinding((RelativeLayout) rootView,
          interactiveMessageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
