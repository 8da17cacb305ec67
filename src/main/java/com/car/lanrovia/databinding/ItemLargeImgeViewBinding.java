/*
 * Wraps the item_large_imge_view layout, a FrameLayout root holding a rounded image, a
 * BigImageView and a ProgressBar. The inflate overloads create the tree and pass its root to bind,
 * which looks up each child by ID and either builds the binding or throws naming the first missing
 * one. Callers reach the views through the public final fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.BigImageView;
import com.talmedex.base.widget.RoundedImageView;

public final class ItemLargeImgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView itemLargeImageView;

  @NonNull
  public final BigImageView itemLargeImageViewBig;

  @NonNull
  public final ProgressBar itemLargeImageViewProgress;

  private ItemLargeImgeViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView itemLargeImageView, @NonNull BigImageView itemLargeImageViewBig,
      @NonNull ProgressBar itemLargeImageViewProgress) {
    this.rootView = rootView;
    this.itemLargeImageView = itemLargeImageView;
    this.itemLargeImageViewBig = itemLargeImageViewBig;
    this.itemLargeImageViewProgress = itemLargeImageViewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargeImgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeImgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching separate: parent only supplies layout params, and addView
    // runs below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_large_imge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeImgeViewBinding bind(@NonNull View rootView) {
    // Unlike a pre-cast root, no cast happens before the lookups, so a root of the wrong type only
    // fails with ClassCastException after all three children were found.
    int id;
    missingId: {
      id = R.id.item_large_image_view;
      RoundedImageView itemLargeImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemLargeImageView == null) {
        break missingId;
      }

      // Lookup order is image, big image, then progress, so when several are missing the error
      // reports the earliest one in that order.
      id = R.id.item_large_image_view_big;
      BigImageView itemLargeImageViewBig = ViewBindings.findChildViewById(rootView, id);
      if (itemLargeImageViewBig == null) {
        break missingId;
      }

      id = R.id.item_large_image_view_progress;
      ProgressBar itemLargeImageViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLargeImageViewProgress == null) {
        break missingId;
      }

      return new ItemLargeImgeViewBinding((FrameLayout) rootView, itemLargeImageView,
          itemLargeImageViewBig, itemLargeImageViewProgress);
    }
    // id holds the ID whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
