/*
 * Gives typed access to a countdown dialog layout: a ConstraintLayout root holding an inner
 * dialogLayout, title and content text views, three numbered time text views and a timeText view.
 * The inflate overloads build the views from a fixed layout resource and always hand the root to
 * bind. bind looks up the seven children in declaration order. It returns a holder only when all
 * of them are present and otherwise throws NullPointerException naming the first missing one.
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

import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogUiModuleCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightTextView time1;

  @NonNull
  public final NightTextView time2;

  @NonNull
  public final NightTextView time3;

  @NonNull
  public final NightTextView timeText;

  @NonNull
  public final NightTextView title;

  private DialogUiModuleCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView content, @NonNull ConstraintLayout dialogLayout,
      @NonNull NightTextView time1, @NonNull NightTextView time2, @NonNull NightTextView time3,
      @NonNull NightTextView timeText, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dialogLayout = dialogLayout;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiModuleCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiModuleCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since false is passed, the inflater never attaches; parent only shapes layout params, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiModuleCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that returned
    // null, which the code after the block reports.
    missingId: {
      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131296858;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The three time views use three consecutive literal IDs, each looked up and checked
      // separately, so any one of them missing stops the bind.
      id = 2131298616;
      NightTextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = 2131298617;
      NightTextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = 2131298618;
      NightTextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = 2131298628;
      NightTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new DialogUiModuleCountDownBinding((ConstraintLayout) rootView, content, dialogLayout,
          time1, time2, time3, timeText, title);
    }
    // The failing int ID becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
