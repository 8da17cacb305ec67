/*
 * Holds typed references to the views of one dialog layout, each found once by ID so callers never
 * search the tree again. Either inflate overload builds the view tree and passes its root to bind;
 * bind can also be called directly on a root that already exists. bind resolves twenty child views
 * in a fixed order and hands them to the private constructor. The resulting object never changes:
 * each field is final and set once, and getRoot returns the same root that bind received.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

/**
 * The constructor is private, so every instance comes from bind and has therefore passed each of
 * its null checks.
 */
public final class DialogPublicTestTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its ConstraintLayout type is enforced by the cast in
   * bind, not here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final NightTextView check;

  @NonNull
  public final NightImageView fifthIcon;

  @NonNull
  public final NightTextView fifthText;

  @NonNull
  public final NightImageView firstIcon;

  @NonNull
  public final NightTextView firstText;

  @NonNull
  public final NightImageView forthIcon;

  @NonNull
  public final NightTextView forthText;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final NightTextView next;

  @NonNull
  public final NightTextView publicTips;

  @NonNull
  public final NightImageView secondIcon;

  @NonNull
  public final NightTextView secondText;

  @NonNull
  public final NightImageView sixthIcon;

  @NonNull
  public final NightTextView sixthText;

  @NonNull
  public final NightImageView thirdIcon;

  @NonNull
  public final NightTextView thirdText;

  @NonNull
  public final NightTextView tipsTitle;

  @NonNull
  public final View verticalLine;

  private DialogPublicTestTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull NightTextView cancel,
      @NonNull NightTextView check, @NonNull NightImageView fifthIcon,
      @NonNull NightTextView fifthText, @NonNull NightImageView firstIcon,
      @NonNull NightTextView firstText, @NonNull NightImageView forthIcon,
      @NonNull NightTextView forthText, @NonNull View horizontalLine, @NonNull NightTextView next,
      @NonNull NightTextView publicTips, @NonNull NightImageView secondIcon,
      @NonNull NightTextView secondText, @NonNull NightImageView sixthIcon,
      @NonNull NightTextView sixthText, @NonNull NightImageView thirdIcon,
      @NonNull NightTextView thirdText, @NonNull NightTextView tipsTitle,
      @NonNull View verticalLine) {
    // Arguments are positional and several share a type, so a swapped pair in the call from bind
    // would still compile but bind the wrong views.
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.check = check;
    this.fifthIcon = fifthIcon;
    this.fifthText = fifthText;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.forthIcon = forthIcon;
    this.forthText = forthText;
    this.horizontalLine = horizontalLine;
    this.next = next;
    this.publicTips = publicTips;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.sixthIcon = sixthIcon;
    this.sixthText = sixthText;
    this.thirdIcon = thirdIcon;
    this.thirdText = thirdText;
    this.tipsTitle = tipsTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have no container to build layout params from,
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent generate layout params for the root,
    // while the call still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_public_test_tips, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPublicTestTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the message after the block reports.
    int id;
    // Labeled block: any failed lookup breaks out and skips the constructor, so only a run where
    // all lookups succeed reaches the return.
    missingId: {
      id = R.id.background;
      // The result type comes from the assignment target, so a view found under this ID but of
      // another class throws ClassCastException rather than taking the null path.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check;
      NightTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      NightImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      NightTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      NightImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_text;
      NightTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.forth_icon;
      NightImageView forthIcon = ViewBindings.findChildViewById(rootView, id);
      if (forthIcon == null) {
        break missingId;
      }

      id = R.id.forth_text;
      NightTextView forthText = ViewBindings.findChildViewById(rootView, id);
      if (forthText == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.next;
      NightTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.public_tips;
      NightTextView publicTips = ViewBindings.findChildViewById(rootView, id);
      if (publicTips == null) {
        break missingId;
      }

      id = R.id.second_icon;
      NightImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_text;
      NightTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      NightImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      NightTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.third_icon;
      NightImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_text;
      NightTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tips_title;
      NightTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogPublicTestTipsBinding((ConstraintLayout) rootView, background, cancel,
          check, fifthIcon, fifthText, firstIcon, firstText, forthIcon, forthText, horizontalLine,
          next, publicTips, secondIcon, secondText, sixthIcon, sixthText, thirdIcon, thirdText,
          tipsTitle, verticalLine);
    }
    // Example: if background and cancel are found but check is not, id still holds the check ID,
    // so the message ends with that resource's name in package:type/entry form and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
