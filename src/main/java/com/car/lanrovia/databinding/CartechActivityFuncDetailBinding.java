/*
 * Binds the views of the cartech_activity_func_detail layout to thirty-two typed final fields,
 * held under a NightLinearLayout root. Both inflate methods create the tree and pass it to bind,
 * which can also be used on a tree inflated elsewhere. bind looks up each child in a fixed order
 * and stops at the first one missing. In that case it throws a NullPointerException carrying that
 * id's resource name, so no partly filled binding ever exists. Callers read the public fields and
 * getRoot; nothing here changes after construction.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * that was present when the binding was made.
 */
public final class CartechActivityFuncDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NightLinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView add;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NightTextView carState;

  @NonNull
  public final NightTextView carStateTitle;

  @NonNull
  public final NightTextView carSummary;

  @NonNull
  public final NightLinearLayout carSummaryLayout;

  /**
   * Declared as plain View, so bind's lookup for this id cannot fail on class. Any view carrying
   * the id is accepted.
   */
  @NonNull
  public final View detailLine;

  @NonNull
  public final NightTextView detailText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBar funcDetailTitle;

  /**
   * Typed as RadioGroup: if the view with this id in the layout is of another class, the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup funcLayout;

  @NonNull
  public final NightLinearLayout funcSelectLayout;

  /**
   * This and ivBottomRight are plain View fields, so callers get only View methods without a cast
   * of their own.
   */
  @NonNull
  public final View ivBottomLeft;

  @NonNull
  public final View ivBottomRight;

  /**
   * The assignment in bind casts to ImageView, so the layout's view for this id must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivHuaBuy;

  @NonNull
  public final ConstraintLayout layoutShop;

  /**
   * Typed as ScrollView, so bind requires the view with this id to be a ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView programBackground;

  @NonNull
  public final View programLine;

  @NonNull
  public final NightTextView programText;

  @NonNull
  public final NightTextView readCar;

  @NonNull
  public final NightLinearLayout summaryLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final NightTextView tip;

  @NonNull
  public final NightLinearLayout tipLayout;

  @NonNull
  public final NightTextView title;

  /**
   * The five tv fields are plain TextView, so bind's casts need only a TextView or a subclass for
   * each of their ids.
   */
  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvMoneyYear;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvRightYear;

  /**
   * Another View-typed field, accepted whatever class the layout uses for this id.
   */
  @NonNull
  public final View viewGuideLine;

  @NonNull
  public final ImageView warning;

  /**
   * Assigns the thirty-two views in bind's order with no checks. Adding a view means adding a
   * field, a parameter here, a lookup in bind and an argument in its final call, all in matching
   * order.
   */
  private CartechActivityFuncDetailBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView add, @NonNull LinearLayout bottomLayout,
      @NonNull NightTextView carState, @NonNull NightTextView carStateTitle,
      @NonNull NightTextView carSummary, @NonNull NightLinearLayout carSummaryLayout,
      @NonNull View detailLine, @NonNull NightTextView detailText,
      @NonNull FrameLayout frameLayout, @NonNull TitleBar funcDetailTitle,
      @NonNull RadioGroup funcLayout, @NonNull NightLinearLayout funcSelectLayout,
      @NonNull View ivBottomLeft, @NonNull View ivBottomRight, @NonNull ImageView ivHuaBuy,
      @NonNull ConstraintLayout layoutShop, @NonNull ScrollView programBackground,
      @NonNull View programLine, @NonNull NightTextView programText,
      @NonNull NightTextView readCar, @NonNull NightLinearLayout summaryLayout,
      @NonNull ConstraintLayout tabLayout, @NonNull NightTextView tip,
      @NonNull NightLinearLayout tipLayout, @NonNull NightTextView title,
      @NonNull TextView tvHasBuy, @NonNull TextView tvIcon, @NonNull TextView tvMoneyYear,
      @NonNull TextView tvRightBottom, @NonNull TextView tvRightYear, @NonNull View viewGuideLine,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.add = add;
    this.bottomLayout = bottomLayout;
    this.carState = carState;
    this.carStateTitle = carStateTitle;
    this.carSummary = carSummary;
    this.carSummaryLayout = carSummaryLayout;
    this.detailLine = detailLine;
    this.detailText = detailText;
    this.frameLayout = frameLayout;
    this.funcDetailTitle = funcDetailTitle;
    this.funcLayout = funcLayout;
    this.funcSelectLayout = funcSelectLayout;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivHuaBuy = ivHuaBuy;
    this.layoutShop = layoutShop;
    this.programBackground = programBackground;
    this.programLine = programLine;
    this.programText = programText;
    this.readCar = readCar;
    this.summaryLayout = summaryLayout;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.tipLayout = tipLayout;
    this.title = title;
    this.tvHasBuy = tvHasBuy;
    this.tvIcon = tvIcon;
    this.tvMoneyYear = tvMoneyYear;
    this.tvRightBottom = tvRightBottom;
    this.tvRightYear = tvRightYear;
    this.viewGuideLine = viewGuideLine;
    this.warning = warning;
  }

  /**
   * The return type narrows ViewBinding's View to NightLinearLayout.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater has no container from which to build layout
   * parameters for the root.
   */
  @NonNull
  public static CartechActivityFuncDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only for layout parameters, with attach false, and adds the
   * root by hand when attachToParent is true. parent must then be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static CartechActivityFuncDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.cartech_activity_func_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. A failure partway leaves id set to the failing view's id, which
   * the code after the block turns into a name.
   */
  @NonNull
  public static CartechActivityFuncDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = androidx.appcompat.R.id.add;
      NightTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.car_state;
      NightTextView carState = ViewBindings.findChildViewById(rootView, id);
      if (carState == null) {
        break missingId;
      }

      id = R.id.car_state_title;
      NightTextView carStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (carStateTitle == null) {
        break missingId;
      }

      id = R.id.car_summary;
      NightTextView carSummary = ViewBindings.findChildViewById(rootView, id);
      if (carSummary == null) {
        break missingId;
      }

      id = R.id.car_summary_layout;
      NightLinearLayout carSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSummaryLayout == null) {
        break missingId;
      }

      id = R.id.detail_line;
      View detailLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.detail_text;
      NightTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.func_detail_title;
      TitleBar funcDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (funcDetailTitle == null) {
        break missingId;
      }

      id = R.id.func_layout;
      RadioGroup funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.func_select_layout;
      NightLinearLayout funcSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcSelectLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      View ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      View ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_hua_buy;
      ImageView ivHuaBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivHuaBuy == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      ConstraintLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.program_background;
      ScrollView programBackground = ViewBindings.findChildViewById(rootView, id);
      if (programBackground == null) {
        break missingId;
      }

      id = R.id.program_line;
      View programLine = ViewBindings.findChildViewById(rootView, id);
      if (programLine == null) {
        break missingId;
      }

      id = R.id.program_text;
      NightTextView programText = ViewBindings.findChildViewById(rootView, id);
      if (programText == null) {
        break missingId;
      }

      id = R.id.read_car;
      NightTextView readCar = ViewBindings.findChildViewById(rootView, id);
      if (readCar == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      NightLinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      NightTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      NightLinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHasBuy;
      TextView tvHasBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBuy == null) {
        break missingId;
      }

      // An integer literal id is looked up and reported the same way as the R fields.
      id = 2131298875;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvMoneyYear;
      TextView tvMoneyYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyYear == null) {
        break missingId;
      }

      // Like the literal above, a missing view under this id produces a message with whatever name
      // getResourceName finds for it.
      id = 2131298974;
      TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottom == null) {
        break missingId;
      }

      id = R.id.tvRightYear;
      TextView tvRightYear = ViewBindings.findChildViewById(rootView, id);
      if (tvRightYear == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast needs rootView to be a NightLinearLayout; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new CartechActivityFuncDetailBinding((NightLinearLayout) rootView, add, bottomLayout,
          carState, carStateTitle, carSummary, carSummaryLayout, detailLine, detailText,
          frameLayout, funcDetailTitle, funcLayout, funcSelectLayout, ivBottomLeft, ivBottomRight,
          ivHuaBuy, layoutShop, programBackground, programLine, programText, readCar, summaryLayout,
          tabLayout, tip, tipLayout, title, tvHasBuy, tvIcon, tvMoneyYear, tvRightBottom,
          tvRightYear, viewGuideLine, warning);
    }
    // Example: if only tvRightYear is absent, id still holds R.id.tvRightYear and the message ends
    // with its package:id/entry name. getResourceName throws Resources.NotFoundException for an id
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
