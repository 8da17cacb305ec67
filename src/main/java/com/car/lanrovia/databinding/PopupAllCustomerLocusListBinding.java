/*
 * Binds the popup_all_customer_locus_list layout, which has the same set of view ids as the
 * all-customer popup, to typed fields for its container, list, title, confirm text, icon and click
 * view. Callers inflate through either inflate method, which hands the new root to bind, or call
 * bind on a view they already have. bind requires all seven looked-up children and the root. It
 * returns an instance only when every one is found, so callers can use every field without null
 * checks. getRoot and dialogLayoutClose return the same root object.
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

public final class PopupAllCustomerLocusListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout dialogLayout;

  /**
   * Not looked up. It is the root itself, so it is identical to what getRoot returns.
   */
  @NonNull public final ConstraintLayout dialogLayoutClose;

  @NonNull public final ImageView ivNextToBeUse;

  @NonNull public final RecyclerView recyclerview;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvToBeUseTuijian;

  @NonNull public final View viewToBeUseClick;

  /**
   * Reached only from bind, after each lookup has passed its null check.
   */
  private PopupAllCustomerLocusListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose,
      @NonNull ImageView ivNextToBeUse,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle,
      @NonNull TextView tvToBeUseTuijian,
      @NonNull View viewToBeUseClick) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivNextToBeUse = ivNextToBeUse;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvToBeUseTuijian = tvToBeUseTuijian;
    this.viewToBeUseClick = viewToBeUseClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAllCustomerLocusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAllCustomerLocusListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and attaching happens only through addView
    // below. A true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.popup_all_customer_locus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAllCustomerLocusListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is left by break as soon as a lookup returns null. id then holds that
    // view's id, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Cast without a search. A root that is not a ConstraintLayout throws ClassCastException at
      // this point, but only after dialog_layout has been found.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.iv_next_to_be_use;
      ImageView ivNextToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivNextToBeUse == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_be_use_tuijian;
      TextView tvToBeUseTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeUseTuijian == null) {
        break missingId;
      }

      id = R.id.view_to_be_use_click;
      View viewToBeUseClick = ViewBindings.findChildViewById(rootView, id);
      if (viewToBeUseClick == null) {
        break missingId;
      }

      return new PopupAllCustomerLocusListBinding(dialogLayoutClose, dialogLayout,
          dialogLayoutClose, ivNextToBeUse, recyclerview, tvConfirm, tvTitle, tvToBeUseTuijian,
          viewToBeUseClick);
    }
    // A missing recyclerview, for example, gives a message ending in a resource name such as
    // package:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
