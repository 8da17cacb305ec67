/*
 * Binds dialog_bottom_text, whose only bound view is its NightLinearLayout root. bind casts the
 * given view and stores it both behind getRoot() and in dialogBottomRoot, so either gives the same
 * object.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class DialogBottomTextBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightLinearLayout dialogBottomRoot;

  private DialogBottomTextBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout dialogBottomRoot) {
    this.rootView = rootView;
    this.dialogBottomRoot = dialogBottomRoot;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTextBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so bind fails in only two ways: a null argument, reported as
    // NullPointerException with message "rootView", or a root that is not a NightLinearLayout,
    // which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NightLinearLayout rootView_ = (NightLinearLayout) rootView;

    return new DialogBottomTextBinding((NightLinearLayout) rootView, rootView_);
  }
}
