/*
 * Binds the consumer-frequency dialog layout, exposing its three option text views, default text,
 * background views, divider line and two ConstraintLayout containers. The inflate overloads create
 * the tree from R.layout.dialog_consumer_frequency and hand it to bind. bind looks up eight
 * children by ID and throws a NullPointerException naming the first absent one. The parent field
 * is the root layout itself, not a looked-up child, so parent and getRoot return the same object.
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

public final class DialogConsumerFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility, background and click listeners
   * are available without a cast; the same holds for bottomBackground and line.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final NightTextView defaultText;

  /**
   * A ConstraintLayout nested inside the root and found by ID, distinct from the root object that
   * parent holds.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightTextView firstConsumer;

  @NonNull
  public final View line;

  @NonNull
  public final NightTextView maybeConsumer;

  @NonNull
  public final NightTextView oldConsumer;

  /**
   * The same object as rootView, so changes made through parent, such as visibility or padding,
   * also affect getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Receives the root twice, once as rootView and once as parent. Both arguments must be the same
   * view for the two accessors to agree.
   */
  private DialogConsumerFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightTextView firstConsumer,
      @NonNull View line, @NonNull NightTextView maybeConsumer, @NonNull NightTextView oldConsumer,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.firstConsumer = firstConsumer;
    this.line = line;
    this.maybeConsumer = maybeConsumer;
    this.oldConsumer = oldConsumer;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumerFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with false the inflater returns the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_consumer_frequency, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported. If firstConsumer and oldConsumer are both absent, the
   * message names firstConsumer, because it is checked earlier.
   */
  @NonNull
  public static DialogConsumerFrequencyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.default_text;
      NightTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // This ID and the next three are written in camelCase in the layout, unlike the snake_case
      // IDs above, so R.id uses the names exactly as written.
      id = R.id.firstConsumer;
      NightTextView firstConsumer = ViewBindings.findChildViewById(rootView, id);
      if (firstConsumer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.maybeConsumer;
      NightTextView maybeConsumer = ViewBindings.findChildViewById(rootView, id);
      if (maybeConsumer == null) {
        break missingId;
      }

      id = R.id.oldConsumer;
      NightTextView oldConsumer = ViewBindings.findChildViewById(rootView, id);
      if (oldConsumer == null) {
        break missingId;
      }

      // The root is cast rather than looked up: findChildViewById searches only below the root, so
      // the root's own view would not be found among its children.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogConsumerFrequencyBinding((ConstraintLayout) rootView, background,
          bottomBackground, defaultText, dialogLayout, firstConsumer, line, maybeConsumer,
          oldConsumer, parent);
    }
    // Runs only after a break, using the last ID assigned. getResourceName produces a name ending
    // in id/ plus that ID, such as id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
