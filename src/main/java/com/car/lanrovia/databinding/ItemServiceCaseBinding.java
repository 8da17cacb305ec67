/*
 * Binds the item_service_case layout: a FrameLayout root with three TextViews and a
 * RoundedImageView. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves the four children by id, then either returns a fully populated binding or throws naming
 * the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;

public final class ItemServiceCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundedImageView mainImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  private ItemServiceCaseBinding(@NonNull FrameLayout rootView, @NonNull TextView createTime,
      @NonNull RoundedImageView mainImage, @NonNull TextView name, @NonNull TextView seeCount) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.mainImage = mainImage;
    this.name = name;
    this.seeCount = seeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so it can produce layout params for the root. Attachment
   * happens through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemServiceCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in the order createTime, mainImage, name, see_count. If only see_count is
    // absent, the first three resolve, id ends as R.id.see_count, and the throw below names it.
    missingId: {
      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.mainImage;
      RoundedImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.see_count;
      TextView seeCount = ViewBindings.findChildViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ItemServiceCaseBinding((FrameLayout) rootView, createTime, mainImage, name,
          seeCount);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
