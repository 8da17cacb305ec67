/*
 * Turns the activity_tool_three_two_result layout into an object with one typed field for each
 * required view. Both inflate overloads build the view tree and end in bind. Bind looks up four
 * children by ID and hands them, with the root, to the private constructor, so a binding never
 * exists with a missing view. Callers that already hold the inflated root can call bind directly.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityToolThreeTwoResultBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final TextView toolThreeTwoInfoInformationDescription;

  @NonNull
  public final NightTextView toolThreeTwoResultDescription;

  @NonNull
  public final TextView toolThreeTwoResultNameDescription;

  @NonNull
  public final TitleBar toolThreeTwoResultTitleBar;

  private ActivityToolThreeTwoResultBinding(@NonNull NightLinearLayout rootView,
      @NonNull TextView toolThreeTwoInfoInformationDescription,
      @NonNull NightTextView toolThreeTwoResultDescription,
      @NonNull TextView toolThreeTwoResultNameDescription, @NonNull TitleBar toolThreeTwoResultTitleBar) {
    this.rootView = rootView;
    this.toolThreeTwoInfoInformationDescription = toolThreeTwoInfoInformationDescription;
    this.toolThreeTwoResultDescription = toolThreeTwoResultDescription;
    this.toolThreeTwoResultNameDescription = toolThreeTwoResultNameDescription;
    this.toolThreeTwoResultTitleBar = toolThreeTwoResultTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolThreeTwoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolThreeTwoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater.inflate would
    // otherwise return parent rather than the layout root that bind needs. Parent still supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_tool_three_two_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolThreeTwoResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.tool_three_two_info_information_description;
      TextView toolThreeTwoInfoInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoInfoInformationDescription == null) {
        break missingId;
      }

      id = R.id.tool_three_two_result_description;
      NightTextView toolThreeTwoResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoResultDescription == null) {
        break missingId;
      }

      id = R.id.tool_three_two_result_name_description;
      TextView toolThreeTwoResultNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoResultNameDescription == null) {
        break missingId;
      }

      id = R.id.tool_three_two_result_title_bar;
      TitleBar toolThreeTwoResultTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoResultTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NightLinearLayout; any other root type
      // throws ClassCastException here, after all four children were found.
      return new ActivityToolThreeTwoResultBinding((NightLinearLayout) rootView,
          toolThreeTwoInfoInformationDescription, toolThreeTwoResultDescription,
          toolThreeTwoResultNameDescription, toolThreeTwoResultTitleBar);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
