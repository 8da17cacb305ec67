/*
 * Wraps a bottom working view: a ConstraintLayout root with a cost time label and a price title
 * and value pair. These are a subset of the receiver view's labels and use the same id names. The
 * inflate methods build it from its layout and delegate to bind, which looks up the three labels
 * by id and either returns the binding or throws for the first missing one.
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

public final class SaasBottomViewWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView costTime;

  @NonNull
  public final NightTextView priceTitle;

  @NonNull
  public final NightTextView priceView;

  private SaasBottomViewWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView costTime, @NonNull NightTextView priceTitle,
      @NonNull NightTextView priceView) {
    this.rootView = rootView;
    this.costTime = costTime;
    this.priceTitle = priceTitle;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasBottomViewWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasBottomViewWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this view's own root so bind can search it;
    // attachment is separate.
    View root = inflater.inflate(R.layout.saas_bottom_view_working, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasBottomViewWorkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cost_time;
      NightTextView costTime = ViewBindings.findChildViewById(rootView, id);
      if (costTime == null) {
        break missingId;
      }

      id = R.id.price_title;
      NightTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_view;
      NightTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new SaasBottomViewWorkingBinding((ConstraintLayout) rootView, costTime, priceTitle,
          priceView);
    }
    // If only price_view is missing, cost_time and price_title are found first and the message
    // names price_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
