/*
 * Wraps the activity_car_tech_jlr layout: a ConstraintLayout root holding an ImageView, a TitleBar
 * and a TextView. inflate builds the views and passes the root to bind. bind finds the three
 * children by id and constructs the binding, or throws naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityCarTechJlrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvUse;

  /**
   * Private, so a binding exists only after bind has found all three children; none of the fields
   * can be null.
   */
  private ActivityCarTechJlrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirst, @NonNull TitleBar topBar, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.topBar = topBar;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTechJlrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTechJlrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root rather than the parent.
    // addView below attaches it only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_tech_jlr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTechJlrBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return to the error code below, with id still set to the
    // view just tried. If topBar is missing, for example, tvUse is never looked up.
    missingId: {
      id = R.id.ivFirst;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment.
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout.
      return new ActivityCarTechJlrBinding((ConstraintLayout) rootView, ivFirst, topBar, tvUse);
    }
    // Throwing NullPointerException means callers never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
