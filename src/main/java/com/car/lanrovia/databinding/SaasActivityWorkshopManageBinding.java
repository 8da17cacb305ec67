/*
 * Holds typed references to five child views of the saas_activity_workshop_manage layout under a
 * NightLinearLayout root: three CustomWorkshopItemView instances, a RecyclerView and a TitleBar.
 * inflate builds the tree from the layout and passes it to bind. bind looks up every child by id
 * and either returns a full binding or throws, naming the first id it could not find.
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

public final class SaasActivityWorkshopManageBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * finishItem, sentItem and unsendItem share one type, so each is told apart only by the id bind
   * uses for it.
   */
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
   * Arguments arrive in bind's call order. Three share CustomWorkshopItemView, so swapping them
   * would still compile but bind the wrong views.
   */
  private SaasActivityWorkshopManageBinding(@NonNull NightLinearLayout rootView,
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
  public static SaasActivityWorkshopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityWorkshopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params. The addView below
    // attaches the root and then needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_workshop_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityWorkshopManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run finishItem, recyclerView, sentItem, titleBar, unsendItem. If sentItem and
    // unsendItem are both missing, the break after sentItem leaves its id in id, and only that one
    // is reported.
    missingId: {
      id = R.id.finishItem;
      CustomWorkshopItemView finishItem = ViewBindings.findChildViewById(rootView, id);
      if (finishItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sentItem;
      CustomWorkshopItemView sentItem = ViewBindings.findChildViewById(rootView, id);
      if (sentItem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unsendItem;
      CustomWorkshopItemView unsendItem = ViewBindings.findChildViewById(rootView, id);
      if (unsendItem == null) {
        break missingId;
      }

      // The top-level view must be a NightLinearLayout, or this cast throws ClassCastException.
      return new SaasActivityWorkshopManageBinding((NightLinearLayout) rootView, finishItem,
          recyclerView, sentItem, titleBar, unsendItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
