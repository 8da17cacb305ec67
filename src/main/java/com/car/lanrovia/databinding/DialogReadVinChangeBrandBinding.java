/*
 * Wraps dialog_read_vin_change_brand, whose root is a ConstraintLayout, and exposes seven of its
 * descendants as final fields. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind looks up each id in a fixed order; the first one that is absent ends the
 * lookups and produces an exception naming that id. A returned instance never holds a null field.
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

public final class DialogReadVinChangeBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final NightTextView changeBrand;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final NightTextView readVin;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DialogReadVinChangeBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightTextView cancel, @NonNull NightTextView changeBrand,
      @NonNull ConstraintLayout dialogLayout, @NonNull View line, @NonNull View line2,
      @NonNull NightTextView readVin) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.changeBrand = changeBrand;
    this.dialogLayout = dialogLayout;
    this.line = line;
    this.line2 = line2;
    this.readVin = readVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadVinChangeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVinChangeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards gives the root the
    // parent's layout params, while bind still receives the inflated root rather than the parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_read_vin_change_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadVinChangeBrandBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in the order background, cancel, change_brand, dialogLayout, line, line2,
    // read_vin. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_brand;
      NightTextView changeBrand = ViewBindings.findChildViewById(rootView, id);
      if (changeBrand == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.read_vin;
      NightTextView readVin = ViewBindings.findChildViewById(rootView, id);
      if (readVin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even after all children were found.
      return new DialogReadVinChangeBrandBinding((ConstraintLayout) rootView, background, cancel,
          changeBrand, dialogLayout, line, line2, readVin);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
