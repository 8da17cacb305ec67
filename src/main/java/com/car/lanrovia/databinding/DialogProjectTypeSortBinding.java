/*
 * Binds the dialog_project_type_sort layout: a ConstraintLayout root with two background views, an
 * inner ConstraintLayout, a divider view and a RecyclerView. inflate creates the tree and passes
 * its root to bind. bind looks up five ids in order and throws for the first missing one. The
 * parent field is the root itself, cast partway through the lookups.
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

public final class DialogProjectTypeSortBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The parent field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, filled by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView typeRecyclerview;

  /**
   * Private, so bind is the sole caller, passing non-null views for every argument.
   */
  private DialogProjectTypeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomBackground,
      @NonNull ConstraintLayout dialogLayout, @NonNull View line, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView typeRecyclerview) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.dialogLayout = dialogLayout;
    this.line = line;
    this.parent = parent;
    this.typeRecyclerview = typeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectTypeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectTypeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root bind must search. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_project_type_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The missing-id order is background, bottom_background, dialog_layout, line, then
   * type_recyclerview.
   */
  @NonNull
  public static DialogProjectTypeSortBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs before type_recyclerview is looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when the RecyclerView id is also
      // missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.type_recyclerview;
      // Assigned to RecyclerView, so a view with this id of another type fails with
      // ClassCastException rather than the missing-id error.
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      return new DialogProjectTypeSortBinding((ConstraintLayout) rootView, background,
          bottomBackground, dialogLayout, line, parent, typeRecyclerview);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
