/*
 * Holds typed references into the item_pop_pay_project layout: three images, an inner
 * ConstraintLayout, two night-mode text views and the NightConstraintLayout root. Both inflate
 * overloads end in bind, which performs six child lookups in sequence and builds the holder only
 * once all succeed. The root is reachable through getRoot() and again as the public rootview
 * field, since the root carries that id itself. If a lookup fails, bind throws
 * NullPointerException with that child's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemPopPayProjectBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivToBeUse;

  /**
   * A nested layout inside the root, found by id like the other children rather than taken from
   * the root.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NightTextView numberView;

  @NonNull
  public final NightTextView projectName;

  /**
   * Same object as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final NightConstraintLayout rootview;

  private ItemPopPayProjectBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivToBeUse,
      @NonNull ConstraintLayout layoutContent, @NonNull NightTextView numberView,
      @NonNull NightTextView projectName, @NonNull NightConstraintLayout rootview) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivToBeUse = ivToBeUse;
    this.layoutContent = layoutContent;
    this.numberView = numberView;
    this.projectName = projectName;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopPayProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopPayProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated root is returned, so bind sees the item root. Adding it to
    // parent happens below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_pop_pay_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopPayProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_to_be_use;
      ImageView ivToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeUse == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.numberView;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.project_name;
      NightTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // Cast after all six lookups, so missing children are reported first. A root of another type
      // then fails with ClassCastException.
      NightConstraintLayout rootview = (NightConstraintLayout) rootView;

      return new ItemPopPayProjectBinding((NightConstraintLayout) rootView, ivDelete, ivEdit,
          ivToBeUse, layoutContent, numberView, projectName, rootview);
    }
    // Example: if layout_content is missing, the three image lookups pass and id is
    // R.id.layout_content at the break. numberView and project_name are never searched, so their
    // absence would not show in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
