/*
 * Holds typed references to a progress bar and a progress text inside a RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind, which looks up both children by ID
 * and throws if either is absent.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightProgressBar;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class DialogUpdateLuaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightProgressBar progressBar;

  @NonNull
  public final NightTextView progressText;

  private DialogUpdateLuaBinding(@NonNull RelativeLayout rootView,
      @NonNull NightProgressBar progressBar, @NonNull NightTextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLuaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the root and provide its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives the root layout params and still returns the
    // root.
    View root = inflater.inflate(R.layout.dialog_update_lua, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLuaBinding bind(@NonNull View rootView) {
    int id;
    // Example: if progress_bar is absent, the break skips the progress_text lookup and the message
    // names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      NightProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      NightTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogUpdateLuaBinding((RelativeLayout) rootView, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
