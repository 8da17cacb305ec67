/*
 * Binds the dialog_common_loading layout: a text view, a QMUILoadingView and a background view,
 * exposed as final fields. inflate creates the root and passes it to bind. bind resolves the three
 * children by id and throws naming the first one absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class DialogCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final QMUILoadingView viewLoading;

  @NonNull
  public final View viewLoadingBg;

  /**
   * Only bind calls this, so every field here has passed its null check.
   */
  private DialogCommonLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull QMUILoadingView viewLoading, @NonNull View viewLoadingBg) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewLoading = viewLoading;
    this.viewLoadingBg = viewLoadingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; when attachToParent is true, the root is added through addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run tv_content, view_loading, view_loading_bg. A root that is not a ViewGroup fails
    // at tv_content, because only the children of the root are searched.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_loading;
      QMUILoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_loading_bg;
      View viewLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBg == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCommonLoadingBinding((ConstraintLayout) rootView, tvContent, viewLoading,
          viewLoadingBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
