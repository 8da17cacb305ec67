/*
 * Gives typed access to the views of the add-coupon screen, whose inflated tree has a
 * ConstraintLayout as its root. The flow is the same as in the car-info binding. inflate inflates
 * the layout without attaching it, optionally adds the root to a parent, and then calls bind. bind
 * resolves 27 ids one after another and only builds an instance when all of them are found. The
 * first id that is missing ends the lookups, and its resource name goes into a
 * NullPointerException. After construction the class only hands out the stored references and
 * keeps no mutable state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Every field is filled through the private constructor, which only bind calls, so no public path
 * yields a half-bound instance.
 */
public final class ActivityAddCouponBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout as the last step. A tree with another root type
   * passes every id lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCanUseDateEnd;

  @NonNull
  public final EditText etCanUseDateStart;

  @NonNull
  public final EditText etSetDiscount;

  @NonNull
  public final ImageView ivAddProject;

  @NonNull
  public final ConstraintLayout layoutAddProject;

  @NonNull
  public final RecyclerView recyclerviewProject;

  @NonNull
  public final ConstraintLayout setCouponLayout;

  /**
   * A ConstraintLayout Group holds no child views of its own. It applies properties such as
   * visibility to the views it references, so one setVisibility call here affects all of them at
   * once.
   */
  @NonNull
  public final Group setDiscountLayout;

  @NonNull
  public final ConstraintLayout startUseDateLayout;

  /**
   * The title bar is under the id top_bar here, so code shared with screens whose bar uses another
   * id cannot reach it by one common id.
   */
  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final NightTextView tvAddCouponCancel;

  @NonNull
  public final NightTextView tvAddCouponConfirm;

  @NonNull
  public final TextView tvAddProject;

  @NonNull
  public final TextView tvCanUseDate;

  @NonNull
  public final NightTextView tvCanUseStartLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountText;

  /**
   * tvDiscountTextLine, tvEndLine and tvStartLine are declared as plain View, so their lookups
   * accept any view class with those ids.
   */
  @NonNull
  public final View tvDiscountTextLine;

  @NonNull
  public final View tvEndLine;

  @NonNull
  public final TextView tvFreeCoupon;

  @NonNull
  public final TextView tvSetCoupon;

  @NonNull
  public final TextView tvSetCouponStar;

  @NonNull
  public final TextView tvShoreConnectLabelEnd;

  @NonNull
  public final View tvStartLine;

  @NonNull
  public final TextView tvUseProject;

  @NonNull
  public final TextView tvUseProjectStar;

  @NonNull
  public final ConstraintLayout useProjectLayout;

  /**
   * Arguments arrive in the exact order bind lists them. Several neighbours share a type, such as
   * the two date EditTexts and the three plain Views, so mixing up two of them would compile but
   * store the wrong view in a field.
   */
  private ActivityAddCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCanUseDateEnd, @NonNull EditText etCanUseDateStart,
      @NonNull EditText etSetDiscount, @NonNull ImageView ivAddProject,
      @NonNull ConstraintLayout layoutAddProject, @NonNull RecyclerView recyclerviewProject,
      @NonNull ConstraintLayout setCouponLayout, @NonNull Group setDiscountLayout,
      @NonNull ConstraintLayout startUseDateLayout, @NonNull TitleBar topBar,
      @NonNull NightTextView tvAddCouponCancel, @NonNull NightTextView tvAddCouponConfirm,
      @NonNull TextView tvAddProject, @NonNull TextView tvCanUseDate,
      @NonNull NightTextView tvCanUseStartLabel, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountText, @NonNull View tvDiscountTextLine, @NonNull View tvEndLine,
      @NonNull TextView tvFreeCoupon, @NonNull TextView tvSetCoupon,
      @NonNull TextView tvSetCouponStar, @NonNull TextView tvShoreConnectLabelEnd,
      @NonNull View tvStartLine, @NonNull TextView tvUseProject, @NonNull TextView tvUseProjectStar,
      @NonNull ConstraintLayout useProjectLayout) {
    this.rootView = rootView;
    this.etCanUseDateEnd = etCanUseDateEnd;
    this.etCanUseDateStart = etCanUseDateStart;
    this.etSetDiscount = etSetDiscount;
    this.ivAddProject = ivAddProject;
    this.layoutAddProject = layoutAddProject;
    this.recyclerviewProject = recyclerviewProject;
    this.setCouponLayout = setCouponLayout;
    this.setDiscountLayout = setDiscountLayout;
    this.startUseDateLayout = startUseDateLayout;
    this.topBar = topBar;
    this.tvAddCouponCancel = tvAddCouponCancel;
    this.tvAddCouponConfirm = tvAddCouponConfirm;
    this.tvAddProject = tvAddProject;
    this.tvCanUseDate = tvCanUseDate;
    this.tvCanUseStartLabel = tvCanUseStartLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountText = tvDiscountText;
    this.tvDiscountTextLine = tvDiscountTextLine;
    this.tvEndLine = tvEndLine;
    this.tvFreeCoupon = tvFreeCoupon;
    this.tvSetCoupon = tvSetCoupon;
    this.tvSetCouponStar = tvSetCouponStar;
    this.tvShoreConnectLabelEnd = tvShoreConnectLabelEnd;
    this.tvStartLine = tvStartLine;
    this.tvUseProject = tvUseProject;
    this.tvUseProjectStar = tvUseProjectStar;
    this.useProjectLayout = useProjectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent, and bind
    // would search the parent instead of this layout's own root. The parent argument still lets
    // the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_add_coupon, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without one of the 27 ids makes this call throw the missing-view exception from
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block lands on the error path below, with id set to the lookup
    // that failed. The only way out without a break is the return that builds the binding.
    missingId: {
      id = R.id.et_can_use_date_end;
      // The lookup result is generic and is assigned straight to EditText. If another view class
      // carries this id, the failure is a ClassCastException, not the named missing-view error.
      EditText etCanUseDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (etCanUseDateEnd == null) {
        break missingId;
      }

      id = R.id.et_can_use_date_start;
      EditText etCanUseDateStart = ViewBindings.findChildViewById(rootView, id);
      if (etCanUseDateStart == null) {
        break missingId;
      }

      id = R.id.et_set_discount;
      EditText etSetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etSetDiscount == null) {
        break missingId;
      }

      id = R.id.iv_add_project;
      ImageView ivAddProject = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProject == null) {
        break missingId;
      }

      id = R.id.layout_add_project;
      ConstraintLayout layoutAddProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddProject == null) {
        break missingId;
      }

      id = R.id.recyclerview_project;
      RecyclerView recyclerviewProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProject == null) {
        break missingId;
      }

      id = R.id.set_coupon_layout;
      ConstraintLayout setCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (setCouponLayout == null) {
        break missingId;
      }

      id = R.id.set_discount_layout;
      // The Group is found by id like an ordinary view, so it must be declared in the layout even
      // though it contains no children.
      Group setDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (setDiscountLayout == null) {
        break missingId;
      }

      id = R.id.start_use_date_layout;
      ConstraintLayout startUseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startUseDateLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_coupon_cancel;
      NightTextView tvAddCouponCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCouponCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_coupon_confirm;
      NightTextView tvAddCouponConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCouponConfirm == null) {
        break missingId;
      }

      id = R.id.tv_add_project;
      TextView tvAddProject = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProject == null) {
        break missingId;
      }

      id = R.id.tv_can_use_date;
      TextView tvCanUseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseDate == null) {
        break missingId;
      }

      id = R.id.tv_can_use_start_label;
      NightTextView tvCanUseStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_discount_text_line;
      View tvDiscountTextLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTextLine == null) {
        break missingId;
      }

      id = R.id.tv_end_line;
      View tvEndLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLine == null) {
        break missingId;
      }

      id = R.id.tv_free_coupon;
      TextView tvFreeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_set_coupon;
      TextView tvSetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_set_coupon_star;
      TextView tvSetCouponStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCouponStar == null) {
        break missingId;
      }

      id = R.id.tv_shore_connect_label_end;
      TextView tvShoreConnectLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreConnectLabelEnd == null) {
        break missingId;
      }

      id = R.id.tv_start_line;
      View tvStartLine = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLine == null) {
        break missingId;
      }

      id = R.id.tv_use_project;
      TextView tvUseProject = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProject == null) {
        break missingId;
      }

      id = R.id.tv_use_project_star;
      TextView tvUseProjectStar = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProjectStar == null) {
        break missingId;
      }

      id = R.id.use_project_layout;
      ConstraintLayout useProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (useProjectLayout == null) {
        break missingId;
      }

      // Runs only when all 27 lookups found their views. Example: if tv_use_project_star alone
      // were absent, 25 lookups would succeed, and the 26th would break before use_project_layout
      // is ever looked up.
      return new ActivityAddCouponBinding((ConstraintLayout) rootView, etCanUseDateEnd,
          etCanUseDateStart, etSetDiscount, ivAddProject, layoutAddProject, recyclerviewProject,
          setCouponLayout, setDiscountLayout, startUseDateLayout, topBar, tvAddCouponCancel,
          tvAddCouponConfirm, tvAddProject, tvCanUseDate, tvCanUseStartLabel, tvDiscount,
          tvDiscountText, tvDiscountTextLine, tvEndLine, tvFreeCoupon, tvSetCoupon, tvSetCouponStar,
          tvShoreConnectLabelEnd, tvStartLine, tvUseProject, tvUseProjectStar, useProjectLayout);
    }
    // getResourceName gives the full "package:type/entry" name of the failed id. Example: a
    // missing top_bar is reported with a name ending in "id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's resource name rather than its number, so the missing view can
    // be matched to the layout without looking the number up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
