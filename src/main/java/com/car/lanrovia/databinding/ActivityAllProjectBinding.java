/*
 * Holds typed references to the views of the activity_all_project layout: a search input with its
 * icons, two NightRecyclerView lists inside a refresh layout area, views for an empty state, a
 * TitleBar and two TextViews. inflate builds the layout and passes its root to bind. bind checks
 * all 13 children by id, in the order written, before creating the binding, and throws a
 * NullPointerException naming the first id it cannot find. The fields are final, so each binding
 * keeps pointing at the one view tree it was built from.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityAllProjectBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout there and returned as is by getRoot.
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

  /**
   * Typed AppCompatImageView while ivSearch is a plain ImageView; each field type must agree with
   * the layout's class for its id, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Both lists share the NightRecyclerView type and differ only by id: recycler_project_type, also
   * used in another layout, and the camel-case recyclerView.
   */
  @NonNull
  public final NightRecyclerView recyclerProjectType;

  @NonNull
  public final NightRecyclerView recyclerView;

  /**
   * A TwinklingRefreshLayout from the tkrefreshlayout library, looked up by the camel-case id
   * refreshLayout.
   */
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View viewSearch;

  /**
   * Called only from bind after all 13 lookups succeed, so every stored reference is non-null.
   */
  private ActivityAllProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull AppCompatImageView ivClearIcon,
      @NonNull ImageView ivSearch, @NonNull NightRecyclerView recyclerProjectType,
      @NonNull NightRecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull TitleBar topBar, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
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
    this.topBar = topBar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a given parent only
    // provides layout parameters, and attaching by hand below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_all_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.edt_search;
      // Each lookup searches within rootView and assigns the result to the declared type, so a
      // view of another class under this id throws a ClassCastException instead of the missing-id
      // message.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.iv_clear_icon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_project_type;
      NightRecyclerView recyclerProjectType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectType == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if recyclerView and view_search are both missing, the
      // message names recyclerView.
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

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class fails here even
      // with all children present.
      return new ActivityAllProjectBinding((ConstraintLayout) rootView, edtSearch, emptyBackground,
          emptyIcon, emptyText, ivClearIcon, ivSearch, recyclerProjectType, recyclerView,
          refreshLayout, topBar, tvDelete, tvEdit, viewSearch);
    }
    // id still holds the id of the failed lookup, and getResourceName expands it to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
