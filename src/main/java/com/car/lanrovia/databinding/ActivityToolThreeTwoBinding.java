/*
 * Inflates or wraps the activity_tool_three_two layout, whose root is a NightLinearLayout rather
 * than a ConstraintLayout. It exposes typed references to seven child views, including a nested
 * NightLinearLayout, an AlphaTextView and a TitleBar. inflate builds the tree and hands it to
 * bind, which resolves every id before the private constructor runs.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityToolThreeTwoBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView toolFontFormat;

  /**
   * A nested container distinct from rootView though of the same class.
   */
  @NonNull
  public final NightLinearLayout toolThreeTwoDescriptionRoot;

  @NonNull
  public final TextView toolThreeTwoDetail;

  @NonNull
  public final NightTextView toolThreeTwoName;

  @NonNull
  public final AlphaTextView toolThreeTwoTips;

  @NonNull
  public final TitleBar toolThreeTwoTitleBar;

  @NonNull
  public final NightTextView toolVersion;

  /**
   * Private so instances come only from bind, with all seven references checked.
   */
  private ActivityToolThreeTwoBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView toolFontFormat,
      @NonNull NightLinearLayout toolThreeTwoDescriptionRoot, @NonNull TextView toolThreeTwoDetail,
      @NonNull NightTextView toolThreeTwoName, @NonNull AlphaTextView toolThreeTwoTips,
      @NonNull TitleBar toolThreeTwoTitleBar, @NonNull NightTextView toolVersion) {
    this.rootView = rootView;
    this.toolFontFormat = toolFontFormat;
    this.toolThreeTwoDescriptionRoot = toolThreeTwoDescriptionRoot;
    this.toolThreeTwoDetail = toolThreeTwoDetail;
    this.toolThreeTwoName = toolThreeTwoName;
    this.toolThreeTwoTips = toolThreeTwoTips;
    this.toolThreeTwoTitleBar = toolThreeTwoTitleBar;
    this.toolVersion = toolVersion;
  }

  /**
   * Returns the root as NightLinearLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: inflated detached, without parent layout params.
   */
  @NonNull
  public static ActivityToolThreeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolThreeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool_three_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolThreeTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Seven lookups in field order; the first null breaks out, so only the earliest missing id is
    // reported.
    missingId: {
      id = R.id.tool_font_format;
      NightTextView toolFontFormat = ViewBindings.findChildViewById(rootView, id);
      if (toolFontFormat == null) {
        break missingId;
      }

      id = R.id.tool_three_two_description_root;
      NightLinearLayout toolThreeTwoDescriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoDescriptionRoot == null) {
        break missingId;
      }

      id = R.id.tool_three_two_detail;
      TextView toolThreeTwoDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoDetail == null) {
        break missingId;
      }

      id = R.id.tool_three_two_name;
      NightTextView toolThreeTwoName = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoName == null) {
        break missingId;
      }

      id = R.id.tool_three_two_tips;
      // The generic lookup casts at this assignment, so a view of a different class under this id
      // throws ClassCastException, not the missing-view error.
      AlphaTextView toolThreeTwoTips = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoTips == null) {
        break missingId;
      }

      id = R.id.tool_three_two_title_bar;
      TitleBar toolThreeTwoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (toolThreeTwoTitleBar == null) {
        break missingId;
      }

      id = R.id.tool_version;
      NightTextView toolVersion = ViewBindings.findChildViewById(rootView, id);
      if (toolVersion == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the layout root is a NightLinearLayout.
      return new ActivityToolThreeTwoBinding((NightLinearLayout) rootView, toolFontFormat,
          toolThreeTwoDescriptionRoot, toolThreeTwoDetail, toolThreeTwoName, toolThreeTwoTips,
          toolThreeTwoTitleBar, toolVersion);
    }
    // Reached only by break. For example, if tool_version alone is absent, id is R.id.tool_version
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
