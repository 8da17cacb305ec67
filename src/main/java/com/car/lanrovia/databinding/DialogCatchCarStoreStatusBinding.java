/*
 * Gives typed access to the views of the dialog_catch_car_store_status layout: two background
 * views, a default text, a line, five arrive-status texts and two ConstraintLayout containers.
 * Each inflate overload funnels into bind, which looks up ten child views by id in a fixed order
 * and casts the root. The results go through the private constructor, so all twelve fields are
 * final and non-null. The exception from bind reports only the first missing view.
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

public final class DialogCatchCarStoreStatusBinding implements ViewBinding {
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
  public final View line;

  /**
   * Not looked up by id: bind assigns the cast root itself, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * The five status fields are declared and searched in alphabetical order of their names (Five,
   * Four, One, Three, Two), not in numeric order.
   */
  @NonNull
  public final NightTextView tvArriveStatusFive;

  @NonNull
  public final NightTextView tvArriveStatusFour;

  @NonNull
  public final NightTextView tvArriveStatusOne;

  @NonNull
  public final NightTextView tvArriveStatusThree;

  @NonNull
  public final NightTextView tvArriveStatusTwo;

  private DialogCatchCarStoreStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull View line, @NonNull ConstraintLayout parent,
      @NonNull NightTextView tvArriveStatusFive, @NonNull NightTextView tvArriveStatusFour,
      @NonNull NightTextView tvArriveStatusOne, @NonNull NightTextView tvArriveStatusThree,
      @NonNull NightTextView tvArriveStatusTwo) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.line = line;
    this.parent = parent;
    this.tvArriveStatusFive = tvArriveStatusFive;
    this.tvArriveStatusFour = tvArriveStatusFour;
    this.tvArriveStatusOne = tvArriveStatusOne;
    this.tvArriveStatusThree = tvArriveStatusThree;
    this.tvArriveStatusTwo = tvArriveStatusTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatchCarStoreStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The root therefore carries no
    // parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatchCarStoreStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so addView below is the only place the root is attached. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_catch_car_store_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatchCarStoreStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because of the search order, if tv_arrive_status_one and tv_arrive_status_two are both
    // missing, the exception names tv_arrive_status_one. It is reached first, after Five and Four
    // succeed.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.defaultText;
      NightTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a ConstraintLayout, but
      // passes the first five lookups, throws ClassCastException before any tv_arrive_status view
      // is searched.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_arrive_status_five;
      NightTextView tvArriveStatusFive = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStatusFive == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status_four;
      NightTextView tvArriveStatusFour = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStatusFour == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status_one;
      NightTextView tvArriveStatusOne = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status_three;
      NightTextView tvArriveStatusThree = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStatusThree == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status_two;
      NightTextView tvArriveStatusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStatusTwo == null) {
        break missingId;
      }

      return new DialogCatchCarStoreStatusBinding((ConstraintLayout) rootView, background,
          bottomBackground, defaultText, dialogLayout, line, parent, tvArriveStatusFive,
          tvArriveStatusFour, tvArriveStatusOne, tvArriveStatusThree, tvArriveStatusTwo);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
