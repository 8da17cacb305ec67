/*
 * View binding for the dialog_car_confirm layout, whose root is a ConstraintLayout. bind looks up
 * twelve children by id: a line view, three NightImageViews and eight NightTextViews. Each is
 * stored in a final field named after the camel-cased id, so loadingIcon_car_year becomes
 * loadingIconCarYear. bind checks every lookup in turn and throws NullPointerException naming the
 * first id it cannot find. Only a layout that contains all twelve children ever yields a binding.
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

public final class DialogCarConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView carPlatformName;

  @NonNull
  public final NightTextView carPlatformNameText;

  @NonNull
  public final NightTextView carVin;

  @NonNull
  public final NightTextView carVinText;

  @NonNull
  public final View line;

  @NonNull
  public final NightImageView loadingIconCarName;

  @NonNull
  public final NightImageView loadingIconCarYear;

  @NonNull
  public final NightImageView loadingIconVin;

  @NonNull
  public final NightTextView sure;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final NightTextView yearOfProduction;

  @NonNull
  public final NightTextView yearOfProductionText;

  /**
   * Private, so instances come only from bind, which passes each child already checked as
   * non-null.
   */
  private DialogCarConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView carPlatformName, @NonNull NightTextView carPlatformNameText,
      @NonNull NightTextView carVin, @NonNull NightTextView carVinText, @NonNull View line,
      @NonNull NightImageView loadingIconCarName, @NonNull NightImageView loadingIconCarYear,
      @NonNull NightImageView loadingIconVin, @NonNull NightTextView sure,
      @NonNull NightTextView title, @NonNull NightTextView yearOfProduction,
      @NonNull NightTextView yearOfProductionText) {
    this.rootView = rootView;
    this.carPlatformName = carPlatformName;
    this.carPlatformNameText = carPlatformNameText;
    this.carVin = carVin;
    this.carVinText = carVinText;
    this.line = line;
    this.loadingIconCarName = loadingIconCarName;
    this.loadingIconCarYear = loadingIconCarYear;
    this.loadingIconVin = loadingIconVin;
    this.sure = sure;
    this.title = title;
    this.yearOfProduction = yearOfProduction;
    this.yearOfProductionText = yearOfProductionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the parent only supplies
    // layout parameters; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_car_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, carPlatformName first and yearOfProductionText last. Each id
    // is written before its search, so the id left on a break is the first one missing, for
    // example R.id.line when the first four were found.
    missingId: {
      id = R.id.carPlatformName;
      NightTextView carPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (carPlatformName == null) {
        break missingId;
      }

      id = R.id.carPlatformNameText;
      NightTextView carPlatformNameText = ViewBindings.findChildViewById(rootView, id);
      if (carPlatformNameText == null) {
        break missingId;
      }

      id = R.id.carVin;
      NightTextView carVin = ViewBindings.findChildViewById(rootView, id);
      if (carVin == null) {
        break missingId;
      }

      id = R.id.carVinText;
      NightTextView carVinText = ViewBindings.findChildViewById(rootView, id);
      if (carVinText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingIcon_car_name;
      NightImageView loadingIconCarName = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconCarName == null) {
        break missingId;
      }

      id = R.id.loadingIcon_car_year;
      NightImageView loadingIconCarYear = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconCarYear == null) {
        break missingId;
      }

      id = R.id.loadingIcon_vin;
      NightImageView loadingIconVin = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconVin == null) {
        break missingId;
      }

      id = R.id.sure;
      NightTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearOfProduction;
      NightTextView yearOfProduction = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProduction == null) {
        break missingId;
      }

      id = R.id.yearOfProductionText;
      NightTextView yearOfProductionText = ViewBindings.findChildViewById(rootView, id);
      if (yearOfProductionText == null) {
        break missingId;
      }

      // The root is cast here, after every child lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all twelve children have been found.
      return new DialogCarConfirmBinding((ConstraintLayout) rootView, carPlatformName,
          carPlatformNameText, carVin, carVinText, line, loadingIconCarName, loadingIconCarYear,
          loadingIconVin, sure, title, yearOfProduction, yearOfProductionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
