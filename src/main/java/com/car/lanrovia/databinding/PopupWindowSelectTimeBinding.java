/*
 * Holds the views of the popup_window_select_time layout, whose root is a FrameLayout, as final
 * fields. inflate creates the tree and passes the root to bind, which finds six children by id in
 * order and builds the binding only if all exist. Unlike the root, dialogLayoutClose here is a
 * separate LinearLayout found by its own id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class PopupWindowSelectTimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is not one of the six views looked up by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, so it is a different object from the root and can be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout ivCloseContainer;

  @NonNull
  public final RecyclerView recyclerviewDate;

  @NonNull
  public final RecyclerView recyclerviewTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private PopupWindowSelectTimeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogLayoutClose, @NonNull ImageView ivClose,
      @NonNull FrameLayout ivCloseContainer, @NonNull RecyclerView recyclerviewDate,
      @NonNull RecyclerView recyclerviewTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivClose = ivClose;
    this.ivCloseContainer = ivCloseContainer;
    this.recyclerviewDate = recyclerviewDate;
    this.recyclerviewTime = recyclerviewTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.popup_window_select_time, parent, false);
    // If true, parent must not be null, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.dialog_layout_close;
      LinearLayout dialogLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_container;
      FrameLayout ivCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_date;
      RecyclerView recyclerviewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDate == null) {
        break missingId;
      }

      id = R.id.recyclerview_time;
      RecyclerView recyclerviewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new PopupWindowSelectTimeBinding((FrameLayout) rootView, dialogLayoutClose, ivClose,
          ivCloseContainer, recyclerviewDate, recyclerviewTime, tvTitle);
    }
    // Names only the first missing view: if recyclerview_date and recyclerview_time are both
    // absent, id stops at recyclerview_date. getResourceName returns the full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
