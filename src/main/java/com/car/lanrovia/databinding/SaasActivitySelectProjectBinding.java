/*
 * Binds the project selection layout to typed references: a NightLinearLayout root, a
 * RecyclerView, a NightEditText, a second NightLinearLayout, an AlphaTextView and a TitleBar.
 * inflate builds the tree from the layout resource, and bind resolves the five children by id, so
 * a returned binding has all of them non-null. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivitySelectProjectBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NightEditText searchEdit;

  /**
   * Same type as the root but a separate view, found by the search_layout id; getRoot, not this
   * field, returns the outermost layout.
   */
  @NonNull
  public final NightLinearLayout searchLayout;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivitySelectProjectBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NightEditText searchEdit,
      @NonNull NightLinearLayout searchLayout, @NonNull AlphaTextView sure,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.sure = sure;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a root that is not in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.saas_activity_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivitySelectProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checked in field order, recycler_view through title_bar. If search_edit is the only one
    // missing, the block exits with id set to the search_edit id after recycler_view has been
    // found.
    missingId: {
      id = R.id.recycler_view;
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

      id = R.id.sure;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root handed to bind is a NightLinearLayout.
      return new SaasActivitySelectProjectBinding((NightLinearLayout) rootView, recyclerView,
          searchEdit, searchLayout, sure, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
