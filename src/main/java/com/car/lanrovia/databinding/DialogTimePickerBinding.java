/*
 * Binds a date-picking dialog layout: a LinearLayout root containing cancel and confirm text
 * views, a DatePicker and a title. inflate creates the views from a fixed layout resource,
 * attaches them only on request, and hands the root to bind. bind looks up the four children in
 * turn and throws NullPointerException with the resource name of the first one missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaTextView;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final TextView title;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView cancel,
      @NonNull DatePicker datepicker, @NonNull AlphaTextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datepicker = datepicker;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches; parent, if given, only shapes the layout
    // params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(2131493123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the ID just
    // tried, which the code after the block reports.
    missingId: {
      id = 2131296569;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131296812;
      DatePicker datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = 2131298496;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // title uses a constant from the imported R class, while the other three use literal IDs;
      // each is just an int passed to the same lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new DialogTimePickerBinding((LinearLayout) rootView, cancel, datepicker, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
