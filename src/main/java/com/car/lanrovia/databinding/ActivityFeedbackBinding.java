/*
 * Inflates or wraps the feedback layout and holds typed references to eight required child views.
 * These are a text input with its clear icon and character counter, two text labels, a nested
 * scroll container, an image view and the top bar. Both inflate overloads hand the tree to bind.
 * bind resolves every child by id and throws on the first missing one; otherwise it builds a
 * holder rooted at a ConstraintLayout. Its fields and ids match ActivityErrorFeedBackBinding, but
 * the layout resource differs.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightNestedScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private root of the tree; callers reach it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView clearIcon;

  @NonNull
  public final NightTextView issue;

  @NonNull
  public final NightTextView questionCount;

  @NonNull
  public final NightEditText questionInput;

  @NonNull
  public final NightTextView questionTitle;

  @NonNull
  public final NightNestedScrollView scrollLayout;

  @NonNull
  public final RoundedImageView selectImage;

  @NonNull
  public final TitleBar topBar;

  /**
   * Only bind calls this, once every lookup has succeeded, so each of the eight public fields is
   * non-null and final.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView clearIcon, @NonNull NightTextView issue,
      @NonNull NightTextView questionCount, @NonNull NightEditText questionInput,
      @NonNull NightTextView questionTitle, @NonNull NightNestedScrollView scrollLayout,
      @NonNull RoundedImageView selectImage, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.issue = issue;
    this.questionCount = questionCount;
    this.questionInput = questionInput;
    this.questionTitle = questionTitle;
    this.scrollLayout = scrollLayout;
    this.selectImage = selectImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes produce no layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only lets the root's layout params match
    // its container. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Setting id before each lookup lets a break report exactly the view that failed. The lookups
    // run in a fixed order from clear_icon to top_bar, so if question_input and top_bar are both
    // missing, question_input is named.
    missingId: {
      id = R.id.clear_icon;
      NightImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.issue;
      NightTextView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.question_count;
      NightTextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.question_input;
      NightEditText questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.question_title;
      NightTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NightNestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.select_image;
      RoundedImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is raised after all lookups passed.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clearIcon, issue,
          questionCount, questionInput, questionTitle, scrollLayout, selectImage, topBar);
    }
    // Turns the id left by the break into a name such as package:id/select_image for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
