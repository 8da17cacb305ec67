/*
 * Gives typed access to the activity_cash_out layout: a ConstraintLayout root with two
 * ConstraintLayouts, a NightImageView, a plain View, a RecyclerView, a TitleBar and thirteen
 * NightTextViews. inflate builds the tree and delegates to bind. bind checks all eighteen children
 * in a fixed order and stops at the first one it cannot find. It reports that view by resource
 * name instead of producing a binding with a null field. The constructor then stores each view in
 * a final public field, so the object is a read-only map from layout ids to views.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cashOutInfoLayout;

  /**
   * Typed as ConstraintLayout here, so the view with id empty_background must be a
   * ConstraintLayout or bind throws ClassCastException when it looks it up.
   */
  @NonNull
  public final ConstraintLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  /**
   * Declared as plain View, so bind accepts any view class for id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvCashOutOrder;

  /**
   * Bound from id store_management_title; the field name is its camelCase form.
   */
  @NonNull
  public final TitleBar storeManagementTitle;

  @NonNull
  public final NightTextView tvArriveAccount;

  @NonNull
  public final NightTextView tvBrandCardNum;

  @NonNull
  public final NightTextView tvBrandCardNumLabel;

  @NonNull
  public final NightTextView tvCashOutLabel;

  @NonNull
  public final NightTextView tvCashOutNum;

  @NonNull
  public final NightTextView tvCashOutOrder;

  @NonNull
  public final NightTextView tvCashOutTip;

  @NonNull
  public final NightTextView tvCostRate;

  @NonNull
  public final NightTextView tvCostRateNum;

  @NonNull
  public final NightTextView tvServiceCost;

  @NonNull
  public final NightTextView tvServiceCostNum;

  /**
   * Takes eighteen views plus the root, matched by position. Thirteen of them are NightTextView,
   * for example tvCashOutNum, tvCostRateNum and tvServiceCostNum. Moving any two of those in the
   * argument list still compiles but points fields at the wrong text views, so keep this order
   * identical to the call in bind.
   */
  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cashOutInfoLayout, @NonNull ConstraintLayout emptyBackground,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText, @NonNull View line,
      @NonNull RecyclerView rvCashOutOrder, @NonNull TitleBar storeManagementTitle,
      @NonNull NightTextView tvArriveAccount, @NonNull NightTextView tvBrandCardNum,
      @NonNull NightTextView tvBrandCardNumLabel, @NonNull NightTextView tvCashOutLabel,
      @NonNull NightTextView tvCashOutNum, @NonNull NightTextView tvCashOutOrder,
      @NonNull NightTextView tvCashOutTip, @NonNull NightTextView tvCostRate,
      @NonNull NightTextView tvCostRateNum, @NonNull NightTextView tvServiceCost,
      @NonNull NightTextView tvServiceCostNum) {
    this.rootView = rootView;
    this.cashOutInfoLayout = cashOutInfoLayout;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.line = line;
    this.rvCashOutOrder = rvCashOutOrder;
    this.storeManagementTitle = storeManagementTitle;
    this.tvArriveAccount = tvArriveAccount;
    this.tvBrandCardNum = tvBrandCardNum;
    this.tvBrandCardNumLabel = tvBrandCardNumLabel;
    this.tvCashOutLabel = tvCashOutLabel;
    this.tvCashOutNum = tvCashOutNum;
    this.tvCashOutOrder = tvCashOutOrder;
    this.tvCashOutTip = tvCashOutTip;
    this.tvCostRate = tvCostRate;
    this.tvCostRateNum = tvCostRateNum;
    this.tvServiceCost = tvServiceCost;
    this.tvServiceCostNum = tvServiceCostNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment; the root's layout_*
    // attributes therefore get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, not the parent, which is what
    // bind needs. The parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    // Leaving the block by break skips the constructor call, and id names the view that failed. If
    // tvCashOutTip is missing, for example, id stays R.id.tvCashOutTip and the four lookups after
    // it never run.
    missingId: {
      id = R.id.cashOutInfoLayout;
      ConstraintLayout cashOutInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashOutInfoLayout == null) {
        break missingId;
      }

      // The ids are mixed: empty_background, empty_icon, empty_text and store_management_title are
      // snake_case, while the rest match their field names exactly. Each field is the camelCase
      // form of its id.
      id = R.id.empty_background;
      ConstraintLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvCashOutOrder;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but another class throws ClassCastException at this assignment instead of taking the
      // missing-id path.
      RecyclerView rvCashOutOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvCashOutOrder == null) {
        break missingId;
      }

      id = R.id.store_management_title;
      TitleBar storeManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeManagementTitle == null) {
        break missingId;
      }

      // From here on, every lookup targets NightTextView, so each of these ids must belong to a
      // NightTextView in the layout, or binding fails at the first mismatch.
      id = R.id.tvArriveAccount;
      NightTextView tvArriveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccount == null) {
        break missingId;
      }

      id = R.id.tvBrandCardNum;
      NightTextView tvBrandCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCardNum == null) {
        break missingId;
      }

      id = R.id.tvBrandCardNumLabel;
      NightTextView tvBrandCardNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCardNumLabel == null) {
        break missingId;
      }

      id = R.id.tvCashOutLabel;
      NightTextView tvCashOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutLabel == null) {
        break missingId;
      }

      id = R.id.tvCashOutNum;
      NightTextView tvCashOutNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutNum == null) {
        break missingId;
      }

      id = R.id.tvCashOutOrder;
      NightTextView tvCashOutOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutOrder == null) {
        break missingId;
      }

      id = R.id.tvCashOutTip;
      NightTextView tvCashOutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutTip == null) {
        break missingId;
      }

      id = R.id.tvCostRate;
      NightTextView tvCostRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCostRate == null) {
        break missingId;
      }

      id = R.id.tvCostRateNum;
      NightTextView tvCostRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCostRateNum == null) {
        break missingId;
      }

      id = R.id.tvServiceCost;
      NightTextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      id = R.id.tvServiceCostNum;
      NightTextView tvServiceCostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCostNum == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeed. The cast then requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, cashOutInfoLayout,
          emptyBackground, emptyIcon, emptyText, line, rvCashOutOrder, storeManagementTitle,
          tvArriveAccount, tvBrandCardNum, tvBrandCardNumLabel, tvCashOutLabel, tvCashOutNum,
          tvCashOutOrder, tvCashOutTip, tvCostRate, tvCostRateNum, tvServiceCost, tvServiceCostNum);
    }
    // Converts the failing numeric id to its full package:id/name string, for example one ending
    // in id/tvServiceCostNum, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
