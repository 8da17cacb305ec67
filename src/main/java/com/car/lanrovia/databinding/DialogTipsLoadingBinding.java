/*
 * Holds typed references to a loading dialog layout: a ConstraintLayout root holding a tips text
 * view, a loading indicator and the LinearLayout behind it. The inflate overloads turn a fixed
 * layout resource into views and pass the root to bind. bind finds the three children in order and
 * either builds the holder or throws NullPointerException naming the missing view's resource.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class DialogTipsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final QMUILoadingView viewLoading;

  @NonNull
  public final LinearLayout viewLoadingBg;

  private DialogTipsLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips,
      @NonNull QMUILoadingView viewLoading, @NonNull LinearLayout viewLoadingBg) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.viewLoading = viewLoading;
    this.viewLoadingBg = viewLoadingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(2131493124, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view not
    // found; tvTips is checked first, then viewLoading, then viewLoadingBg.
    missingId: {
      id = 2131299045;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = 2131299214;
      QMUILoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = 2131299215;
      LinearLayout viewLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBg == null) {
        break missingId;
      }

      // Only reached when all three views exist; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new DialogTipsLoadingBinding((ConstraintLayout) rootView, tvTips, viewLoading,
          viewLoadingBg);
    }
    // The int ID is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
