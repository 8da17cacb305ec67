/*
 * Binds the two-button common dialog layout, giving typed access to its scroll area, title,
 * content and two button text views. Each inflate overload inflates
 * R.layout.dialog_common_two_button and delegates to bind. bind resolves the five children in a
 * fixed order and builds the binding only when every lookup succeeds. If a lookup fails, bind
 * throws a NullPointerException naming the first missing ID, so a layout change that drops or
 * renames a view fails here rather than at the first later use.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogCommonTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private DialogCommonTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvContent, @NonNull TextView tvOne,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.tvContent = tvContent;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached during inflation, so the call returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_common_two_button, parent, false);
    // The caller must pass a non-null parent when asking to attach; otherwise this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException instead of returning null. With tv_one and tv_title
   * both missing, the message names tv_one, because it is looked up first.
   */
  @NonNull
  public static DialogCommonTwoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root itself is not searched for by ID. It is cast directly and becomes the object
      // returned by getRoot.
      return new DialogCommonTwoButtonBinding((ConstraintLayout) rootView, scrollview, tvContent,
          tvOne, tvTitle, tvTwo);
    }
    // Converts the last ID assigned before the break into its resource name, for example ending in
    // id/tv_two when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
