/*
 * Binds the item_picture_album_choose layout, whose root is a NightRelativeLayout holding two
 * image views, a TextView and a NightTextView. Both inflate overloads end in bind, which finds the
 * four children by ID and only then builds the binding, so no field is ever null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemPictureAlbumChooseBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final ImageView albumChoose;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final ImageView albumIcon;

  /**
   * Typed as NightTextView, so bind assigns the found view to that type. A plain TextView under
   * album_name would fail with ClassCastException there.
   */
  @NonNull
  public final NightTextView albumName;

  private ItemPictureAlbumChooseBinding(@NonNull NightRelativeLayout rootView,
      @NonNull ImageView albumChoose, @NonNull TextView albumCount, @NonNull ImageView albumIcon,
      @NonNull NightTextView albumName) {
    this.rootView = rootView;
    this.albumChoose = albumChoose;
    this.albumCount = albumCount;
    this.albumIcon = albumIcon;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureAlbumChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureAlbumChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // parent is also passed to inflate so the root's XML layout params are built for it.
    View root = inflater.inflate(R.layout.item_picture_album_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks album_choose, album_count, album_icon and album_name in that order. The first one not
   * found leaves its ID in id and breaks out; for example, a missing album_icon gives a message
   * naming album_icon after two successful lookups.
   */
  @NonNull
  public static ItemPictureAlbumChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.album_choose;
      ImageView albumChoose = ViewBindings.findChildViewById(rootView, id);
      if (albumChoose == null) {
        break missingId;
      }

      id = R.id.album_count;
      TextView albumCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.album_icon;
      ImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.album_name;
      NightTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new ItemPictureAlbumChooseBinding((NightRelativeLayout) rootView, albumChoose,
          albumCount, albumIcon, albumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
