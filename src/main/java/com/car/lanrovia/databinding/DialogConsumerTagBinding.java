/*
 * Binds the consumer-tag dialog layout, exposing five option text views, background views, a
 * divider line and two ConstraintLayout containers as typed fields. Both inflate overloads inflate
 * R.layout.dialog_consumer_tag and delegate to bind. bind finds nine children by ID in a fixed
 * order and builds the binding only when all of them are present. It reuses the root view as the
 * parent field, so parent and getRoot refer to the same object.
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

public final class DialogConsumerTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared alphabetically by name, not in layout order, and the constructor and the
   * call in bind follow the same sequence.
   */
  @NonNull
  public final NightTextView appointmentConsumer;

  /**
   * background, bottomBackground and line are typed as plain View, so only View methods apply
   * unless the caller casts them.
   */
  @NonNull
  public final View background;

  @NonNull
  public final NightTextView bindCar;

  @NonNull
  public final NightTextView bindPhone;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final NightTextView defaultText;

  /**
   * Found by ID as a descendant, so it is a separate object from the root held in parent and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightTextView followOfficialAccount;

  @NonNull
  public final View line;

  /**
   * The same reference as rootView, assigned from the cast root in bind, so there are two handles
   * to one view.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Eleven parameters, including five NightTextViews and three Views. The order must match the
   * call in bind, because swapping two of the same type compiles and binds the wrong view without
   * any error.
   */
  private DialogConsumerTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView appointmentConsumer, @NonNull View background,
      @NonNull NightTextView bindCar, @NonNull NightTextView bindPhone,
      @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightTextView followOfficialAccount,
      @NonNull View line, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.appointmentConsumer = appointmentConsumer;
    this.background = background;
    this.bindCar = bindCar;
    this.bindPhone = bindPhone;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.followOfficialAccount = followOfficialAccount;
    this.line = line;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_consumer_tag, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical order of the Java names. With bindPhone and line both missing, the
   * message names bindPhone, because it is checked first and the block exits at once.
   */
  @NonNull
  public static DialogConsumerTagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appointmentConsumer;
      NightTextView appointmentConsumer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConsumer == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bindCar;
      NightTextView bindCar = ViewBindings.findChildViewById(rootView, id);
      if (bindCar == null) {
        break missingId;
      }

      id = R.id.bindPhone;
      NightTextView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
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

      id = R.id.followOfficialAccount;
      NightTextView followOfficialAccount = ViewBindings.findChildViewById(rootView, id);
      if (followOfficialAccount == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Not looked up by ID: findChildViewById searches the root's descendants, not the root
      // itself, so the root is cast and reused directly.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The second cast of the same root; a root of another type would already have thrown
      // ClassCastException on the line above.
      return new DialogConsumerTagBinding((ConstraintLayout) rootView, appointmentConsumer,
          background, bindCar, bindPhone, bottomBackground, defaultText, dialogLayout,
          followOfficialAccount, line, parent);
    }
    // Converts the failing ID into its resource name so the message reads like
    // id/followOfficialAccount rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
