/*
 * Binds the item_ui_template_dropdown layout using the framework TextView, ImageView and
 * LinearLayout types. Its root ConstraintLayout is exposed twice, through getRoot and through the
 * linearLayout field. The other six fields come from child lookups in bind. Either inflate
 * overload creates the tree and calls bind. bind throws on the first child id it cannot find and
 * otherwise returns a binding with every field set.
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

public final class ItemUiTemplateDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final TextView explainTv;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final LinearLayout layoutDropdown;

  /**
   * Refers to the root itself, not a child: bind assigns the cast rootView here, so linearLayout
   * and getRoot() are the same object for every binding.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemUiTemplateDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainContent, @NonNull TextView explainTv, @NonNull ImageView ivPop,
      @NonNull LinearLayout layoutDropdown, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.explainContent = explainContent;
    this.explainTv = explainTv;
    this.ivPop = ivPop;
    this.layoutDropdown = layoutDropdown;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiTemplateDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiTemplateDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here, since the inflater is told not to attach; the
    // explicit addView follows and fails on a null parent.
    View root = inflater.inflate(R.layout.item_ui_template_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiTemplateDropdownBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.explain_content;
      TextView explainContent = ViewBindings.findChildViewById(rootView, id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.explain_tv;
      TextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.layout_dropdown;
      LinearLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdown == null) {
        break missingId;
      }

      // No lookup for this field, so it cannot trigger the missing-view error; a root that is not
      // a ConstraintLayout throws ClassCastException here, after the four preceding lookups have
      // already passed.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemUiTemplateDropdownBinding((ConstraintLayout) rootView, explainContent,
          explainTv, ivPop, layoutDropdown, linearLayout, tvTitle, tvValue);
    }
    // id still holds the value set before the lookup that returned null; for example, it holds
    // tv_value if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
