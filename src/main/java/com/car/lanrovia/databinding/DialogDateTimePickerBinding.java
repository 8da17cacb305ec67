/*
 * Binds a LinearLayout root holding a DatePicker and a TimePicker, so callers set or read the date
 * and time through two typed fields. inflate reads the layout and passes its root to bind, which
 * finds both pickers by ID and throws a NullPointerException naming the first one absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final TimePicker timerPicker;

  private DialogDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dataPicker, @NonNull TimePicker timerPicker) {
    this.rootView = rootView;
    this.dataPicker = dataPicker;
    this.timerPicker = timerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root still gets layout params from a non-null parent. The
    // attach, if asked for, follows by hand and needs parent to be non-null.
    View root = inflater.inflate(2131493080, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = 2131296808;
      DatePicker dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = 2131298631;
      TimePicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogDateTimePickerBinding((LinearLayout) rootView, dataPicker, timerPicker);
    }
    // id is the last value assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
