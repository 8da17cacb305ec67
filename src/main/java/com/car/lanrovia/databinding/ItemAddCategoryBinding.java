/*
 * Wraps a category item layout with a name label, a delete image and two line views, lineHori and
 * lineVert. bind casts the root to ConstraintLayout first and reuses that one object as both the
 * private root and the public layoutRoot field, then looks up the four children in order. If any
 * child is missing, bind throws a NullPointerException naming the first absent id; both inflate
 * overloads end in bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemAddCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); it is set from the cast root, never from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View lineHori;

  @NonNull
  public final View lineVert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView viewDelete;

  private ItemAddCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull View lineHori, @NonNull View lineVert,
      @NonNull TextView tvName, @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lineHori = lineHori;
    this.lineVert = lineVert;
    this.tvName = tvName;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.lineHori;
      View lineHori = ViewBindings.findChildViewById(rootView, id);
      if (lineHori == null) {
        break missingId;
      }

      id = R.id.lineVert;
      View lineVert = ViewBindings.findChildViewById(rootView, id);
      if (lineVert == null) {
        break missingId;
      }

      // The id resource uses the tv_name spelling while the field is tvName, so renaming either
      // side must keep this line in step.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // layoutRoot is passed for both the rootView and layoutRoot parameters.
      return new ItemAddCategoryBinding(layoutRoot, layoutRoot, lineHori, lineVert, tvName,
          viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
