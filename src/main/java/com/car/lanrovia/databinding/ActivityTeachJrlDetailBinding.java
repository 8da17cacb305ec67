/*
 * Inflates or wraps the activity_teach_jrl_detail layout and exposes typed references to its
 * ConstraintLayout root and sixteen child views. These are a TitleBar, an ImageView, a
 * RecyclerView, two nested ConstraintLayouts, eight TextViews and three views held only as View.
 * inflate creates the tree and passes it to bind. bind resolves all sixteen ids in a fixed order
 * and only then calls the private constructor, so every field of a returned instance is set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityTeachJrlDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar funcDetailTitle;

  /**
   * Typed as plain View, as are ivBottomRight and viewGuideLine, so the layout may use any view
   * class under these ids without breaking the lookup.
   */
  @NonNull
  public final View ivBottomLeft;

  @NonNull
  public final View ivBottomRight;

  @NonNull
  public final ImageView ivHuaBuy;

  /**
   * layoutShop and viewContent are nested containers inside rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutShop;

  /**
   * Bound as a reference only; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFirst;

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

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewGuideLine;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityTeachJrlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar funcDetailTitle, @NonNull View ivBottomLeft, @NonNull View ivBottomRight,
      @NonNull ImageView ivHuaBuy, @NonNull ConstraintLayout layoutShop,
      @NonNull RecyclerView recyclerPicture, @NonNull TextView tvContent, @NonNull TextView tvFirst,
      @NonNull TextView tvHasBuy, @NonNull TextView tvIcon, @NonNull TextView tvMoneyYear,
      @NonNull TextView tvRightBottom, @NonNull TextView tvRightYear, @NonNull TextView tvStart,
      @NonNull ConstraintLayout viewContent, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.funcDetailTitle = funcDetailTitle;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivHuaBuy = ivHuaBuy;
    this.layoutShop = layoutShop;
    this.recyclerPicture = recyclerPicture;
    this.tvContent = tvContent;
    this.tvFirst = tvFirst;
    this.tvHasBuy = tvHasBuy;
    this.tvIcon = tvIcon;
    this.tvMoneyYear = tvMoneyYear;
    this.tvRightBottom = tvRightBottom;
    this.tvRightYear = tvRightYear;
    this.tvStart = tvStart;
    this.viewContent = viewContent;
    this.viewGuideLine = viewGuideLine;
  }

  /**
   * Returns the layout root typed as ConstraintLayout, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout params.
   */
  @NonNull
  public static ActivityTeachJrlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachJrlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teach_jrl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachJrlDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Sixteen lookups in field order; the first null ends the block, so only the earliest missing
    // id in this sequence is named.
    missingId: {
      id = R.id.func_detail_title;
      TitleBar funcDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (funcDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      // With a View target any class matches. The typed lookups below fail with ClassCastException
      // at assignment if the layout uses an incompatible class.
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

      id = R.id.recycler_picture;
      RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPicture == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_has_buy;
      TextView tvHasBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_money_year;
      TextView tvMoneyYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyYear == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom;
      TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_right_year;
      TextView tvRightYear = ViewBindings.findChildViewById(rootView, id);
      if (tvRightYear == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewGuideLine;
      // Last lookup; passing it means all sixteen views were found.
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ActivityTeachJrlDetailBinding((ConstraintLayout) rootView, funcDetailTitle,
          ivBottomLeft, ivBottomRight, ivHuaBuy, layoutShop, recyclerPicture, tvContent, tvFirst,
          tvHasBuy, tvIcon, tvMoneyYear, tvRightBottom, tvRightYear, tvStart, viewContent,
          viewGuideLine);
    }
    // id still holds the value from the failed step. For example, it is R.id.tv_first if
    // everything before it was found, and getResourceName expands it to the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
