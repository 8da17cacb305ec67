/*
 * Binds the fragment_project_manager layout: a NightLinearLayout root holding four required
 * children of types TextView, RecyclerView, NightEditText and NightLinearLayout. Both inflate
 * overloads create the tree and hand it to bind. bind checks each id in turn and throws if any is
 * absent, so a returned instance always has every field set and never changes them.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class FragmentProjectManagerBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final TextView newBuilt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NightEditText searchEdit;

  @NonNull
  public final NightLinearLayout searchLayout;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private FragmentProjectManagerBinding(@NonNull NightLinearLayout rootView,
      @NonNull TextView newBuilt, @NonNull RecyclerView recyclerView,
      @NonNull NightEditText searchEdit, @NonNull NightLinearLayout searchLayout) {
    this.rootView = rootView;
    this.newBuilt = newBuilt;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the layout root, not the parent, is what gets bound.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_project_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported. If new_built and search_edit are both
    // missing, the message names new_built.
    missingId: {
      id = R.id.new_built;
      TextView newBuilt = ViewBindings.findChildViewById(rootView, id);
      if (newBuilt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      NightEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a
      // NightLinearLayout. By this point all four children have been found.
      return new FragmentProjectManagerBinding((NightLinearLayout) rootView, newBuilt, recyclerView,
          searchEdit, searchLayout);
    }
    // id still holds the failed lookup's id here, and it is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
