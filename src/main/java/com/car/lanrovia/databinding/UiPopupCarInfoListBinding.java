/*
 * Binds the ui_popup_car_info_list layout: a ConstraintLayout root with an inner ConstraintLayout,
 * an ImageView, a RecyclerView, a TextView and a plain View, each exposed as a public field. Both
 * inflate overloads funnel into bind, which resolves the children by id in field order and throws
 * on the first missing one. The root is exposed twice, through getRoot() and through
 * dialogLayoutClose, so changes made through either reach the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class UiPopupCarInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  private UiPopupCarInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull ConstraintLayout dialogLayoutClose,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview, @NonNull TextView tvTitle,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPopupCarInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPopupCarInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ui_popup_car_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPopupCarInfoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Only five ids are looked up for six fields: this one comes from the root cast, which
      // throws ClassCastException right after dialogLayout is found if the root is not a
      // ConstraintLayout.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // viewClose is typed as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new UiPopupCarInfoListBinding((ConstraintLayout) rootView, dialogLayout,
          dialogLayoutClose, ivClose, recyclerview, tvTitle, viewClose);
    }
    // Example: with dialogLayout and ivClose present but recyclerview absent, id is still
    // recyclerview here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
