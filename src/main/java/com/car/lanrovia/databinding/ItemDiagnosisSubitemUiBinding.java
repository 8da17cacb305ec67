/*
 * Binds the item_diagnosis_subitem_ui layout: bind takes the root as linearLayout4 and looks up
 * three text views by id, then builds the binding or throws naming the first one missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemDiagnosisSubitemUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView tvDtcCode;

  @NonNull
  public final TextView tvDtcExplain;

  @NonNull
  public final TextView tvDtcStatus;

  private ItemDiagnosisSubitemUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull TextView tvDtcCode,
      @NonNull TextView tvDtcExplain, @NonNull TextView tvDtcStatus) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.tvDtcCode = tvDtcCode;
    this.tvDtcExplain = tvDtcExplain;
    this.tvDtcStatus = tvDtcStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosisSubitemUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosisSubitemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diagnosis_subitem_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosisSubitemUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, so it cannot be reported missing; a root of
      // another type throws ClassCastException before any lookup.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.tv_dtc_code;
      TextView tvDtcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcCode == null) {
        break missingId;
      }

      id = R.id.tv_dtc_explain;
      TextView tvDtcExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcExplain == null) {
        break missingId;
      }

      id = R.id.tv_dtc_status;
      TextView tvDtcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcStatus == null) {
        break missingId;
      }

      return new ItemDiagnosisSubitemUiBinding((ConstraintLayout) rootView, linearLayout4,
          tvDtcCode, tvDtcExplain, tvDtcStatus);
    }
    // For example, with tv_dtc_code present and tv_dtc_explain missing, id holds
    // R.id.tv_dtc_explain, tv_dtc_status is never checked, and the message ends with
    // id/tv_dtc_explain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
