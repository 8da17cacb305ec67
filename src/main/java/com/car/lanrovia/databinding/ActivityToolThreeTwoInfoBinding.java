/*
 * Inflates or wraps the activity_tool_three_two_info layout, rooted in a NightLinearLayout, and
 * exposes typed references to seven child views. These are three text views, an editable
 * NightEditText, a nested NightLinearLayout, an AlphaTextView and a TitleBar. inflate produces the
 * tree and passes it to bind. bind must find every id before the private constructor runs, so no
 * returned field is null.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityToolThreeTwoInfoBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView jobName;

  @NonNull
  public final TextView jobinfoArgument;

  @NonNull
  public final TextView jobinfoResult;

  /**
   * The only editable view here; this class holds the reference but no text state of its own.
   */
  @NonNull
  public final NightEditText toolThreeTwoInfoArgumentsDescription;

  /**
   * Nested container distinct from rootView despite sharing its class.
   */
  @NonNull
  public final NightLinearLayout toolThreeTwoInfoArgumentsRoot;

  @NonNull
  public final AlphaTextView toolThreeTwoInfoTips;

  @NonNull
  public final TitleBar toolThreeTwoInfoTitleBar;

  /**
   * Private; bind alone supplies the views after its null checks.
   */
  private ActivityToolThreeTwoInfoBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView jobName, @NonNull TextView jobinfoArgument,
      @NonNull TextView jobinfoResult,
      @NonNull NightEditText toolThreeTwoInfoArgumentsDescription,
      @NonNull NightLinearLayout toolThreeTwoInfoArgumentsRoot,
      @NonNull AlphaTextView toolThreeTwoInfoTips, @NonNull TitleBar toolThreeTwoInfoTitleBar) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.jobinfoArgument = jobinfoArgument;
    this.jobinfoResult = jobinfoResult;
    this.toolThreeTwoInfoArgumentsDescription = toolThreeTwoInfoArgumentsDescription;
    this.toolThreeTwoInfoArgumentsRoot = toolThreeTwoInfoArgumentsRoot;
    this.toolThreeTwoInfoTips = toolThreeTwoInfoTips;
    this.toolThreeTwoInfoTitleBar = toolThreeTwoInfoTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the view stays detached.
   */
  @NonNull
  public static ActivityToolThreeTwoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolThreeTwoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tool_three_two_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolThreeTwoInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order and stop at the first null, so with several views missing only
    // the earliest in this order is named.
    missingId: {
      id = R.id.job_name;
      NightTextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobinfo_argument;
      TextView jobinfoArgument = ViewBindings.findChildViewById(rootView, id);
      if (jobinfoArgument == null) {
        break missingId;
      }

      id = R.id.jobinfo_result;
      TextView jobinfoResult = ViewBindings.findChildViewById(rootView, id);
      if (jobinfoResult == null) {
        break missingId;
      }

      id = R.id.tool_three_two_info_arguments_description;
      // A view of another class under this id throws ClassCastException at this assignment, since
      // the generic lookup casts to the target type.
      NightEditText toolThreeTwoInfoArgumentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoInfoArgumentsDescription == null) {
        break missingId;
      }

      id = R.id.tool_three_two_info_arguments_root;
      NightLinearLayout toolThreeTwoInfoArgumentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoInfoArgumentsRoot == null) {
        break missingId;
      }

      id = R.id.tool_three_two_info_tips;
      AlphaTextView toolThreeTwoInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoInfoTips == null) {
        break missingId;
      }

      id = R.id.tool_three_two_info_title_bar;
      TitleBar toolThreeTwoInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoInfoTitleBar == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout or this cast throws.
      return new ActivityToolThreeTwoInfoBinding((NightLinearLayout) rootView, jobName,
          jobinfoArgument, jobinfoResult, toolThreeTwoInfoArgumentsDescription,
          toolThreeTwoInfoArgumentsRoot, toolThreeTwoInfoTips, toolThreeTwoInfoTitleBar);
    }
    // Only reachable by break. For example, if job_name is present but jobinfo_argument is not, id
    // is R.id.jobinfo_argument and the message names it in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
