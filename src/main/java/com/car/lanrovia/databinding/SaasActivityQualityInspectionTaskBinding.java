/*
 * Binds the quality inspection task layout to typed view references: a NightLinearLayout root with
 * three CustomWorkshopItemView children, a RecyclerView and a TitleBar. Both inflate overloads
 * build the tree from the layout resource and end in bind. bind fetches each child by id in a
 * fixed order and returns a holder whose public fields are set once and never reassigned. The
 * first child that cannot be found stops the lookup with an exception naming its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.view.CustomWorkshopItemView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityQualityInspectionTaskBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final CustomWorkshopItemView finishItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomWorkshopItemView sentItem;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CustomWorkshopItemView unsendItem;

  /**
   * Reached only from bind, so the five child arguments have already been checked against null.
   */
  private SaasActivityQualityInspectionTaskBinding(@NonNull NightLinearLayout rootView,
      @NonNull CustomWorkshopItemView finishItem, @NonNull RecyclerView recyclerView,
      @NonNull CustomWorkshopItemView sentItem, @NonNull TitleBar titleBar,
      @NonNull CustomWorkshopItemView unsendItem) {
    this.rootView = rootView;
    this.finishItem = finishItem;
    this.recyclerView = recyclerView;
    this.sentItem = sentItem;
    this.titleBar = titleBar;
    this.unsendItem = unsendItem;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityQualityInspectionTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which is the only pairing the overload below
    // accepts for a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityQualityInspectionTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still gives the root layout
    // params from parent when one is given. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.saas_activity_quality_inspection_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityQualityInspectionTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order follows the field order, finish_item first and unsend_item last. With
    // finish_item and recycler_view present and sent_item absent, the block is left with id set to
    // the sent_item id.
    missingId: {
      id = R.id.finish_item;
      CustomWorkshopItemView finishItem = ViewBindings.findChildViewById(rootView, id);
      if (finishItem == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sent_item;
      CustomWorkshopItemView sentItem = ViewBindings.findChildViewById(rootView, id);
      if (sentItem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unsend_item;
      CustomWorkshopItemView unsendItem = ViewBindings.findChildViewById(rootView, id);
      if (unsendItem == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a NightLinearLayout.
      return new SaasActivityQualityInspectionTaskBinding((NightLinearLayout) rootView, finishItem,
          recyclerView, sentItem, titleBar, unsendItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
