/*
 * Binds the dialog_add_categoryt layout: an EditText, two image views, four text views and a plain
 * View under a ConstraintLayout root. inflate builds the tree detached, optionally adds it to a
 * parent, then hands it to bind. bind searches the root's children for each of the eight ids in
 * turn and constructs the binding only once all are found; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogAddCategorytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup casts on assignment, so a view of another class under this id throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final EditText edtAddCategory;

  @NonNull
  public final ImageView ivFailLine;

  @NonNull
  public final ImageView ivFailMiddle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View viewInput;

  private DialogAddCategorytBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAddCategory, @NonNull ImageView ivFailLine,
      @NonNull ImageView ivFailMiddle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputLength, @NonNull TextView tvName, @NonNull View viewInput) {
    this.rootView = rootView;
    this.edtAddCategory = edtAddCategory;
    this.ivFailLine = ivFailLine;
    this.ivFailMiddle = ivFailMiddle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputLength = tvInputLength;
    this.tvName = tvName;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCategorytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCategorytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching, if asked,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_categoryt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategorytBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is set before its lookup so that, after a break, it names the view that failed.
      id = R.id.edtAddCategory;
      EditText edtAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (edtAddCategory == null) {
        break missingId;
      }

      id = R.id.ivFailLine;
      ImageView ivFailLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFailLine == null) {
        break missingId;
      }

      id = R.id.ivFailMiddle;
      ImageView ivFailMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivFailMiddle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInputLength;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException once
      // all eight views are found.
      return new DialogAddCategorytBinding((ConstraintLayout) rootView, edtAddCategory, ivFailLine,
          ivFailMiddle, tvCancel, tvConfirm, tvInputLength, tvName, viewInput);
    }
    // Builds the message from the resource name of the first view not found, e.g.
    // package:id/tvConfirm when tvConfirm is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
