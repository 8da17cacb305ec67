/*
 * Inflates or wraps the fault diagnosis start layout and holds typed references to its title,
 * detail and tips texts and its title bar. Both inflate overloads lead to bind. bind resolves the
 * four views by id and throws naming the first one missing; otherwise it returns a holder whose
 * root is a NightLinearLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityFaultDiagnosisStartBinding implements ViewBinding {
  /**
   * Private root, returned with its NightLinearLayout type by getRoot.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView faultDiagnosisStartDetail;

  @NonNull
  public final AlphaTextView faultDiagnosisStartTips;

  @NonNull
  public final NightTextView faultDiagnosisStartTitle;

  @NonNull
  public final TitleBar faultDiagnosisStartTitleBar;

  /**
   * Only bind constructs this, after all four lookups have returned non-null, so every public
   * field is set once and never null.
   */
  private ActivityFaultDiagnosisStartBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView faultDiagnosisStartDetail,
      @NonNull AlphaTextView faultDiagnosisStartTips,
      @NonNull NightTextView faultDiagnosisStartTitle,
      @NonNull TitleBar faultDiagnosisStartTitleBar) {
    this.rootView = rootView;
    this.faultDiagnosisStartDetail = faultDiagnosisStartDetail;
    this.faultDiagnosisStartTips = faultDiagnosisStartTips;
    this.faultDiagnosisStartTitle = faultDiagnosisStartTitle;
    this.faultDiagnosisStartTitleBar = faultDiagnosisStartTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultDiagnosisStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes yield no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultDiagnosisStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done separately
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fault_diagnosis_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultDiagnosisStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found. The order is detail, tips, title, title bar; with tips and title both absent, only
    // tips is reported.
    missingId: {
      id = R.id.fault_diagnosis_start_detail;
      NightTextView faultDiagnosisStartDetail = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisStartDetail == null) {
        break missingId;
      }

      id = R.id.fault_diagnosis_start_tips;
      AlphaTextView faultDiagnosisStartTips = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisStartTips == null) {
        break missingId;
      }

      id = R.id.fault_diagnosis_start_title;
      NightTextView faultDiagnosisStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisStartTitle == null) {
        break missingId;
      }

      id = R.id.fault_diagnosis_start_title_bar;
      TitleBar faultDiagnosisStartTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (faultDiagnosisStartTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NightLinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityFaultDiagnosisStartBinding((NightLinearLayout) rootView,
          faultDiagnosisStartDetail, faultDiagnosisStartTips, faultDiagnosisStartTitle,
          faultDiagnosisStartTitleBar);
    }
    // getResourceName maps the failing id to a readable name such as
    // package:id/fault_diagnosis_start_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
