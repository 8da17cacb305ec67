/*
 * Maps the activity_choose_chassis_code layout to typed fields for its model text, search box,
 * result list, search container, no-data text and title bar. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and delegate to bind. bind resolves the six
 * children and builds the instance, and getRoot returns that same root. bind throws if any ID is
 * absent from the hierarchy.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Immutable holder whose private constructor is reached only through bind, after all six lookups
 * have succeeded.
 */
public final class ActivityChooseChassisCodeBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView carModelData;

  @NonNull
  public final NightEditText editTextSearch;

  @NonNull
  public final NightRecyclerView recyclerViewFirst;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final NightTextView statusNoDataText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Both carModelData and statusNoDataText are NightTextView parameters, so their argument order
   * in bind decides which text view each field refers to.
   */
  private ActivityChooseChassisCodeBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView carModelData, @NonNull NightEditText editTextSearch,
      @NonNull NightRecyclerView recyclerViewFirst, @NonNull NightAlphaLinearLayout searchLayout,
      @NonNull NightTextView statusNoDataText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.carModelData = carModelData;
    this.editTextSearch = editTextSearch;
    this.recyclerViewFirst = recyclerViewFirst;
    this.searchLayout = searchLayout;
    this.statusNoDataText = statusNoDataText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseChassisCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseChassisCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned and handed to
    // bind. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_chassis_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseChassisCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.carModelData;
      NightTextView carModelData = ViewBindings.findChildViewById(rootView, id);
      if (carModelData == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewFirst;
      NightRecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusNoDataText;
      NightTextView statusNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (statusNoDataText == null) {
        break missingId;
      }

      // The layout ID is title_bar while the field is titleBar; renaming the ID in the layout
      // requires changing this lookup.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityChooseChassisCodeBinding((NightLinearLayout) rootView, carModelData,
          editTextSearch, recyclerViewFirst, searchLayout, statusNoDataText, titleBar);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
