/*
 * Binds the views of the hour-selection popup to typed fields. Either inflate overload inflates
 * the layout and hands its root to bind, which resolves each required child by id, stops at the
 * first absent one with an exception naming it, and otherwise builds the binding through the
 * private constructor. dialogLayoutClose is the root cast to ConstraintLayout, so it always equals
 * rootView, and the root must be of that type.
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

public final class PopupWindowSelectHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * The root layout, not a child found by id; the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivClose;

  /**
   * Field named recyclerviewTime, but bind fills it from the id recyclerview_time.
   */
  @NonNull
  public final RecyclerView recyclerviewTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  /**
   * Private; bind calls it only after all five child lookups succeed.
   */
  private PopupWindowSelectHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull ConstraintLayout dialogLayoutClose,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerviewTime, @NonNull TextView tvTitle,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivClose = ivClose;
    this.recyclerviewTime = recyclerviewTime;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectHourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so the inflated view itself is returned;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_window_select_hour, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call, before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectHourBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing only the earliest is reported; if
      // dialog_layout and view_close are both absent, the message names dialog_layout.
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Cast instead of lookup; a root of any other type throws ClassCastException here.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new PopupWindowSelectHourBinding((ConstraintLayout) rootView, dialogLayout,
          dialogLayoutClose, ivClose, recyclerviewTime, tvTitle, viewClose);
    }
    // Example: with view_close absent, the four earlier lookups pass, id holds R.id.view_close,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every field set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
