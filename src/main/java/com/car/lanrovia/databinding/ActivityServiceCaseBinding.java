/*
 * Holds typed references to the views of the service-case layout, whose root is a FrameLayout.
 * inflate inflates the layout resource and hands the root to bind. bind resolves twelve child
 * views by ID in a fixed order and returns a binding only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing ID. All fields are final and assigned
 * only in the private constructor.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityServiceCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addCase;

  /**
   * Resolved with the Material library's R.id.container rather than the app's own R, so the layout
   * element must carry that shared ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NightEditText editTextSearch;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * constructor performs no lookups itself.
   */
  private ActivityServiceCaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView addCase,
      @NonNull LinearLayout container, @NonNull NightEditText editTextSearch,
      @NonNull LinearLayout emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull AppCompatImageView ivClearIcon,
      @NonNull AppCompatImageView ivSearch, @NonNull NightRecyclerView recyclerView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull NightAlphaLinearLayout searchLayout,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.addCase = addCase;
    this.container = container;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.ivClearIcon = ivClearIcon;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_service_case, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCaseBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only the final return
    // exits normally.
    missingId: {
      id = R.id.add_case;
      ImageView addCase = ViewBindings.findChildViewById(rootView, id);
      if (addCase == null) {
        break missingId;
      }

      // This lookup uses the Material library's ID, unlike the app's IDs on either side of it; a
      // layout whose container uses an app-local ID would fail here.
      id = com.google.android.material.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The ID name here is recyclerView, not the snake_case style of the other IDs, so a renamed
      // layout ID must match this exact name.
      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws a ClassCastException, which is not
      // caught.
      return new ActivityServiceCaseBinding((FrameLayout) rootView, addCase, container,
          editTextSearch, emptyBackground, emptyIcon, emptyText, ivClearIcon, ivSearch, recyclerView,
          refreshLayout, searchLayout, topBar);
    }
    // Converts the numeric ID of the first missing view into its resource name, so the exception
    // names that view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
