/*
 * Binds the dialog_project_come_from_sort layout: a ConstraintLayout root whose children are three
 * NightTextViews, an inner ConstraintLayout, and three plain views. inflate creates the tree and
 * passes its root to bind. bind looks up seven ids in order and throws for the first one that is
 * absent. The parent field is not looked up at all; it is the root itself.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogProjectComeFromSortBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. It is the same object as the public parent field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final NightTextView defaultText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightTextView hotText;

  @NonNull
  public final View line;

  @NonNull
  public final NightTextView newText;

  /**
   * Same object as rootView. bind fills both from the one view it receives, so binding.parent ==
   * binding.getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Private, so every instance comes from bind with all children already checked for null.
   */
  private DialogProjectComeFromSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightTextView hotText, @NonNull View line,
      @NonNull NightTextView newText, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.hotText = hotText;
    this.line = line;
    this.newText = newText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectComeFromSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent here is the container argument and is unrelated to the parent field. When
   * attachToParent is true it must be non-null for addView.
   */
  @NonNull
  public static DialogProjectComeFromSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the container, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.dialog_project_come_from_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not check which layout rootView came from. Any root that holds these seven ids and
   * is a ConstraintLayout binds successfully. The error names the first missing id in field order.
   */
  @NonNull
  public static DialogProjectComeFromSortBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.background;
      // null here means no descendant of rootView has this id.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.defaultText;
      NightTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      // This inner ConstraintLayout is a child found by id, distinct from the root that is cast
      // below.
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.hotText;
      NightTextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newText;
      NightTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      // The parent field needs no lookup and so never triggers the missing-id error. A root of the
      // wrong type fails here with ClassCastException instead.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogProjectComeFromSortBinding((ConstraintLayout) rootView, background,
          bottomBackground, defaultText, dialogLayout, hotText, line, newText, parent);
    }
    // Expands the id left in id by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
