/*
 * Binds the item_service_case_desc layout, rooted at a NightLinearLayout, exposing an EditText,
 * two TextViews, two ImageViews, a RoundedImageView and two containers. An instance comes from
 * inflate, which builds the tree and delegates to bind, or from bind on a view already inflated
 * from this layout. bind resolves all eight children in field order and throws at the first absent
 * one, so no partially filled binding is returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class ItemServiceCaseDescBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout descPhoto;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final FrameLayout photoContainer;

  /**
   * Private so that every instance passes through bind's lookups.
   */
  private ItemServiceCaseDescBinding(@NonNull NightLinearLayout rootView,
      @NonNull ImageView clearIcon, @NonNull TextView count, @NonNull TextView delete,
      @NonNull LinearLayout descPhoto, @NonNull EditText etDesc, @NonNull RoundedImageView img,
      @NonNull ImageView ivDelete, @NonNull FrameLayout photoContainer) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.count = count;
    this.delete = delete;
    this.descPhoto = descPhoto;
    this.etDesc = etDesc;
    this.img = img;
    this.ivDelete = ivDelete;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout params from the XML are not applied; use the
   * three-argument form when the root goes into a container.
   */
  @NonNull
  public static ItemServiceCaseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCaseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated by the parent
    // while leaving it detached.
    View root = inflater.inflate(R.layout.item_service_case_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCaseDescBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it names the view just searched.
    // With etDesc missing, clear_icon through desc_photo resolve, id is R.id.et_desc, and the
    // exception reports that name.
    missingId: {
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc_photo;
      LinearLayout descPhoto = ViewBindings.findChildViewById(rootView, id);
      if (descPhoto == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a NightLinearLayout. The child types are
      // already enforced at each assignment above.
      return new ItemServiceCaseDescBinding((NightLinearLayout) rootView, clearIcon, count, delete,
          descPhoto, etDesc, img, ivDelete, photoContainer);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, but every id looked up
    // here is taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
