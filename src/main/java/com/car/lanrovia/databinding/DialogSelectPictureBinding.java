/*
 * Wraps dialog_select_picture, a ConstraintLayout root with two ImageViews and three TextViews
 * (cancel, album and camera) held in final fields. Both inflate overloads end in bind, which looks
 * up the five children by id in a fixed order. At the first missing view bind throws a
 * NullPointerException naming its id; otherwise it returns a binding in which every field is set.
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

public final class DialogSelectPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivLineOne;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectForAlbum;

  @NonNull
  public final TextView tvSelectForCamera;

  /**
   * Private; bind calls it only after each lookup has returned a view.
   */
  private DialogSelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFailLine, @NonNull ImageView ivLineOne, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectForAlbum, @NonNull TextView tvSelectForCamera) {
    this.rootView = rootView;
    this.ivFailLine = ivFailLine;
    this.ivLineOne = ivLineOne;
    this.tvCancel = tvCancel;
    this.tvSelectForAlbum = tvSelectForAlbum;
    this.tvSelectForCamera = tvSelectForCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when requested. The parent is used for layout
    // params, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPictureBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Each step records id before searching, so a break names the view that was not found. For
    // example, a layout lacking tv_select_for_album throws for that id, and tv_select_for_camera
    // is never searched.
    missingId: {
      id = R.id.iv_fail_line;
      ImageView ivFailLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFailLine == null) {
        break missingId;
      }

      id = R.id.iv_line_one;
      ImageView ivLineOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLineOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_for_album;
      TextView tvSelectForAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectForAlbum == null) {
        break missingId;
      }

      id = R.id.tv_select_for_camera;
      TextView tvSelectForCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectForCamera == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // five children were found.
      return new DialogSelectPictureBinding((ConstraintLayout) rootView, ivFailLine, ivLineOne,
          tvCancel, tvSelectForAlbum, tvSelectForCamera);
    }
    // Only reached via a break; id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
