/*
 * Inflates or wraps the fault diagnosis layout and holds typed references to its list, its tips
 * text and its title bar. Both inflate overloads pass the new tree to bind. bind finds the three
 * children by id, throws naming the first one missing, and otherwise returns a holder rooted at a
 * NightRelativeLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;

public final class ActivityFaultDiagnosisBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NightRelativeLayout.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final RecyclerView faultDiagnosisRecyclerView;

  @NonNull
  public final AlphaTextView faultDiagnosisTips;

  @NonNull
  public final TitleBar faultDiagnosisTitleBar;

  /**
   * Called only by bind after all three lookups succeed, so every field is non-null.
   */
  private ActivityFaultDiagnosisBinding(@NonNull NightRelativeLayout rootView,
      @NonNull RecyclerView faultDiagnosisRecyclerView,
      @NonNull AlphaTextView faultDiagnosisTips, @NonNull TitleBar faultDiagnosisTitleBar) {
    this.rootView = rootView;
    this.faultDiagnosisRecyclerView = faultDiagnosisRecyclerView;
    this.faultDiagnosisTips = faultDiagnosisTips;
    this.faultDiagnosisTitleBar = faultDiagnosisTitleBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fault_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultDiagnosisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup so a break leaves the failing id in it. With the list and the
    // title bar both missing, the list is reported because it is checked first.
    missingId: {
      id = R.id.fault_diagnosis_recycler_view;
      RecyclerView faultDiagnosisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisRecyclerView == null) {
        break missingId;
      }

      id = R.id.fault_diagnosis_tips;
      AlphaTextView faultDiagnosisTips = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisTips == null) {
        break missingId;
      }

      id = R.id.fault_diagnosis_title_bar;
      TitleBar faultDiagnosisTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a NightRelativeLayout.
      return new ActivityFaultDiagnosisBinding((NightRelativeLayout) rootView,
          faultDiagnosisRecyclerView, faultDiagnosisTips, faultDiagnosisTitleBar);
    }
    // Converts the leftover id to a name like package:id/fault_diagnosis_tips for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
