/*
 * Binds the remote assistance layout to typed fields: a NightLinearLayout root, a nested
 * NightLinearLayout, two text views and a TitleBar. The inflate overloads inflate
 * activity_remote_assistance and pass its root to bind. bind checks the four required ids in
 * order, stops at the first missing one and throws a NullPointerException naming it. Only when all
 * four resolve does it build the instance.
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

public final class ActivityRemoteAssistanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the root type must
   * match this field's type.
   */
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * This is a child looked up by id, distinct from the root even though both have the same type.
   */
  @NonNull
  public final NightLinearLayout remoteAssistanceDescriptionRoot;

  @NonNull
  public final TextView remoteAssistanceInstallTips;

  @NonNull
  public final AlphaTextView remoteAssistanceTips;

  @NonNull
  public final TitleBar remoteAssistanceTitleBar;

  private ActivityRemoteAssistanceBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout remoteAssistanceDescriptionRoot,
      @NonNull TextView remoteAssistanceInstallTips,
      @NonNull AlphaTextView remoteAssistanceTips, @NonNull TitleBar remoteAssistanceTitleBar) {
    this.rootView = rootView;
    this.remoteAssistanceDescriptionRoot = remoteAssistanceDescriptionRoot;
    this.remoteAssistanceInstallTips = remoteAssistanceInstallTips;
    this.remoteAssistanceTips = remoteAssistanceTips;
    this.remoteAssistanceTitleBar = remoteAssistanceTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView below rather than by the inflater; a true
    // flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_remote_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteAssistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id last tried, so on a break it names the missing view; with the
    // description root and install tips found but remote_assistance_tips absent, id is left at
    // remote_assistance_tips.
    missingId: {
      id = R.id.remote_assistance_description_root;
      NightLinearLayout remoteAssistanceDescriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceDescriptionRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_install_tips;
      TextView remoteAssistanceInstallTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceInstallTips == null) {
        break missingId;
      }

      id = R.id.remote_assistance_tips;
      AlphaTextView remoteAssistanceTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceTips == null) {
        break missingId;
      }

      // The title bar is checked last, so it is reported only when the three earlier ids all
      // resolved.
      id = R.id.remote_assistance_title_bar;
      TitleBar remoteAssistanceTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceTitleBar == null) {
        break missingId;
      }

      // The cast needs the root to be a NightLinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityRemoteAssistanceBinding((NightLinearLayout) rootView,
          remoteAssistanceDescriptionRoot, remoteAssistanceInstallTips, remoteAssistanceTips,
          remoteAssistanceTitleBar);
    }
    // Runs only after a break; the int id becomes its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
