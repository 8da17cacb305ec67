/*
 * Binds a two-button dialog layout: a ConstraintLayout root with an inner dialogLayout, a title,
 * content text inside a scroll view, left and right text views, and horizontal and vertical
 * divider views. The inflate overloads create the tree from a fixed layout resource, attach it
 * only on request, and always finish in bind. bind resolves the eight children in declaration
 * order and returns a holder only if every one exists. Otherwise it throws NullPointerException
 * with the resource name of the first one missing, so a layout change that drops or renames an ID
 * shows up here at bind time.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightNestedScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class DialogUiModuleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final NightNestedScrollView contentScrollView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightView horizontalLine;

  @NonNull
  public final NightTextView leftText;

  @NonNull
  public final NightTextView rightText;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final NightView verticalLine;

  private DialogUiModuleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView content, @NonNull NightNestedScrollView contentScrollView,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightView horizontalLine,
      @NonNull NightTextView leftText, @NonNull NightTextView rightText,
      @NonNull NightTextView title, @NonNull NightView verticalLine) {
    this.rootView = rootView;
    this.content = content;
    this.contentScrollView = contentScrollView;
    this.dialogLayout = dialogLayout;
    this.horizontalLine = horizontalLine;
    this.leftText = leftText;
    this.rightText = rightText;
    this.title = title;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiModuleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiModuleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(2131493125, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiModuleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves id naming the failing view,
    // and since the checks run in field order, content is reported ahead of the views after it
    // when several are absent.
    missingId: {
      // content and title take their IDs from imported R classes, while the other views use
      // literal IDs; all are plain int view IDs.
      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131296740;
      NightNestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = 2131296858;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = 2131297138;
      NightView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = 2131297553;
      NightTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131298206;
      NightTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299161;
      NightView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // All eight children were found; the cast of the root throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogUiModuleButtonBinding((ConstraintLayout) rootView, content, contentScrollView, dialogLayout, horizontalLine, leftText, rightText, title, verticalLine);
    }
    // Maps the failing ID back to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
