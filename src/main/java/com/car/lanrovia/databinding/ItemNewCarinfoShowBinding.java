/*
 * Gives typed access to seven views of the item_new_carinfo_show layout: two text views, an image
 * view, a nested ConstraintLayout, two plain views, and the root itself under a second name.
 * inflate creates the tree and delegates to bind. bind resolves the children in a fixed order and
 * returns an instance only when every one of them is present. A missing child makes bind throw a
 * NullPointerException whose message carries the resource name of that child's id.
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

public final class ItemNewCarinfoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectData;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Same object as rootView: the layout's root is exposed under this name as well as through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSpace;

  private ItemNewCarinfoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectData, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout menuItemLayout, @NonNull TextView tvKey, @NonNull TextView tvValue,
      @NonNull View viewBottom, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivSelectData = ivSelectData;
    this.layoutContent = layoutContent;
    this.menuItemLayout = menuItemLayout;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.viewBottom = viewBottom;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root element are not
   * turned into layout parameters until a container supplies them.
   */
  @NonNull
  public static ItemNewCarinfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCarinfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_carinfo_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCarinfoShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select_data;
      ImageView ivSelectData = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectData == null) {
        break missingId;
      }

      // layoutContent is found as a descendant like any other child. Only the root needs the cast
      // at the next step, since a child search never matches rootView itself.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails with ClassCastException at the
      // menuItemLayout cast above, after iv_select_data and layout_content are found but before
      // tv_key is searched.
      return new ItemNewCarinfoShowBinding((ConstraintLayout) rootView, ivSelectData,
          layoutContent, menuItemLayout, tvKey, tvValue, viewBottom, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
