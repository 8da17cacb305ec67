/*
 * Binds item_fault_diagnosis_title, a LinearLayout row with an icon image and a title text view.
 * Inflate builds and optionally attaches the tree, then bind finds the icon first and the title
 * second, stopping at the first absent one. The binding keeps both children and the root in final
 * fields, so each binding stays tied to the one tree it was built from.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFaultDiagnosisTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFaultDiagnosisIcon;

  @NonNull
  public final NightTextView itemFaultDiagnosisTitle;

  private ItemFaultDiagnosisTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFaultDiagnosisIcon,
      @NonNull NightTextView itemFaultDiagnosisTitle) {
    this.rootView = rootView;
    this.itemFaultDiagnosisIcon = itemFaultDiagnosisIcon;
    this.itemFaultDiagnosisTitle = itemFaultDiagnosisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultDiagnosisTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultDiagnosisTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params to the root without attaching it; attachment is decided by the
    // flag just below.
    View root = inflater.inflate(R.layout.item_fault_diagnosis_title, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultDiagnosisTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_fault_diagnosis_icon;
      ImageView itemFaultDiagnosisIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFaultDiagnosisIcon == null) {
        break missingId;
      }

      // Checked after the icon, so when both are missing only item_fault_diagnosis_icon is
      // reported.
      id = R.id.item_fault_diagnosis_title;
      NightTextView itemFaultDiagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFaultDiagnosisTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, once both children have
      // been found.
      return new ItemFaultDiagnosisTitleBinding((LinearLayout) rootView, itemFaultDiagnosisIcon,
          itemFaultDiagnosisTitle);
    }
    // Turns the integer id into a package:id/entry name, such as
    // package:id/item_fault_diagnosis_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
