/*
 * Binds the activity_public_testing_plan_agreement layout, a NightTextView, a NightImageView and a
 * TitleBar under a ConstraintLayout root, to typed final fields. Both inflate overloads build the
 * views and pass the root to bind. bind finds each child by ID in field order and returns a
 * binding only when all three are present. Otherwise it throws a NullPointerException that names
 * the first missing ID.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityPublicTestingPlanAgreementBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout so getRoot returns the concrete type set by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView agreement;

  @NonNull
  public final NightImageView ruleImage;

  @NonNull
  public final TitleBar topBar;

  private ActivityPublicTestingPlanAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView agreement, @NonNull NightImageView ruleImage,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.ruleImage = ruleImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicTestingPlanAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicTestingPlanAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_public_testing_plan_agreement, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicTestingPlanAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves id at the failed lookup. With agreement present but rule_image absent, the
    // message names R.id.rule_image.
    missingId: {
      id = R.id.agreement;
      NightTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.rule_image;
      NightImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails the cast.
      return new ActivityPublicTestingPlanAgreementBinding((ConstraintLayout) rootView, agreement,
          ruleImage, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
