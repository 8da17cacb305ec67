/*
 * Binds the item_ui_action_test_select layout to typed fields: an image view, a nested
 * ConstraintLayout, a LinearLayout and three TextViews under a ConstraintLayout root. inflate
 * always routes through bind, which resolves all six children by id in a fixed order before
 * building the holder. If any child is missing, bind throws instead, naming the first one absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemUiActionTestSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPop;

  /**
   * Found by id below the root, so it is a different view from the ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutDropdown;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvUnit;

  private ItemUiActionTestSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPop, @NonNull ConstraintLayout layoutDropdown,
      @NonNull LinearLayout linearLayout8, @NonNull TextView tvContent,
      @NonNull TextView tvSelectContent, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.layoutDropdown = layoutDropdown;
    this.linearLayout8 = linearLayout8;
    this.tvContent = tvContent;
    this.tvSelectContent = tvSelectContent;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiActionTestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent contributes only layout parameters. The
   * view is added manually when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemUiActionTestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_action_test_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiActionTestSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six required lookups share one id variable. Whichever returns null first breaks out with its
    // id still set. For example, with ivPop and layoutDropdown present but linearLayout8 absent,
    // the message names linearLayout8 and the last three are never searched.
    missingId: {
      id = R.id.ivPop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.layoutDropdown;
      ConstraintLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdown == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSelectContent;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type throws ClassCastException here.
      return new ItemUiActionTestSelectBinding((ConstraintLayout) rootView, ivPop, layoutDropdown,
          linearLayout8, tvContent, tvSelectContent, tvUnit);
    }
    // getResourceName maps the stored id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
