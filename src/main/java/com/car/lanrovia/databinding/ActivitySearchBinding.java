/*
 * Holds typed references to the four children of the activity_search layout (a FrameLayout, a
 * NightImageView, a NightEditText and a RecyclerView) under a NightLinearLayout root. Instances
 * are produced only by bind, which the inflate methods call after inflating. bind stops at the
 * first id it cannot find and throws a NullPointerException naming it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final FrameLayout deleteIcon;

  @NonNull
  public final NightImageView searchBack;

  @NonNull
  public final NightEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivitySearchBinding(@NonNull NightLinearLayout rootView,
      @NonNull FrameLayout deleteIcon, @NonNull NightImageView searchBack,
      @NonNull NightEditText searchEdit, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.searchBack = searchBack;
    this.searchEdit = searchEdit;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id keeps that miss for the exception
    // below.
    missingId: {
      id = R.id.delete_icon;
      FrameLayout deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.search_back;
      NightImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_edit;
      NightEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NightLinearLayout, or
      // ClassCastException is thrown.
      return new ActivitySearchBinding((NightLinearLayout) rootView, deleteIcon, searchBack,
          searchEdit, searchRecyclerView);
    }
    // Only one missing id is reported per call, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
