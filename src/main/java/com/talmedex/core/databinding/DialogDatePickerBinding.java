/*
 * Holds typed references to the date picker dialog's views so callers can reach them without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or by calling bind on a root inflated elsewhere. bind finds the five child views
 * in a fixed order and builds the binding through the private constructor. The binding keeps no
 * other state, and each public field is set once and is non-null.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.core.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView cancel,
      @NonNull DatePicker datepicker, @NonNull AlphaTextView sure, @NonNull TimePicker timePicker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datepicker = datepicker;
    this.sure = sure;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // detached; because attaching is done separately below, a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.cancel;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.datepicker;
      DatePicker datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.sure;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new DialogDatePickerBinding((LinearLayout) rootView, cancel, datepicker, sure,
          timePicker, title);
    }
    // For example, if cancel is found but datepicker is not, id is R.id.datepicker, and the
    // message ends with its full resource name in the form package:id/datepicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
