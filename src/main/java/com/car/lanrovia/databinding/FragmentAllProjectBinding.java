/*
 * Binds the views of the fragment_all_project layout to typed fields, so callers reach the search
 * box, the empty-state views, the two recycler lists and the refresh wrapper without looking each
 * one up again. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * every required child by ID and builds the binding only when all ten are present; otherwise it
 * throws and names the first ID it could not find. The fields are final and set once in the
 * private constructor, so a binding never holds a null view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentAllProjectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NightRecyclerView recyclerProjectType;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final View viewSearch;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentAllProjectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull AppCompatImageView ivClearIcon,
      @NonNull ImageView ivSearch, @NonNull NightRecyclerView recyclerProjectType,
      @NonNull NightRecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull View viewSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.ivClearIcon = ivClearIcon;
    this.ivSearch = ivSearch;
    this.recyclerProjectType = recyclerProjectType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root. Attaching is done by hand below so that bind always gets
    // the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_all_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. The lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyBackground;
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ivClearIcon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The layout ID is written recycler_project_type, while the field is named
      // recyclerProjectType.
      id = R.id.recycler_project_type;
      NightRecyclerView recyclerProjectType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast requires the root to be a
      // ConstraintLayout; any other root type fails here with ClassCastException.
      return new FragmentAllProjectBinding((ConstraintLayout) rootView, edtSearch,
          emptyBackground, emptyIcon, emptyText, ivClearIcon, ivSearch, recyclerProjectType,
          recyclerView, refreshLayout, viewSearch);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/edtSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
