/*
 * Binds the views of the item_add_pic layout to typed fields, so callers can reach the picture,
 * the take-photo container, the two delete views and the divider lines without doing their own
 * lookups. Callers either inflate the layout, which then calls bind on the new root, or hand an
 * already inflated root straight to bind. bind checks each required child in a fixed order. It
 * either returns a binding holding all of them or throws with the name of the first id it could
 * not find. The root also serves as layoutRoot, so both fields hold the same ConstraintLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectPic;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View lineHori;

  @NonNull
  public final View lineVert;

  @NonNull
  public final LinearLayout storeConfigManagementTakePhoto;

  @NonNull
  public final View viewBigDelete;

  @NonNull
  public final ImageView viewDelete;

  private ItemAddPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelectPic,
      @NonNull ConstraintLayout layoutRoot, @NonNull View lineHori, @NonNull View lineVert,
      @NonNull LinearLayout storeConfigManagementTakePhoto, @NonNull View viewBigDelete,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.ivSelectPic = ivSelectPic;
    this.layoutRoot = layoutRoot;
    this.lineHori = lineHori;
    this.lineVert = lineVert;
    this.storeConfigManagementTakePhoto = storeConfigManagementTakePhoto;
    this.viewBigDelete = viewBigDelete;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_select_pic;
      ImageView ivSelectPic = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view and checks no later ids, so the exception names only that
      // one.
      if (ivSelectPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; no lookup is
      // needed because this view is the root itself.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.line_hori;
      View lineHori = ViewBindings.findChildViewById(rootView, id);
      if (lineHori == null) {
        break missingId;
      }

      id = R.id.line_vert;
      View lineVert = ViewBindings.findChildViewById(rootView, id);
      if (lineVert == null) {
        break missingId;
      }

      id = R.id.store_config_management_take_photo;
      LinearLayout storeConfigManagementTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_big_delete;
      View viewBigDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewBigDelete == null) {
        break missingId;
      }

      id = R.id.view_delete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      return new ItemAddPicBinding((ConstraintLayout) rootView, ivSelectPic, layoutRoot, lineHori,
          lineVert, storeConfigManagementTakePhoto, viewBigDelete, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
