/*
 * Exposes the views of the saas_activity_choose_car_information layout as typed fields: two
 * NightTextViews, a NightRecyclerView and a TitleBar, all under a NightLinearLayout root. inflate
 * always finishes in bind, which looks up every child once and either returns a fully populated
 * instance or throws. No field is ever null after construction.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityChooseCarInformationBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView carModelData;

  @NonNull
  public final NightRecyclerView recyclerViewFirst;

  @NonNull
  public final NightTextView statusNoDataText;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityChooseCarInformationBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView carModelData, @NonNull NightRecyclerView recyclerViewFirst,
      @NonNull NightTextView statusNoDataText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.carModelData = carModelData;
    this.recyclerViewFirst = recyclerViewFirst;
    this.statusNoDataText = statusNoDataText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityChooseCarInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityChooseCarInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it, and it dereferences parent, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_choose_car_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityChooseCarInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order written, and each lookup first stores its id. The
    // exception therefore reports only the earliest missing one: with car_model_data and title_bar
    // both absent, only car_model_data is named.
    missingId: {
      id = R.id.car_model_data;
      // findChildViewById returns the generic type requested, so a child that has this id but a
      // different class fails with ClassCastException here instead of being treated as missing.
      NightTextView carModelData = ViewBindings.findChildViewById(rootView, id);
      if (carModelData == null) {
        break missingId;
      }

      id = R.id.recycler_view_first;
      NightRecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = R.id.status_no_data_text;
      NightTextView statusNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (statusNoDataText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a NightLinearLayout.
      return new SaasActivityChooseCarInformationBinding((NightLinearLayout) rootView, carModelData,
          recyclerViewFirst, statusNoDataText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
