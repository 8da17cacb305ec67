/*
 * Binds the item_cash_out layout, a row made of one image view and six NightTextView children.
 * Every entry point ends in bind. The no-parent inflate overload delegates to the three-argument
 * one, which inflates, attaches when asked, and binds. bind checks the seven children one by one
 * in declaration order and builds the binding only after all of them are found, so a caller
 * holding an instance can use every field without null checks.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCashOutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NightTextView tvCashOutIng;

  @NonNull
  public final NightTextView tvCashOutTips;

  @NonNull
  public final NightTextView tvCostNum;

  @NonNull
  public final NightTextView tvNumber;

  @NonNull
  public final NightTextView tvTime;

  @NonNull
  public final NightTextView tvTitle;

  /**
   * Every argument has already been checked for null by bind, which is the only caller of this
   * private constructor.
   */
  private ItemCashOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull NightTextView tvCashOutIng, @NonNull NightTextView tvCashOutTips,
      @NonNull NightTextView tvCostNum, @NonNull NightTextView tvNumber,
      @NonNull NightTextView tvTime, @NonNull NightTextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCashOutIng = tvCashOutIng;
    this.tvCashOutTips = tvCashOutTips;
    this.tvCostNum = tvCostNum;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it receives addView; with false,
   * parent may be null and is used only for layout parameters during inflation.
   */
  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of these seven lookups decides which id the exception reports. For example, a
    // layout missing both tvNumber and tv_title reports tvNumber, because tvNumber is checked
    // fifth and tv_title last.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCashOutIng;
      NightTextView tvCashOutIng = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutIng == null) {
        break missingId;
      }

      id = R.id.tvCashOutTips;
      NightTextView tvCashOutTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutTips == null) {
        break missingId;
      }

      id = R.id.tv_cost_num;
      NightTextView tvCostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCostNum == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      NightTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type gets
      // through all seven lookups and then throws ClassCastException.
      return new ItemCashOutBinding((ConstraintLayout) rootView, ivRight, tvCashOutIng,
          tvCashOutTips, tvCostNum, tvNumber, tvTime, tvTitle);
    }
    // The message is built from getResourceName on the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
