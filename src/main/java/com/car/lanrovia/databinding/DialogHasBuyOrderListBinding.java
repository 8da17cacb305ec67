/*
 * Binds a ConstraintLayout root with a cancel TextView, a nested dialogLayout and a RecyclerView.
 * inflate reads the layout and hands its root to bind, which finds the three children by ID in
 * that order and builds the binding only if all exist. The first absent child ends bind with a
 * NullPointerException naming its ID. The RecyclerView is exposed as found, and nothing here sets
 * its adapter or layout manager.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHasBuyOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final RecyclerView recyclerviewShop;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private DialogHasBuyOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout dialogLayout, @NonNull RecyclerView recyclerviewShop) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogLayout = dialogLayout;
    this.recyclerviewShop = recyclerviewShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHasBuyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHasBuyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though attaching is deferred to the next line.
    View root = inflater.inflate(2131493087, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHasBuyOrderListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = 2131296569;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131296846;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = 2131298126;
      RecyclerView recyclerviewShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogHasBuyOrderListBinding((ConstraintLayout) rootView, cancel, dialogLayout,
          recyclerviewShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
