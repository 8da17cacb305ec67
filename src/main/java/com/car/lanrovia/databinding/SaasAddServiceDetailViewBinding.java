/*
 * Wraps an inflated service-detail view and exposes typed references to its add image, its linear
 * container, and its state and title labels. The inflate methods produce the root from the layout
 * and delegate to bind. bind resolves the four children by id in a fixed order and either builds
 * the binding or throws for the first one absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasAddServiceDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final NightTextView stateView;

  @NonNull
  public final NightTextView titleView;

  private SaasAddServiceDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addView, @NonNull LinearLayout containerView,
      @NonNull NightTextView stateView, @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.containerView = containerView;
    this.stateView = stateView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasAddServiceDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasAddServiceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately, so bind receives the
    // view's own root rather than the parent.
    View root = inflater.inflate(R.layout.saas_add_service_detail_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasAddServiceDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.container_view;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      NightTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a layout with any other root type throws
      // ClassCastException after all lookups succeed.
      return new SaasAddServiceDetailViewBinding((ConstraintLayout) rootView, addView,
          containerView, stateView, titleView);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // state_view is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
