/*
 * Wraps the one-button common dialog layout so callers reach its scroll area and three text views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * from R.layout.dialog_common_one_button and hand it to bind, which resolves every child and
 * constructs the instance. bind can also be called directly on a tree inflated elsewhere. The
 * constructor is private, so each instance comes from bind, and every field has been checked as
 * present before it is set.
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

public final class DialogCommonOneButtonBinding implements ViewBinding {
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

  /**
   * Takes views that bind has already resolved, so no field is ever null once the object exists.
   */
  private DialogCommonOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvContent, @NonNull TextView tvOne,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.tvContent = tvContent;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflated root is returned rather than the parent;
    // the parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_common_one_button, parent, false);
    // A true flag with a null parent throws a NullPointerException here, because addView is called
    // on the null reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOneButtonBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children were found.
      return new DialogCommonOneButtonBinding((ConstraintLayout) rootView, scrollview, tvContent,
          tvOne, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so a missing tv_one yields a message ending in id/tv_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
