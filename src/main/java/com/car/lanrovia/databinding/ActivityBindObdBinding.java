/*
 * Binds the activity_bind_obd layout, rooted in a ConstraintLayout, to fifteen child views found
 * by id. inflate turns the layout into a view tree and passes its root to bind. bind fetches the
 * children in a fixed order and builds the object only when all are found; otherwise it throws,
 * naming the first absent id. getRoot hands back the ConstraintLayout at the top of the tree, and
 * the public fields give direct access to the children.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityBindObdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView bind;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * other background fields and topLine.
   */
  @NonNull
  public final View bindBackground;

  /**
   * A nested ConstraintLayout found by id; it is a different object from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout companyInputLayout;

  @NonNull
  public final View inputBackground;

  @NonNull
  public final NightImageView inputClear;

  @NonNull
  public final NightEditText inputEdit;

  @NonNull
  public final NightEditText nameInput;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightImageView scanIcon;

  @NonNull
  public final View selectBackground;

  @NonNull
  public final NightImageView selectIcon;

  @NonNull
  public final NightTextView selectTip;

  @NonNull
  public final View serviceBackground;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final View topLine;

  /**
   * Stores the sixteen references as given. The parameter order must match the call in bind:
   * several arguments share the View or NightImageView type, so swapping two of them would still
   * compile.
   */
  private ActivityBindObdBinding(@NonNull ConstraintLayout rootView, @NonNull NightTextView bind,
      @NonNull View bindBackground, @NonNull ConstraintLayout companyInputLayout,
      @NonNull View inputBackground, @NonNull NightImageView inputClear,
      @NonNull NightEditText inputEdit, @NonNull NightEditText nameInput,
      @NonNull NightRecyclerView recyclerView, @NonNull NightImageView scanIcon,
      @NonNull View selectBackground, @NonNull NightImageView selectIcon,
      @NonNull NightTextView selectTip, @NonNull View serviceBackground,
      @NonNull TitleBar topBar, @NonNull View topLine) {
    this.rootView = rootView;
    this.bind = bind;
    this.bindBackground = bindBackground;
    this.companyInputLayout = companyInputLayout;
    this.inputBackground = inputBackground;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.nameInput = nameInput;
    this.recyclerView = recyclerView;
    this.scanIcon = scanIcon;
    this.selectBackground = selectBackground;
    this.selectIcon = selectIcon;
    this.selectTip = selectTip;
    this.serviceBackground = serviceBackground;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the layout root; a given parent only
    // shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.activity_bind_obd, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names are camelCase while most ids are snake_case, e.g. bindBackground comes from
   * R.id.bind_background, so renaming an id in the layout means changing the matching constant
   * here.
   */
  @NonNull
  public static ActivityBindObdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If the layout lacked select_tip, the lookups from bind through select_icon succeed, id is
    // set to R.id.select_tip, and the null check breaks out; the message names select_tip, and
    // service_background, top_bar and top_line are not checked.
    missingId: {
      id = R.id.bind;
      NightTextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.bind_background;
      View bindBackground = ViewBindings.findChildViewById(rootView, id);
      if (bindBackground == null) {
        break missingId;
      }

      id = R.id.company_input_layout;
      ConstraintLayout companyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInputLayout == null) {
        break missingId;
      }

      id = R.id.input_background;
      View inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.input_clear;
      NightImageView inputClear = ViewBindings.findChildViewById(rootView, id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.input_edit;
      NightEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.name_input;
      NightEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      NightImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.select_background;
      View selectBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_tip;
      NightTextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.service_background;
      View serviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (serviceBackground == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; another type fails with
      // ClassCastException before any object is built.
      return new ActivityBindObdBinding((ConstraintLayout) rootView, bind, bindBackground,
          companyInputLayout, inputBackground, inputClear, inputEdit, nameInput, recyclerView,
          scanIcon, selectBackground, selectIcon, selectTip, serviceBackground, topBar, topLine);
    }
    // Reached only through a break, because the block ends in a return, so id always holds the id
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
