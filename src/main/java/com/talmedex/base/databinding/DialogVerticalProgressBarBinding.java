/*
 * Provides typed access to the dialog_vertical_progress_bar layout: a NightRelativeLayout root
 * holding a NightProgressBar and two NightTextViews for a title and a detail line. inflate creates
 * the view tree and delegates to bind, which fetches the three children by id and fails with a
 * NullPointerException naming the first absent id.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightProgressBar;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogVerticalProgressBarBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightProgressBar verticalProgressBar;

  @NonNull
  public final NightTextView verticalProgressBarDetail;

  @NonNull
  public final NightTextView verticalProgressBarTitle;

  /**
   * Reachable only from bind, so every field is known to be non-null.
   */
  private DialogVerticalProgressBarBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightProgressBar verticalProgressBar,
      @NonNull NightTextView verticalProgressBarDetail,
      @NonNull NightTextView verticalProgressBarTitle) {
    this.rootView = rootView;
    this.verticalProgressBar = verticalProgressBar;
    this.verticalProgressBarDetail = verticalProgressBarDetail;
    this.verticalProgressBarTitle = verticalProgressBarTitle;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerticalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the explicit addView is the only attachment; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_vertical_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.vertical_progress_bar;
      NightProgressBar verticalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      id = R.id.vertical_progress_bar_detail;
      NightTextView verticalProgressBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBarDetail == null) {
        break missingId;
      }

      id = R.id.vertical_progress_bar_title;
      NightTextView verticalProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBarTitle == null) {
        break missingId;
      }

      // The root cast happens last here, so missing children are reported before a wrongly typed
      // root causes ClassCastException.
      return new DialogVerticalProgressBarBinding((NightRelativeLayout) rootView,
          verticalProgressBar, verticalProgressBarDetail, verticalProgressBarTitle);
    }
    // For example, a layout lacking vertical_progress_bar_title leaves id at that value after the
    // first two lookups succeed, and getResourceName yields its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
