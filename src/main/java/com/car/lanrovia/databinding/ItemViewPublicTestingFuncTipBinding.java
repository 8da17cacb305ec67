/*
 * Wraps the item_view_public_testing_func_tip layout. Each inflate overload builds the view tree
 * and passes it to bind. bind looks up nine children in a fixed order: four plain LinearLayouts,
 * one NightLinearLayout, three NightImageViews and one NightTextView. Only when all nine are found
 * does it cast the root and return them together. The first child that cannot be found ends the
 * search, and the exception names its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewPublicTestingFuncTipBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final LinearLayout connectRoot;

  @NonNull
  public final LinearLayout identityRoot;

  /**
   * Unlike the root-aliasing fields in the neighbouring layouts, this is a child found by id, so
   * it is a different view from getRoot().
   */
  @NonNull
  public final NightLinearLayout publicTestLinearLayout;

  @NonNull
  public final LinearLayout purchaseRoot;

  @NonNull
  public final LinearLayout reservationRoot;

  /**
   * toLeft1, toLeft2 and toLeft3 are looked up separately by their own ids, and each one must
   * exist.
   */
  @NonNull
  public final NightImageView toLeft1;

  @NonNull
  public final NightImageView toLeft2;

  @NonNull
  public final NightImageView toLeft3;

  @NonNull
  public final NightTextView tvPublicTestingPlanExplain;

  /**
   * Arguments follow the order in which bind finds the children, which is also the field order.
   */
  private ItemViewPublicTestingFuncTipBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout connectRoot, @NonNull LinearLayout identityRoot,
      @NonNull NightLinearLayout publicTestLinearLayout, @NonNull LinearLayout purchaseRoot,
      @NonNull LinearLayout reservationRoot, @NonNull NightImageView toLeft1,
      @NonNull NightImageView toLeft2, @NonNull NightImageView toLeft3,
      @NonNull NightTextView tvPublicTestingPlanExplain) {
    this.rootView = rootView;
    this.connectRoot = connectRoot;
    this.identityRoot = identityRoot;
    this.publicTestLinearLayout = publicTestLinearLayout;
    this.purchaseRoot = purchaseRoot;
    this.reservationRoot = reservationRoot;
    this.toLeft1 = toLeft1;
    this.toLeft2 = toLeft2;
    this.toLeft3 = toLeft3;
    this.tvPublicTestingPlanExplain = tvPublicTestingPlanExplain;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPublicTestingFuncTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPublicTestingFuncTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching happens below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_public_testing_func_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPublicTestingFuncTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // The nine lookups run in this order and stop at the first miss. For example, if to_left_2 and
    // tv_public_testing_plan_explain are both missing, the message names to_left_2 and the later
    // lookups never run.
    missingId: {
      id = R.id.connect_root;
      LinearLayout connectRoot = ViewBindings.findChildViewById(rootView, id);
      if (connectRoot == null) {
        break missingId;
      }

      id = R.id.identity_root;
      LinearLayout identityRoot = ViewBindings.findChildViewById(rootView, id);
      if (identityRoot == null) {
        break missingId;
      }

      id = R.id.public_test_linear_layout;
      NightLinearLayout publicTestLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicTestLinearLayout == null) {
        break missingId;
      }

      id = R.id.purchase_root;
      LinearLayout purchaseRoot = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRoot == null) {
        break missingId;
      }

      id = R.id.reservation_root;
      LinearLayout reservationRoot = ViewBindings.findChildViewById(rootView, id);
      if (reservationRoot == null) {
        break missingId;
      }

      id = R.id.to_left_1;
      NightImageView toLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (toLeft1 == null) {
        break missingId;
      }

      id = R.id.to_left_2;
      NightImageView toLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (toLeft2 == null) {
        break missingId;
      }

      id = R.id.to_left_3;
      NightImageView toLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (toLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_public_testing_plan_explain;
      NightTextView tvPublicTestingPlanExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTestingPlanExplain == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // NightLinearLayout surfaces as ClassCastException only when every child is present.
      return new ItemViewPublicTestingFuncTipBinding((NightLinearLayout) rootView, connectRoot,
          identityRoot, publicTestLinearLayout, purchaseRoot, reservationRoot, toLeft1, toLeft2,
          toLeft3, tvPublicTestingPlanExplain);
    }
    // id holds the id of the lookup that broke out, so exactly one missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
