/*
 * Holds typed references to the three child views of the saas_picture_manage_item layout, whose
 * root is a RelativeLayout. A caller either inflates the layout, which creates the views and hands
 * the root to bind, or calls bind on a view tree that already exists. bind looks up each child by
 * id and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The constructor is private and is called only from bind after every check passes, so every
 * public field is non-null once an instance exists.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasPictureManageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightImageView deleteIcon;

  @NonNull
  public final RoundedImageView pictureView;

  @NonNull
  public final NightTextView textview;

  private SaasPictureManageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NightImageView deleteIcon, @NonNull RoundedImageView pictureView,
      @NonNull NightTextView textview) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.pictureView = pictureView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasPictureManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasPictureManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater builds layout params from
    // the parent without adding the view. The view is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_picture_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasPictureManageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // deleteIcon is checked first, so if both it and pictureView are missing, only deleteIcon is
      // named in the error.
      id = R.id.deleteIcon;
      NightImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.pictureView;
      RoundedImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.textview;
      NightTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new SaasPictureManageItemBinding((RelativeLayout) rootView, deleteIcon, pictureView,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
