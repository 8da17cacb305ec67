/*
 * Turns the activity_tool_three_two_select_file layout into an object holding a recycler view, an
 * edit text, an image view, a nested linear layout and a title bar under a NightLinearLayout root.
 * Both inflate overloads create the view tree from that layout and finish in bind. Bind is the one
 * place that resolves the children by ID and calls the private constructor. If any of the five IDs
 * is absent from the tree, bind throws, so every field of a returned binding is set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class ActivityToolThreeTwoSelectFileBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightRecyclerView toolThreeTwoSelectFileRecyclerView;

  @NonNull
  public final NightEditText toolThreeTwoSelectFileSearchEdit;

  @NonNull
  public final AppCompatImageView toolThreeTwoSelectFileSearchIcon;

  /**
   * A NightLinearLayout inside the root, distinct from rootView even though both share the type,
   * because findChildViewById searches the root's children and not the root itself.
   */
  @NonNull
  public final NightLinearLayout toolThreeTwoSelectFileSearchRoot;

  @NonNull
  public final TitleBar toolThreeTwoSelectFileTitleBar;

  private ActivityToolThreeTwoSelectFileBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightRecyclerView toolThreeTwoSelectFileRecyclerView,
      @NonNull NightEditText toolThreeTwoSelectFileSearchEdit,
      @NonNull AppCompatImageView toolThreeTwoSelectFileSearchIcon,
      @NonNull NightLinearLayout toolThreeTwoSelectFileSearchRoot,
      @NonNull TitleBar toolThreeTwoSelectFileTitleBar) {
    this.rootView = rootView;
    this.toolThreeTwoSelectFileRecyclerView = toolThreeTwoSelectFileRecyclerView;
    this.toolThreeTwoSelectFileSearchEdit = toolThreeTwoSelectFileSearchEdit;
    this.toolThreeTwoSelectFileSearchIcon = toolThreeTwoSelectFileSearchIcon;
    this.toolThreeTwoSelectFileSearchRoot = toolThreeTwoSelectFileSearchRoot;
    this.toolThreeTwoSelectFileTitleBar = toolThreeTwoSelectFileTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolThreeTwoSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps default layout params and
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolThreeTwoSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed as attachToRoot so that inflate returns the new root and not parent. The
    // optional attach happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool_three_two_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolThreeTwoSelectFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.tool_three_two_select_file_recycler_view;
      // findChildViewById is generic, so its result is cast to NightRecyclerView at this
      // assignment; a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      NightRecyclerView toolThreeTwoSelectFileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoSelectFileRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_three_two_select_file_search_edit;
      NightEditText toolThreeTwoSelectFileSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoSelectFileSearchEdit == null) {
        break missingId;
      }

      id = R.id.tool_three_two_select_file_search_icon;
      AppCompatImageView toolThreeTwoSelectFileSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoSelectFileSearchIcon == null) {
        break missingId;
      }

      id = R.id.tool_three_two_select_file_search_root;
      NightLinearLayout toolThreeTwoSelectFileSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoSelectFileSearchRoot == null) {
        break missingId;
      }

      id = R.id.tool_three_two_select_file_title_bar;
      TitleBar toolThreeTwoSelectFileTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoSelectFileTitleBar == null) {
        break missingId;
      }

      // All five children are non-null here; the root itself must be a NightLinearLayout for this
      // cast to succeed.
      return new ActivityToolThreeTwoSelectFileBinding((NightLinearLayout) rootView,
          toolThreeTwoSelectFileRecyclerView, toolThreeTwoSelectFileSearchEdit,
          toolThreeTwoSelectFileSearchIcon, toolThreeTwoSelectFileSearchRoot,
          toolThreeTwoSelectFileTitleBar);
    }
    // Id keeps the value set just before the failed lookup, so the message names the first missing
    // child in lookup order. For example, it is tool_three_two_select_file_search_icon when the
    // recycler view and the edit text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
