/*
 * Holds typed references to the views of the selection dialog layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and forwards the root to bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves six children by id in a fixed order and uses the
 * root itself for the parent field. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class DialogObdSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView closeIcon;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final NightTextView obdConnectingTips;

  /**
   * Not looked up as a child: bind sets it to the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightTextView sureText;

  @NonNull
  public final NightTextView title;

  private DialogObdSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView closeIcon, @NonNull ConstraintLayout dialogLayout,
      @NonNull View lineView, @NonNull NightTextView obdConnectingTips,
      @NonNull ConstraintLayout parent, @NonNull NightRecyclerView recyclerView,
      @NonNull NightTextView sureText, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dialogLayout = dialogLayout;
    this.lineView = lineView;
    this.obdConnectingTips = obdConnectingTips;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.sureText = sureText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_obd_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObdSelectBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.closeIcon;
      NightImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as a plain View, so any view class under line_view is accepted without a
      // ClassCastException.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.obdConnectingTips;
      NightTextView obdConnectingTips = ViewBindings.findChildViewById(rootView, id);
      if (obdConnectingTips == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if recyclerView, sureText or title would
      // also be missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sureText;
      NightTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public parent field, so
      // both always hold the same view.
      return new DialogObdSelectBinding((ConstraintLayout) rootView, closeIcon, dialogLayout,
          lineView, obdConnectingTips, parent, recyclerView, sureText, title);
    }
    // For example, if closeIcon and dialogLayout are found but line_view is not, id is
    // R.id.line_view and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
