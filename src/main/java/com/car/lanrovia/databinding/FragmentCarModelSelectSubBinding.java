/*
 * Binds a layout whose one required child is a RecyclerView, using the same inflate-then-bind path
 * as the other bindings. inflate builds the tree detached and optionally adds it to the parent;
 * bind then resolves the child or throws, naming its resource.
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

public final class FragmentCarModelSelectSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerApp;

  private FragmentCarModelSelectSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerApp) {
    this.rootView = rootView;
    this.recyclerApp = recyclerApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelSelectSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelSelectSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root, not the parent; attaching is done
    // by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493143, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelSelectSubBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only report the RecyclerView's ID.
    missingId: {
      id = 2131298104;
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      return new FragmentCarModelSelectSubBinding((ConstraintLayout) rootView, recyclerApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
