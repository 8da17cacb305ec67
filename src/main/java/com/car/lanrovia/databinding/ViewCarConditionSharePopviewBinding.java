/*
 * Binds a popup layout whose root is a NightRelativeLayout and exposes eight required child views
 * as public final fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each child in a fixed order, and calls the private constructor only when all eight are found, so
 * a constructed instance never holds a missing view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

/**
 * Instances do not change once built: each field is assigned once in the constructor and holds a
 * view found by bind.
 */
public final class ViewCarConditionSharePopviewBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightConstraintLayout bottomLayout;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final NightImageView iconDownload;

  @NonNull
  public final NightImageView iconWeChat;

  @NonNull
  public final NightView line;

  @NonNull
  public final NightTextView textDownload;

  @NonNull
  public final NightTextView textWeChat;

  @NonNull
  public final ImageView tip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewCarConditionSharePopviewBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightConstraintLayout bottomLayout, @NonNull NightTextView cancel,
      @NonNull NightImageView iconDownload, @NonNull NightImageView iconWeChat,
      @NonNull NightView line, @NonNull NightTextView textDownload, @NonNull NightTextView textWeChat,
      @NonNull ImageView tip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.iconDownload = iconDownload;
    this.iconWeChat = iconWeChat;
    this.line = line;
    this.textDownload = textDownload;
    this.textWeChat = textWeChat;
    this.tip = tip;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarConditionSharePopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarConditionSharePopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means inflate returns the popup's own root, which bind later casts; a true value
    // would return the parent instead.
    View root = inflater.inflate(2131493610, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarConditionSharePopviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all eight checks: any null lookup breaks out with id
    // still holding the value used for that lookup.
    missingId: {
      id = 2131296513;
      NightConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296569;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131297163;
      NightImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = 2131297187;
      NightImageView iconWeChat = ViewBindings.findChildViewById(rootView, id);
      if (iconWeChat == null) {
        break missingId;
      }

      id = 2131297560;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131298578;
      NightTextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = 2131298599;
      NightTextView textWeChat = ViewBindings.findChildViewById(rootView, id);
      if (textWeChat == null) {
        break missingId;
      }

      // tip is the last check, so reaching the constructor means all eight views exist.
      id = 2131298634;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NightRelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewCarConditionSharePopviewBinding((NightRelativeLayout) rootView, bottomLayout,
          cancel, iconDownload, iconWeChat, line, textDownload, textWeChat, tip);
    }
    // getResourceName turns the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
