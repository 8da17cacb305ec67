/*
 * Binds the item_ui_dtc_report_list layout, three TextViews inside a ConstraintLayout root, to
 * final fields. inflate hands the new view tree to bind, which resolves tvExplain, tvFaultCode and
 * tvState by id. It either returns the holder or throws, naming the first id not found.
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

public final class ItemUiDtcReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvState;

  private ItemUiDtcReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExplain, @NonNull TextView tvFaultCode, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
    this.tvFaultCode = tvFaultCode;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiDtcReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added with addView
   * afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ItemUiDtcReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_dtc_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiDtcReportListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result exits the block with that id still
    // set. If tvFaultCode is absent, the message names it and tvState is not searched.
    missingId: {
      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvFaultCode;
      TextView tvFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemUiDtcReportListBinding((ConstraintLayout) rootView, tvExplain, tvFaultCode,
          tvState);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
