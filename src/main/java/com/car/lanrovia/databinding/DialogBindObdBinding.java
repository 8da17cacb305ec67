/*
 * Binds the dialog_bind_obd layout, whose NightLinearLayout root holds a DrawableEditText, a
 * NightImageView, two plain TextViews and two NightTextViews. inflate builds the tree detached,
 * adds it to a parent only on request and calls bind. bind finds each of the six views among the
 * root's children in a fixed order and throws a NullPointerException naming the first one absent,
 * so each field of a returned binding is non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.DrawableEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogBindObdBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * The lookup's cast checks this widget class, so a view of another class with this id fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DrawableEditText editTextView;

  @NonNull
  public final NightImageView iconScan;

  /**
   * Declared as plain TextView, so left and right accept any TextView subclass under their ids.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final NightTextView textObd;

  @NonNull
  public final NightTextView title;

  private DialogBindObdBinding(@NonNull NightLinearLayout rootView,
      @NonNull DrawableEditText editTextView, @NonNull NightImageView iconScan,
      @NonNull TextView left, @NonNull TextView right, @NonNull NightTextView textObd,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.iconScan = iconScan;
    this.left = left;
    this.right = right;
    this.textObd = textObd;
    this.title = title;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindObdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindObdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If several views are missing, the error names the first in this order, starting with
      // editTextView.
      id = R.id.editTextView;
      DrawableEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.iconScan;
      NightImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text_obd;
      NightTextView textObd = ViewBindings.findChildViewById(rootView, id);
      if (textObd == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout; otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new DialogBindObdBinding((NightLinearLayout) rootView, editTextView, iconScan, left,
          right, textObd, title);
    }
    // id holds the last id checked, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
