/*
 * Binds the dialog_agreement layout: a ConstraintLayout holding four NightTextView fields, detail,
 * left, right and title, and two NightView lines. Callers reach the fields through inflate, which
 * builds the layout and calls bind, or through bind on an existing tree. bind resolves each id
 * among the root's children and throws a NullPointerException naming the first missing one, so no
 * partly filled binding is ever returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightView horizontalLine;

  @NonNull
  public final NightTextView left;

  @NonNull
  public final NightTextView right;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final NightView verticalLine;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull NightTextView detail,
      @NonNull NightView horizontalLine, @NonNull NightTextView left, @NonNull NightTextView right,
      @NonNull NightTextView title, @NonNull NightView verticalLine) {
    this.rootView = rootView;
    this.detail = detail;
    this.horizontalLine = horizontalLine;
    this.left = left;
    this.right = right;
    this.title = title;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attaching is done separately below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the view that was not found; falling through
    // returns the binding.
    missingId: {
      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Ids written with underscores, such as horizontal_line, map to camel-case field names; the
      // id constant keeps the underscore form.
      id = R.id.horizontal_line;
      NightView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left;
      NightTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      NightTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      NightView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new DialogAgreementBinding((ConstraintLayout) rootView, detail, horizontalLine, left,
          right, title, verticalLine);
    }
    // getResourceName gives the full name of the first missing id, for example
    // package:id/vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
