/*
 * Gives typed access to the views of the item_coding_vo_delete layout: a delete image and the
 * vo_name text under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the two children in order and returns a binding holding them and the root. A missing
 * child ends bind with a NullPointerException naming its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCodingVoDeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same view in root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NightImageView. bind assigns the found view to this type, so a view of another
   * class under R.id.delete throws ClassCastException.
   */
  @NonNull
  public final NightImageView delete;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NightTextView voName;

  private ItemCodingVoDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView delete, @NonNull ConstraintLayout root,
      @NonNull NightTextView voName) {
    this.rootView = rootView;
    this.delete = delete;
    this.root = root;
    this.voName = voName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodingVoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodingVoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. attachToParent true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coding_vo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodingVoDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // delete is checked before vo_name. With delete present and vo_name absent, id is R.id.vo_name
    // at the break.
    missingId: {
      id = R.id.delete;
      NightImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root is cast only after delete is found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vo_name;
      NightTextView voName = ViewBindings.findChildViewById(rootView, id);
      if (voName == null) {
        break missingId;
      }

      return new ItemCodingVoDeleteBinding((ConstraintLayout) rootView, delete, root, voName);
    }
    // Reached only through a break. The failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
