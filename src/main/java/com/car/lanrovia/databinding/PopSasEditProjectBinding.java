/*
 * Holds the edit-project popup's two text fields, close icon and delete and edit buttons, taken
 * from one inflated tree. inflate inflates pop_sas_edit_project and hands the root to bind. bind
 * finds each of the five children by id, in declaration order, before calling the private
 * constructor. So a binding that is returned always has every field set, and a layout lacking any
 * of the ids fails at once with a NullPointerException naming the missing one. bind casts the root
 * to ConstraintLayout, so it also requires that root type.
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

/**
 * Binding of pop_sas_edit_project, the popup that edits a picked project's name and price (BasicsInfoFragment, AppointMentListActivity).
 */
public final class PopSasEditProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtProjectName;

  @NonNull
  public final EditText edtProjectPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private PopSasEditProjectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtProjectName, @NonNull EditText edtProjectPrice, @NonNull ImageView ivClose, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.edtProjectName = edtProjectName;
    this.edtProjectPrice = edtProjectPrice;
    this.ivClose = ivClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSasEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, so its own size attributes are not
    // resolved against a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSasEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, lets bind always receive the
    // layout's own root rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.pop_sas_edit_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSasEditProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_project_name;
      EditText edtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectName == null) {
        // Leaving the labeled block jumps straight to the throw below with id set to
        // edt_project_name's id. The views after it are then not looked up.
        break missingId;
      }

      id = R.id.edt_project_price;
      EditText edtProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // This return is reached only when all five lookups succeeded.
      return new PopSasEditProjectBinding((ConstraintLayout) rootView, edtProjectName, edtProjectPrice, ivClose, tvDelete, tvEdit);
    }
    // The id left in id is the first one that failed. For example, a layout without tv_delete
    // reports "…:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
