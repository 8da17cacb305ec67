/*
 * Wraps the purchase popup's inflated view tree and keeps its four child views as fields, so
 * callers reach them without further lookups. Both inflate overloads end in bind. bind looks up
 * background, bg_buy_year, bg_buy_single and cancel under the root, in that order, and builds the
 * binding only when all four exist. A missing view stops the lookup and raises a
 * NullPointerException that names it. The root must be a ConstraintLayout, because bind casts it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

/**
 * Binding of pop_buy_order, the purchase popup of DialogUtils.showBuyPopup: the dimmed background,
 * the yearly and the single purchase buttons and cancel.
 */
public final class PopBuyOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which callers use to place the popup's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bgBuyYear;

  @NonNull
  public final TextView bgBuySingle;

  @NonNull
  public final View cancel;

  private PopBuyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bgBuyYear, @NonNull TextView bgBuySingle, @NonNull View cancel) {
    this.rootView = rootView;
    this.background = background;
    this.bgBuyYear = bgBuyYear;
    this.bgBuySingle = bgBuySingle;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_width and layout_height resolve against it.
    // Attaching happens in the addView below, so both inflate paths return the same bound tree.
    View root = inflater.inflate(R.layout.pop_buy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBuyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        // The break skips the return, and id still holds the id just looked up, so the exception
        // names the first view that was missing.
        break missingId;
      }

      id = R.id.bg_buy_year;
      View bgBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (bgBuyYear == null) {
        break missingId;
      }

      id = R.id.bg_buy_single;
      TextView bgBuySingle = ViewBindings.findChildViewById(rootView, id);
      if (bgBuySingle == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new PopBuyOrderBinding((ConstraintLayout) rootView, background, bgBuyYear,
          bgBuySingle, cancel);
    }
    // getResourceName returns package:type/entry. For example, a missing bg_buy_year gives
    // "Missing required view with ID: …:id/bg_buy_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
