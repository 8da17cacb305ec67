/*
 * Binds the views of the activity_diag_update_centert layout to typed fields. inflate always
 * inflates the root detached, then hands it to bind. bind fetches the ten required children by ID
 * in a fixed order and stops at the first missing one with a NullPointerException that names it.
 * Only a ConstraintLayout root is accepted, because bind casts the root to that type before
 * calling the private constructor.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityDiagUpdateCentertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView allUpdateBackground;

  @NonNull
  public final NightTextView allUpdateBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as a plain View rather than a subclass, so callers get only View methods unless they
   * cast it themselves.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final NightImageView searchClear;

  @NonNull
  public final NightImageView searchIcon;

  @NonNull
  public final NightEditText searchInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightTextView updateContent;

  @NonNull
  public final NightImageView updateRefresh;

  /**
   * Only bind calls this, so each argument has already passed its null check there.
   */
  private ActivityDiagUpdateCentertBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView allUpdateBackground, @NonNull NightTextView allUpdateBtn,
      @NonNull RecyclerView recyclerView, @NonNull View searchBackground,
      @NonNull NightImageView searchClear, @NonNull NightImageView searchIcon,
      @NonNull NightEditText searchInput, @NonNull TitleBar titleBar,
      @NonNull NightTextView updateContent, @NonNull NightImageView updateRefresh) {
    this.rootView = rootView;
    this.allUpdateBackground = allUpdateBackground;
    this.allUpdateBtn = allUpdateBtn;
    this.recyclerView = recyclerView;
    this.searchBackground = searchBackground;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.updateContent = updateContent;
    this.updateRefresh = updateRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagUpdateCentertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagUpdateCentertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps one path for both cases. With attachToRoot
    // true, LayoutInflater.inflate returns the parent instead of the layout root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_diag_update_centert, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagUpdateCentertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With ten lookups in order, a layout lacking both search_clear and update_refresh fails on
    // search_clear, the fifth check, and update_refresh is never looked up.
    missingId: {
      id = R.id.all_update_background;
      NightImageView allUpdateBackground = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateBackground == null) {
        break missingId;
      }

      id = R.id.all_update_btn;
      NightTextView allUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_clear;
      NightImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      NightImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      NightEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.update_content;
      NightTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_refresh;
      NightImageView updateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (updateRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is some other
      // kind of view.
      return new ActivityDiagUpdateCentertBinding((ConstraintLayout) rootView, allUpdateBackground,
          allUpdateBtn, recyclerView, searchBackground, searchClear, searchIcon, searchInput,
          titleBar, updateContent, updateRefresh);
    }
    // id still holds the value of the failed lookup here, so the resource name matches the child
    // that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
