/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView, exposed as
 * buttonLayout. inflate builds the view detached, attaches it manually if requested, and delegates
 * to bind. bind resolves the single child and throws with its resource name if it is not found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DiagUiNewBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buttonLayout;

  private DiagUiNewBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buttonLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagUiNewBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagUiNewBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root. Attaching afterward requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131493052, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagUiNewBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single lookup break out to the shared error path with id already
    // set.
    missingId: {
      id = R.id.button_layout;
      // The lookup searches the root's descendants, and the result is typed as RecyclerView, so
      // the view carrying button_layout has to be a RecyclerView.
      RecyclerView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new DiagUiNewBottomViewBinding((ConstraintLayout) rootView, buttonLayout);
    }
    // Reached only when button_layout is missing. Its resource name is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
