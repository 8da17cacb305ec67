/*
 * Binds the item_mine_store_book layout, a ConstraintLayout holding a LinearLayout and a
 * NightTextView, to typed fields. inflate builds the tree and calls bind, which looks up both
 * children by ID and throws naming the first missing one. A returned binding therefore always has
 * both views.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemMineStoreBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMineStore;

  @NonNull
  public final NightTextView name;

  private ItemMineStoreBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMineStore, @NonNull NightTextView name) {
    this.rootView = rootView;
    this.llMineStore = llMineStore;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineStoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineStoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching happens below when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_store_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineStoreBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_mine_store;
      LinearLayout llMineStore = ViewBindings.findChildViewById(rootView, id);
      if (llMineStore == null) {
        break missingId;
      }

      // The text view's ID is simply name, so the resource name in an error for it is the name ID.
      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new ItemMineStoreBookBinding((ConstraintLayout) rootView, llMineStore, name);
    }
    // Converts the failed ID to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
