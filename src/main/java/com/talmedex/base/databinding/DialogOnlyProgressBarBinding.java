/*
 * Binds the dialog_only_progress_bar layout, a NightRelativeLayout root holding a
 * NightProgressBar, to typed fields. inflate creates the view tree and passes it to bind, which
 * resolves the single progress bar by id and throws if it is absent.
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

public final class DialogOnlyProgressBarBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightProgressBar onlyProgressBar;

  private DialogOnlyProgressBarBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightProgressBar onlyProgressBar) {
    this.rootView = rootView;
    this.onlyProgressBar = onlyProgressBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own root and can be
    // bound below.
    View root = inflater.inflate(R.layout.dialog_only_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There is only one lookup, so any break means only_progress_bar was missing and the exception
    // always names that id.
    missingId: {
      id = R.id.only_progress_bar;
      NightProgressBar onlyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onlyProgressBar == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a NightRelativeLayout fails
      // with ClassCastException even when the child exists.
      return new DialogOnlyProgressBarBinding((NightRelativeLayout) rootView, onlyProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
