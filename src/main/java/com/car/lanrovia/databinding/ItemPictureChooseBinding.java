/*
 * Binds the item_picture_choose layout, a RelativeLayout root holding an ImageView and a nested
 * RelativeLayout, and exposes the root a second time as imageRoot. Both inflate overloads end in
 * bind, which looks up the two children by ID and throws with the resource name of the first one
 * missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPictureChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageRoot;

  @NonNull
  public final RelativeLayout imageShow;

  private ItemPictureChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout imageRoot, @NonNull RelativeLayout imageShow) {
    this.rootView = rootView;
    this.image = image;
    this.imageRoot = imageRoot;
    this.imageShow = imageShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified with the app package because plain R in this file names the imported
    // androidx.transition.R.
    View root = inflater.inflate(com.car.lanrovia.R.layout.item_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups, image then image_show, with the root cast between them. A missing image_show
   * after image is found makes the message name image_show.
   */
  @NonNull
  public static ItemPictureChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // This ID comes from the app's R class, like image_show below.
      id = com.car.lanrovia.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. imageRoot and rootView end up as the same object.
      RelativeLayout imageRoot = (RelativeLayout) rootView;

      id = com.car.lanrovia.R.id.image_show;
      RelativeLayout imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      return new ItemPictureChooseBinding((RelativeLayout) rootView, image, imageRoot, imageShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
