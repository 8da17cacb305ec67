/*
 * Binds the item_fault_diagnosis row. Inflate creates a NightRelativeLayout tree and optionally
 * attaches it. Bind resolves item_fault_diagnosis_code as a plain TextView and
 * item_fault_diagnosis_detail as a NightTextView before building the binding. A missing child
 * aborts binding with the resource name of the first one not found, and the code view is checked
 * first.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFaultDiagnosisBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final TextView itemFaultDiagnosisCode;

  @NonNull
  public final NightTextView itemFaultDiagnosisDetail;

  private ItemFaultDiagnosisBinding(@NonNull NightRelativeLayout rootView,
      @NonNull TextView itemFaultDiagnosisCode,
      @NonNull NightTextView itemFaultDiagnosisDetail) {
    this.rootView = rootView;
    this.itemFaultDiagnosisCode = itemFaultDiagnosisCode;
    this.itemFaultDiagnosisDetail = itemFaultDiagnosisDetail;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.item_fault_diagnosis, parent, false);
    // Attaching calls addView on parent directly, so a true flag with a null parent cannot work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultDiagnosisBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_fault_diagnosis_code;
      TextView itemFaultDiagnosisCode = ViewBindings.findChildViewById(rootView, id);
      if (itemFaultDiagnosisCode == null) {
        break missingId;
      }

      // Looked up only once the code view is found, so with both absent the error names
      // item_fault_diagnosis_code.
      id = R.id.item_fault_diagnosis_detail;
      NightTextView itemFaultDiagnosisDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemFaultDiagnosisDetail == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only when both
      // children exist.
      return new ItemFaultDiagnosisBinding((NightRelativeLayout) rootView,
          itemFaultDiagnosisCode, itemFaultDiagnosisDetail);
    }
    // For a missing detail view this gives a string of the form
    // package:id/item_fault_diagnosis_detail, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
