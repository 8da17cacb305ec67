/*
 * Binds the fragment_network_error_result layout, using only platform widgets. Its root
 * ConstraintLayout holds three TextViews and one ImageView, all required. inflate builds the view
 * tree and bind resolves every id before the private constructor stores the views. A missing child
 * makes bind throw a NullPointerException.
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

public final class FragmentNetworkErrorResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, back is typed and bound as a TextView, so handlers attach to it as to any
   * view.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvvError;

  private FragmentNetworkErrorResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull ImageView ivError, @NonNull TextView tvTitle,
      @NonNull TextView tvvError) {
    this.rootView = rootView;
    this.back = back;
    this.ivError = ivError;
    this.tvTitle = tvTitle;
    this.tvvError = tvvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root; attaching happens only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_network_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkErrorResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // After a break, id still holds the failed lookup. With tv_title and tvv_error both missing,
    // tv_title is reported because it is checked first.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvv_error;
      TextView tvvError = ViewBindings.findChildViewById(rootView, id);
      if (tvvError == null) {
        break missingId;
      }

      // Only reached once all four children are found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentNetworkErrorResultBinding((ConstraintLayout) rootView, back, ivError,
          tvTitle, tvvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
