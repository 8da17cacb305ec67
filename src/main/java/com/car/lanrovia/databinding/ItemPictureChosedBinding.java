/*
 * Wraps the inflated item_picture_chosed layout so callers reach its two rounded image views and
 * its LinearLayout root through typed fields instead of repeated view lookups. Both inflate
 * overloads inflate the layout and hand the new view to bind, and bind can also be called directly
 * on a view inflated elsewhere. bind resolves every child once and builds an immutable holder, or
 * throws NullPointerException when a child is absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaThirtyRoundedImageView;

public final class ItemPictureChosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaThirtyRoundedImageView iconPictureChosen;

  @NonNull
  public final AlphaThirtyRoundedImageView iconPictureChosenClose;

  /**
   * Refers to the same object as rootView, because the layout's own root carries this id, so bind
   * looks nothing up for it.
   */
  @NonNull
  public final LinearLayout iconPictureRoot;

  private ItemPictureChosedBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaThirtyRoundedImageView iconPictureChosen,
      @NonNull AlphaThirtyRoundedImageView iconPictureChosenClose,
      @NonNull LinearLayout iconPictureRoot) {
    this.rootView = rootView;
    this.iconPictureChosen = iconPictureChosen;
    this.iconPictureChosenClose = iconPictureChosenClose;
    this.iconPictureRoot = iconPictureRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureChosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureChosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent, so
    // bind receives the item itself. The parent, when given, still supplies layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_picture_chosed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureChosedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.icon_picture_chosen;
      AlphaThirtyRoundedImageView iconPictureChosen = ViewBindings.findChildViewById(rootView, id);
      if (iconPictureChosen == null) {
        break missingId;
      }

      id = R.id.icon_picture_chosen_close;
      AlphaThirtyRoundedImageView iconPictureChosenClose = ViewBindings.findChildViewById(rootView, id);
      if (iconPictureChosenClose == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup. A root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      LinearLayout iconPictureRoot = (LinearLayout) rootView;

      return new ItemPictureChosedBinding((LinearLayout) rootView, iconPictureChosen,
          iconPictureChosenClose, iconPictureRoot);
    }
    // id still holds the last id tried. If icon_picture_chosen is found but
    // icon_picture_chosen_close is not, the message ends with the package-qualified name of
    // icon_picture_chosen_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
