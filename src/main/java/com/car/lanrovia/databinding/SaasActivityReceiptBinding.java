/*
 * Binds the receipt layout to typed references for its NightLinearLayout root, a RecyclerView, a
 * TitleBar and a TitleSelectLayout. inflate builds the tree, and bind looks up the three children
 * by id. bind returns them in a holder only when all are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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
import com.car.lanrovia.saas.view.TitleSelectLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TitleSelectLayout titleSelectBar;

  private SaasActivityReceiptBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TitleSelectLayout titleSelectBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleSelectBar = titleSelectBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens by hand below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The three ids are checked in the order recycler_view, title_bar, title_select_bar. If both
    // recycler_view and title_select_bar are missing, only recycler_view is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_select_bar;
      TitleSelectLayout titleSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectBar == null) {
        break missingId;
      }

      return new SaasActivityReceiptBinding((NightLinearLayout) rootView, recyclerView, titleBar,
          titleSelectBar);
    }
    // getResourceName expands the id into its package:type/entry form, so the message ends in, for
    // example, id/title_select_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
