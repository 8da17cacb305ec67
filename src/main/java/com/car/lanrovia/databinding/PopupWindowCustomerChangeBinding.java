/*
 * Holds typed references to the many views of the customer-change popup. Either inflate overload
 * inflates the layout and passes the root to bind, which resolves fourteen views in turn: thirteen
 * by id lookup and one, dialogLayoutClose, by casting the root. The first absent id ends the
 * search with an exception naming it; otherwise the private constructor stores all fifteen
 * references. rootView and dialogLayoutClose therefore always point to one ConstraintLayout, and
 * the layout root must be of that type.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class PopupWindowCustomerChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as NightTextView; a view under btn_know of another class throws ClassCastException
   * during bind rather than being reported as missing.
   */
  @NonNull
  public final NightTextView btnKnow;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * The root itself, not a child found by id; equal to rootView.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCouponMarketing;

  @NonNull
  public final TextView tvMarketingTools;

  @NonNull
  public final TextView tvPosterMarketing;

  @NonNull
  public final TextView tvPushMarketing;

  @NonNull
  public final TextView tvRecommendSpeech;

  @NonNull
  public final TextView tvRecommendSpeechDes;

  @NonNull
  public final TextView tvServiceCase;

  @NonNull
  public final TextView tvServiceCaseMarketing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NightTextView tvTitleDes;

  /**
   * Most parameters share the TextView type, so swapping two of them would still compile; the
   * argument order in bind must match the field each one is assigned to.
   */
  private PopupWindowCustomerChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView btnKnow, @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose, @NonNull ImageView ivClose,
      @NonNull TextView tvCouponMarketing, @NonNull TextView tvMarketingTools,
      @NonNull TextView tvPosterMarketing, @NonNull TextView tvPushMarketing,
      @NonNull TextView tvRecommendSpeech, @NonNull TextView tvRecommendSpeechDes,
      @NonNull TextView tvServiceCase, @NonNull TextView tvServiceCaseMarketing,
      @NonNull TextView tvTitle, @NonNull NightTextView tvTitleDes) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivClose = ivClose;
    this.tvCouponMarketing = tvCouponMarketing;
    this.tvMarketingTools = tvMarketingTools;
    this.tvPosterMarketing = tvPosterMarketing;
    this.tvPushMarketing = tvPushMarketing;
    this.tvRecommendSpeech = tvRecommendSpeech;
    this.tvRecommendSpeechDes = tvRecommendSpeechDes;
    this.tvServiceCase = tvServiceCase;
    this.tvServiceCaseMarketing = tvServiceCaseMarketing;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCustomerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached and lacks parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCustomerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so the inflated view itself is returned;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_window_customer_change, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call, before
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCustomerChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and only the first missing view is reported; if
      // btn_know and tv_title_des are both absent, the message names btn_know.
      id = R.id.btn_know;
      NightTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Cast of the root, not a lookup; a root of another type throws ClassCastException here,
      // after btn_know and dialog_layout were found.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // From here eight plain TextView ids follow; each must exist under the root for the popup to
      // bind at all.
      id = R.id.tv_coupon_marketing;
      TextView tvCouponMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMarketing == null) {
        break missingId;
      }

      id = R.id.tv_marketing_tools;
      TextView tvMarketingTools = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingTools == null) {
        break missingId;
      }

      id = R.id.tv_poster_marketing;
      TextView tvPosterMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterMarketing == null) {
        break missingId;
      }

      id = R.id.tv_push_marketing;
      TextView tvPushMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMarketing == null) {
        break missingId;
      }

      // tv_recommend_speech and tv_recommend_speech_des are two different ids; each is checked and
      // reported on its own.
      id = R.id.tv_recommend_speech;
      TextView tvRecommendSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSpeech == null) {
        break missingId;
      }

      id = R.id.tv_recommend_speech_des;
      TextView tvRecommendSpeechDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSpeechDes == null) {
        break missingId;
      }

      id = R.id.tv_service_case;
      TextView tvServiceCase = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCase == null) {
        break missingId;
      }

      // Like the pair above, tv_service_case and tv_service_case_marketing are separate ids, each
      // found and checked on its own.
      id = R.id.tv_service_case_marketing;
      TextView tvServiceCaseMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCaseMarketing == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      // findChildViewById takes its type from this assignment, so a view of another class throws
      // ClassCastException here instead of counting as missing.
      NightTextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no argument is null.
      return new PopupWindowCustomerChangeBinding((ConstraintLayout) rootView, btnKnow, dialogLayout,
          dialogLayoutClose, ivClose, tvCouponMarketing, tvMarketingTools, tvPosterMarketing,
          tvPushMarketing, tvRecommendSpeech, tvRecommendSpeechDes, tvServiceCase,
          tvServiceCaseMarketing, tvTitle, tvTitleDes);
    }
    // Example: if only tv_push_marketing is absent, the first six lookups pass, id holds
    // R.id.tv_push_marketing, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here; no binding with an empty field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
