/*
 * Exposes the views of the saas_activity_construction_task layout as typed fields: three
 * CustomWorkshopItemViews, a RecyclerView and a TitleBar. The inflate overloads create the
 * hierarchy and delegate to bind, which resolves every child by id and builds the instance only
 * once all five are present. Because the constructor is private, bind is the only way to obtain an
 * instance.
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

public final class SaasActivityConstructionTaskBinding implements ViewBinding {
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

  private SaasActivityConstructionTaskBinding(@NonNull NightLinearLayout rootView,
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
  public static SaasActivityConstructionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityConstructionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is left to the addView call below.
    // That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.saas_activity_construction_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityConstructionTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups follow the alphabetical order of the ids: finish, recycler, sent, title, unsend.
    // The first null result breaks out with id still set to it. For example, if sent_item and
    // unsend_item are both absent, the exception names sent_item only.
    missingId: {
      id = R.id.finish_item;
      // The returned view is typed by the assignment, so a child with this id but another class
      // throws ClassCastException rather than counting as missing.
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

      // This runs only after all five lookups succeed; a root that is not a NightLinearLayout
      // throws ClassCastException here.
      return new SaasActivityConstructionTaskBinding((NightLinearLayout) rootView, finishItem,
          recyclerView, sentItem, titleBar, unsendItem);
    }
    // The id is converted to its full resource name so the message can be read without a resource
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
