/*
 * Binds the fragment_marketing_helper layout, whose root is a SmartScrollView, to typed references
 * for every view the screen code needs, so callers reach those views through fields instead of
 * repeated lookups. Control enters through one of the inflate overloads or directly through bind:
 * inflate turns the layout resource into a view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required id beneath the root in a fixed order, stops at the
 * first id it cannot find and throws with that id's resource name, and otherwise passes every view
 * to the private constructor. The resulting object only stores those references; it keeps no other
 * state and performs no lookups after construction.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.SmartScrollView;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing this layout; instances
 * come only from bind, which means every public field refers to a view that was actually present,
 * with the expected type, under the root when bind ran.
 */
public final class FragmentMarketingHelperBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object in as scrollView, so getRoot() and the
   * scrollView field always refer to one instance.
   */
  @NonNull
  private final SmartScrollView rootView;

  /**
   * The public view fields are final and assigned once in the constructor, so they keep pointing
   * at the views found during bind even if the hierarchy is changed later. The ImageView group
   * starting here is typed as ImageView because bind assigns each lookup result to that type, and
   * a view of another class under the same id would fail there with a ClassCastException.
   */
  @NonNull
  public final ImageView ivAddCategoryFirst;

  @NonNull
  public final ImageView ivAddCategorySecond;

  @NonNull
  public final ImageView ivHistoryProjectFirst;

  @NonNull
  public final ImageView ivHistoryProjectSecond;

  @NonNull
  public final ImageView ivNextCustomerCoupon;

  @NonNull
  public final ImageView ivNextCustomerTrajectory;

  @NonNull
  public final ImageView ivNextHistoryProject;

  @NonNull
  public final ImageView ivNextToBeUse;

  @NonNull
  public final ImageView ivSeeMoreCustomerCoupon;

  @NonNull
  public final ImageView ivSeeMoreCustomerTrajectory;

  @NonNull
  public final ImageView ivSeeMoreHistoryProject;

  @NonNull
  public final ImageView ivSeeMoreProject;

  @NonNull
  public final ImageView ivWechatCode;

  /**
   * Container views are exposed as ConstraintLayout, so callers can adjust their children or
   * constraints without casting; hiding one of these containers also hides everything drawn inside
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutCustomerCoupon;

  @NonNull
  public final ConstraintLayout layoutCustomerTrajectory;

  @NonNull
  public final ConstraintLayout layoutHistoryProject;

  @NonNull
  public final ConstraintLayout layoutHistoryProjectFirst;

  @NonNull
  public final ConstraintLayout layoutHistoryProjectSecond;

  @NonNull
  public final ConstraintLayout layoutMarket;

  @NonNull
  public final ConstraintLayout layoutProjectFirst;

  @NonNull
  public final ConstraintLayout layoutProjectSecond;

  @NonNull
  public final ConstraintLayout layoutProjectToBeUse;

  @NonNull
  public final ConstraintLayout layoutWechatCode;

  /**
   * These two are LinearLayoutCompat rather than ConstraintLayout, so code written against the
   * other containers cannot be reused on them without a type change.
   */
  @NonNull
  public final LinearLayoutCompat llSeeMoreCustomerCoupon;

  @NonNull
  public final LinearLayoutCompat llSeeMoreCustomerTrajectory;

  /**
   * The noMore fields are ordinary TextView references like the tv fields; this class sets no text
   * or visibility on them, so showing or hiding them is left entirely to the caller.
   */
  @NonNull
  public final TextView noMoreCustomerCoupon;

  @NonNull
  public final TextView noMoreCustomerTrajectory;

  @NonNull
  public final TextView noMoreHistoryProject;

  @NonNull
  public final TextView noMoreProject;

  /**
   * This class sets neither adapter nor layout manager on these RecyclerViews; anything they need
   * beyond what the layout file declares has to be supplied by the caller after bind returns.
   */
  @NonNull
  public final RecyclerView rvCustomerCoupon;

  @NonNull
  public final RecyclerView rvCustomerTrajectory;

  /**
   * Not found by an id lookup: bind fills this by casting the root itself, so it is the same
   * SmartScrollView as rootView and getRoot().
   */
  @NonNull
  public final SmartScrollView scrollView;

  /**
   * The tv fields form the largest group, and because they all share the TextView type, two of
   * them swapped in the constructor's positional arguments would still compile, so the order of
   * fields, constructor parameters and the final call in bind has to stay aligned.
   */
  @NonNull
  public final TextView tvCategoryNameFirst;

  @NonNull
  public final TextView tvCategoryNameSecond;

  @NonNull
  public final TextView tvCustomerCoupon;

  @NonNull
  public final TextView tvCustomerCouponTuijian;

  @NonNull
  public final TextView tvCustomerTrajectory;

  @NonNull
  public final TextView tvCustomerTrajectoryTuijian;

  @NonNull
  public final TextView tvHasJihuo;

  @NonNull
  public final TextView tvHistoryProject;

  @NonNull
  public final TextView tvHistoryProjectFirst;

  @NonNull
  public final TextView tvHistoryProjectSecond;

  @NonNull
  public final TextView tvHistoryProjectTimeFirst;

  @NonNull
  public final TextView tvHistoryProjectTimeSecond;

  @NonNull
  public final TextView tvHistoryProjectTuijian;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvSeeMoreCustomerCoupon;

  @NonNull
  public final TextView tvSeeMoreCustomerTrajectory;

  @NonNull
  public final TextView tvSeeMoreHistoryProject;

  @NonNull
  public final TextView tvSeeMoreProject;

  @NonNull
  public final TextView tvToBeUse;

  @NonNull
  public final TextView tvToBeUseTuijian;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUserStatusTips;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatCode;

  /**
   * Plain View fields expose only View methods; bind assigns them without any cast, so a lookup
   * here fails only when the id is missing altogether, and any narrower type a caller needs must
   * be cast for by the caller.
   */
  @NonNull
  public final View viewCustomerCouponClick;

  @NonNull
  public final View viewCustomerCouponLeft;

  @NonNull
  public final View viewCustomerTrajectoryClick;

  @NonNull
  public final View viewCustomerTrajectoryLeft;

  @NonNull
  public final View viewHistoryProjectClick;

  @NonNull
  public final View viewHistoryProjectLeft;

  @NonNull
  public final View viewMarketLeft;

  @NonNull
  public final View viewToBeUseClick;

  @NonNull
  public final View viewToBeUseLeft;

  @NonNull
  public final View viewToSeeMoreHistoryProject;

  @NonNull
  public final View viewToSeeMoreProject;

  /**
   * Private so that only bind, after checking every lookup for null, can build an instance.
   * Parameters are matched by position against the call at the end of bind, not by name.
   */
  private FragmentMarketingHelperBinding(@NonNull SmartScrollView rootView,
      @NonNull ImageView ivAddCategoryFirst, @NonNull ImageView ivAddCategorySecond,
      @NonNull ImageView ivHistoryProjectFirst, @NonNull ImageView ivHistoryProjectSecond,
      @NonNull ImageView ivNextCustomerCoupon, @NonNull ImageView ivNextCustomerTrajectory,
      @NonNull ImageView ivNextHistoryProject, @NonNull ImageView ivNextToBeUse,
      @NonNull ImageView ivSeeMoreCustomerCoupon,
      @NonNull ImageView ivSeeMoreCustomerTrajectory,
      @NonNull ImageView ivSeeMoreHistoryProject, @NonNull ImageView ivSeeMoreProject,
      @NonNull ImageView ivWechatCode, @NonNull ConstraintLayout layoutCustomerCoupon,
      @NonNull ConstraintLayout layoutCustomerTrajectory,
      @NonNull ConstraintLayout layoutHistoryProject,
      @NonNull ConstraintLayout layoutHistoryProjectFirst,
      @NonNull ConstraintLayout layoutHistoryProjectSecond,
      @NonNull ConstraintLayout layoutMarket, @NonNull ConstraintLayout layoutProjectFirst,
      @NonNull ConstraintLayout layoutProjectSecond,
      @NonNull ConstraintLayout layoutProjectToBeUse,
      @NonNull ConstraintLayout layoutWechatCode,
      @NonNull LinearLayoutCompat llSeeMoreCustomerCoupon,
      @NonNull LinearLayoutCompat llSeeMoreCustomerTrajectory,
      @NonNull TextView noMoreCustomerCoupon, @NonNull TextView noMoreCustomerTrajectory,
      @NonNull TextView noMoreHistoryProject, @NonNull TextView noMoreProject,
      @NonNull RecyclerView rvCustomerCoupon, @NonNull RecyclerView rvCustomerTrajectory,
      @NonNull SmartScrollView scrollView, @NonNull TextView tvCategoryNameFirst,
      @NonNull TextView tvCategoryNameSecond, @NonNull TextView tvCustomerCoupon,
      @NonNull TextView tvCustomerCouponTuijian, @NonNull TextView tvCustomerTrajectory,
      @NonNull TextView tvCustomerTrajectoryTuijian, @NonNull TextView tvHasJihuo,
      @NonNull TextView tvHistoryProject, @NonNull TextView tvHistoryProjectFirst,
      @NonNull TextView tvHistoryProjectSecond, @NonNull TextView tvHistoryProjectTimeFirst,
      @NonNull TextView tvHistoryProjectTimeSecond,
      @NonNull TextView tvHistoryProjectTuijian, @NonNull TextView tvMarket,
      @NonNull TextView tvSeeMoreCustomerCoupon,
      @NonNull TextView tvSeeMoreCustomerTrajectory,
      @NonNull TextView tvSeeMoreHistoryProject, @NonNull TextView tvSeeMoreProject,
      @NonNull TextView tvToBeUse, @NonNull TextView tvToBeUseTuijian,
      @NonNull TextView tvUserStatus, @NonNull TextView tvUserStatusTips,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatCode,
      @NonNull View viewCustomerCouponClick, @NonNull View viewCustomerCouponLeft,
      @NonNull View viewCustomerTrajectoryClick, @NonNull View viewCustomerTrajectoryLeft,
      @NonNull View viewHistoryProjectClick, @NonNull View viewHistoryProjectLeft,
      @NonNull View viewMarketLeft, @NonNull View viewToBeUseClick,
      @NonNull View viewToBeUseLeft, @NonNull View viewToSeeMoreHistoryProject,
      @NonNull View viewToSeeMoreProject) {
    // Stores each argument unchanged, with no checks or listener wiring; the @NonNull guarantee on
    // the fields rests entirely on the null checks bind performs before calling here.
    this.rootView = rootView;
    this.ivAddCategoryFirst = ivAddCategoryFirst;
    this.ivAddCategorySecond = ivAddCategorySecond;
    this.ivHistoryProjectFirst = ivHistoryProjectFirst;
    this.ivHistoryProjectSecond = ivHistoryProjectSecond;
    this.ivNextCustomerCoupon = ivNextCustomerCoupon;
    this.ivNextCustomerTrajectory = ivNextCustomerTrajectory;
    this.ivNextHistoryProject = ivNextHistoryProject;
    this.ivNextToBeUse = ivNextToBeUse;
    this.ivSeeMoreCustomerCoupon = ivSeeMoreCustomerCoupon;
    this.ivSeeMoreCustomerTrajectory = ivSeeMoreCustomerTrajectory;
    this.ivSeeMoreHistoryProject = ivSeeMoreHistoryProject;
    this.ivSeeMoreProject = ivSeeMoreProject;
    this.ivWechatCode = ivWechatCode;
    this.layoutCustomerCoupon = layoutCustomerCoupon;
    this.layoutCustomerTrajectory = layoutCustomerTrajectory;
    this.layoutHistoryProject = layoutHistoryProject;
    this.layoutHistoryProjectFirst = layoutHistoryProjectFirst;
    this.layoutHistoryProjectSecond = layoutHistoryProjectSecond;
    this.layoutMarket = layoutMarket;
    this.layoutProjectFirst = layoutProjectFirst;
    this.layoutProjectSecond = layoutProjectSecond;
    this.layoutProjectToBeUse = layoutProjectToBeUse;
    this.layoutWechatCode = layoutWechatCode;
    this.llSeeMoreCustomerCoupon = llSeeMoreCustomerCoupon;
    this.llSeeMoreCustomerTrajectory = llSeeMoreCustomerTrajectory;
    this.noMoreCustomerCoupon = noMoreCustomerCoupon;
    this.noMoreCustomerTrajectory = noMoreCustomerTrajectory;
    this.noMoreHistoryProject = noMoreHistoryProject;
    this.noMoreProject = noMoreProject;
    this.rvCustomerCoupon = rvCustomerCoupon;
    this.rvCustomerTrajectory = rvCustomerTrajectory;
    this.scrollView = scrollView;
    this.tvCategoryNameFirst = tvCategoryNameFirst;
    this.tvCategoryNameSecond = tvCategoryNameSecond;
    this.tvCustomerCoupon = tvCustomerCoupon;
    this.tvCustomerCouponTuijian = tvCustomerCouponTuijian;
    this.tvCustomerTrajectory = tvCustomerTrajectory;
    this.tvCustomerTrajectoryTuijian = tvCustomerTrajectoryTuijian;
    this.tvHasJihuo = tvHasJihuo;
    this.tvHistoryProject = tvHistoryProject;
    this.tvHistoryProjectFirst = tvHistoryProjectFirst;
    this.tvHistoryProjectSecond = tvHistoryProjectSecond;
    this.tvHistoryProjectTimeFirst = tvHistoryProjectTimeFirst;
    this.tvHistoryProjectTimeSecond = tvHistoryProjectTimeSecond;
    this.tvHistoryProjectTuijian = tvHistoryProjectTuijian;
    this.tvMarket = tvMarket;
    this.tvSeeMoreCustomerCoupon = tvSeeMoreCustomerCoupon;
    this.tvSeeMoreCustomerTrajectory = tvSeeMoreCustomerTrajectory;
    this.tvSeeMoreHistoryProject = tvSeeMoreHistoryProject;
    this.tvSeeMoreProject = tvSeeMoreProject;
    this.tvToBeUse = tvToBeUse;
    this.tvToBeUseTuijian = tvToBeUseTuijian;
    this.tvUserStatus = tvUserStatus;
    this.tvUserStatusTips = tvUserStatusTips;
    this.tvWechat = tvWechat;
    this.tvWechatCode = tvWechatCode;
    this.viewCustomerCouponClick = viewCustomerCouponClick;
    this.viewCustomerCouponLeft = viewCustomerCouponLeft;
    this.viewCustomerTrajectoryClick = viewCustomerTrajectoryClick;
    this.viewCustomerTrajectoryLeft = viewCustomerTrajectoryLeft;
    this.viewHistoryProjectClick = viewHistoryProjectClick;
    this.viewHistoryProjectLeft = viewHistoryProjectLeft;
    this.viewMarketLeft = viewMarketLeft;
    this.viewToBeUseClick = viewToBeUseClick;
    this.viewToBeUseLeft = viewToBeUseLeft;
    this.viewToSeeMoreHistoryProject = viewToSeeMoreHistoryProject;
    this.viewToSeeMoreProject = viewToSeeMoreProject;
  }

  /**
   * Satisfies ViewBinding with the narrower SmartScrollView return type, so callers can use that
   * class's own methods on the root without a cast.
   */
  @Override
  @NonNull
  public SmartScrollView getRoot() {
    // Returns the same instance on every call; it never re-inflates or re-binds.
    return rootView;
  }

  /**
   * Convenience overload for inflating with no parent at all.
   */
  @NonNull
  public static FragmentMarketingHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no ViewGroup to build LayoutParams
    // from, so they are not applied until the view is later added somewhere and given params
    // there.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; with attachToParent false, parent may be null and only influences the root's
   * LayoutParams.
   */
  @NonNull
  public static FragmentMarketingHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater then returns the layout's own root instead
    // of the parent, which is what bind needs, while a non-null parent still supplies LayoutParams
    // for the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_marketing_helper, parent, false);
    // Adding the root by hand after inflating gives the same attached tree as inflating with
    // attachToRoot true, but keeps root pointing at the SmartScrollView rather than at parent.
    if (attachToParent) {
      // Appended as the parent's last child, using the LayoutParams the inflater already set on
      // the root from parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if the root is a SmartScrollView and every required id
   * resolves to a view of the expected type; otherwise it throws, either a NullPointerException
   * naming the first missing id or a ClassCastException from the root cast or a mistyped view. It
   * never returns null.
   */
  @NonNull
  public static FragmentMarketingHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each null check breaks out of it to the shared error path after it, and only
    // the final return leaves the method normally, so code following the block runs only when a
    // view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both tvMarket
      // and tvWechat were absent, only tvMarket would be reported because it is checked first;
      // once it is present, the next bind would report tvWechat.
      id = R.id.ivAddCategoryFirst;
      ImageView ivAddCategoryFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCategoryFirst == null) {
        break missingId;
      }

      id = R.id.ivAddCategorySecond;
      ImageView ivAddCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCategorySecond == null) {
        break missingId;
      }

      id = R.id.ivHistoryProjectFirst;
      ImageView ivHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryProjectFirst == null) {
        break missingId;
      }

      id = R.id.ivHistoryProjectSecond;
      ImageView ivHistoryProjectSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryProjectSecond == null) {
        break missingId;
      }

      id = R.id.ivNextCustomerCoupon;
      ImageView ivNextCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.ivNextCustomerTrajectory;
      ImageView ivNextCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.ivNextHistoryProject;
      ImageView ivNextHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (ivNextHistoryProject == null) {
        break missingId;
      }

      id = R.id.ivNextToBeUse;
      ImageView ivNextToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivNextToBeUse == null) {
        break missingId;
      }

      id = R.id.ivSeeMoreCustomerCoupon;
      ImageView ivSeeMoreCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMoreCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.ivSeeMoreCustomerTrajectory;
      ImageView ivSeeMoreCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMoreCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.ivSeeMoreHistoryProject;
      ImageView ivSeeMoreHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMoreHistoryProject == null) {
        break missingId;
      }

      id = R.id.ivSeeMoreProject;
      ImageView ivSeeMoreProject = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMoreProject == null) {
        break missingId;
      }

      id = R.id.ivWechatCode;
      ImageView ivWechatCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCode == null) {
        break missingId;
      }

      id = R.id.layoutCustomerCoupon;
      // The declared target type matters: findChildViewById returns whatever view carries the id,
      // and assigning it to a ConstraintLayout variable inserts a cast that fails if the layout
      // uses another class for that id.
      ConstraintLayout layoutCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.layoutCustomerTrajectory;
      ConstraintLayout layoutCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.layoutHistoryProject;
      ConstraintLayout layoutHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryProject == null) {
        break missingId;
      }

      id = R.id.layoutHistoryProjectFirst;
      ConstraintLayout layoutHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryProjectFirst == null) {
        break missingId;
      }

      id = R.id.layoutHistoryProjectSecond;
      ConstraintLayout layoutHistoryProjectSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryProjectSecond == null) {
        break missingId;
      }

      id = R.id.layoutMarket;
      ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layoutProjectFirst;
      ConstraintLayout layoutProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectFirst == null) {
        break missingId;
      }

      id = R.id.layoutProjectSecond;
      ConstraintLayout layoutProjectSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectSecond == null) {
        break missingId;
      }

      id = R.id.layoutProjectToBeUse;
      ConstraintLayout layoutProjectToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectToBeUse == null) {
        break missingId;
      }

      id = R.id.layoutWechatCode;
      ConstraintLayout layoutWechatCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatCode == null) {
        break missingId;
      }

      // Same pattern with LinearLayoutCompat as the target type; a layout that declares these ids
      // with a different linear layout class would fail at this assignment.
      id = R.id.llSeeMoreCustomerCoupon;
      LinearLayoutCompat llSeeMoreCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMoreCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.llSeeMoreCustomerTrajectory;
      LinearLayoutCompat llSeeMoreCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMoreCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.noMoreCustomerCoupon;
      TextView noMoreCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (noMoreCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.noMoreCustomerTrajectory;
      TextView noMoreCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (noMoreCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.noMoreHistoryProject;
      TextView noMoreHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (noMoreHistoryProject == null) {
        break missingId;
      }

      id = R.id.noMoreProject;
      TextView noMoreProject = ViewBindings.findChildViewById(rootView, id);
      if (noMoreProject == null) {
        break missingId;
      }

      id = R.id.rvCustomerCoupon;
      RecyclerView rvCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.rvCustomerTrajectory;
      RecyclerView rvCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerTrajectory == null) {
        break missingId;
      }

      // The root cast sits between the RecyclerView and TextView lookups, so a wrong root type
      // only shows up once the earlier lookups pass; a view missing among those earlier ids is
      // reported first, as a NullPointerException.
      SmartScrollView scrollView = (SmartScrollView) rootView;

      // From here the lookups continue with TextViews and then plain Views, in the same order as
      // the fields and constructor parameters.
      id = R.id.tvCategoryNameFirst;
      TextView tvCategoryNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNameFirst == null) {
        break missingId;
      }

      id = R.id.tvCategoryNameSecond;
      TextView tvCategoryNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNameSecond == null) {
        break missingId;
      }

      id = R.id.tvCustomerCoupon;
      TextView tvCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.tvCustomerCouponTuijian;
      TextView tvCustomerCouponTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCouponTuijian == null) {
        break missingId;
      }

      id = R.id.tvCustomerTrajectory;
      TextView tvCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.tvCustomerTrajectoryTuijian;
      TextView tvCustomerTrajectoryTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTrajectoryTuijian == null) {
        break missingId;
      }

      id = R.id.tvHasJihuo;
      TextView tvHasJihuo = ViewBindings.findChildViewById(rootView, id);
      if (tvHasJihuo == null) {
        break missingId;
      }

      id = R.id.tvHistoryProject;
      TextView tvHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProject == null) {
        break missingId;
      }

      id = R.id.tvHistoryProjectFirst;
      TextView tvHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectFirst == null) {
        break missingId;
      }

      id = R.id.tvHistoryProjectSecond;
      TextView tvHistoryProjectSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectSecond == null) {
        break missingId;
      }

      id = R.id.tvHistoryProjectTimeFirst;
      TextView tvHistoryProjectTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectTimeFirst == null) {
        break missingId;
      }

      id = R.id.tvHistoryProjectTimeSecond;
      TextView tvHistoryProjectTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectTimeSecond == null) {
        break missingId;
      }

      id = R.id.tvHistoryProjectTuijian;
      TextView tvHistoryProjectTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectTuijian == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreCustomerCoupon;
      TextView tvSeeMoreCustomerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreCustomerCoupon == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreCustomerTrajectory;
      TextView tvSeeMoreCustomerTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreCustomerTrajectory == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreHistoryProject;
      TextView tvSeeMoreHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreHistoryProject == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreProject;
      TextView tvSeeMoreProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreProject == null) {
        break missingId;
      }

      id = R.id.tvToBeUse;
      TextView tvToBeUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeUse == null) {
        break missingId;
      }

      id = R.id.tvToBeUseTuijian;
      TextView tvToBeUseTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeUseTuijian == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUserStatusTips;
      TextView tvUserStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatusTips == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tvWechatCode;
      TextView tvWechatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCode == null) {
        break missingId;
      }

      // Plain View targets need no cast, so from here on the only way to fail is a missing id.
      id = R.id.viewCustomerCouponClick;
      View viewCustomerCouponClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerCouponClick == null) {
        break missingId;
      }

      id = R.id.viewCustomerCouponLeft;
      View viewCustomerCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerCouponLeft == null) {
        break missingId;
      }

      id = R.id.viewCustomerTrajectoryClick;
      View viewCustomerTrajectoryClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerTrajectoryClick == null) {
        break missingId;
      }

      id = R.id.viewCustomerTrajectoryLeft;
      View viewCustomerTrajectoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerTrajectoryLeft == null) {
        break missingId;
      }

      id = R.id.viewHistoryProjectClick;
      View viewHistoryProjectClick = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryProjectClick == null) {
        break missingId;
      }

      id = R.id.viewHistoryProjectLeft;
      View viewHistoryProjectLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryProjectLeft == null) {
        break missingId;
      }

      id = R.id.viewMarketLeft;
      View viewMarketLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketLeft == null) {
        break missingId;
      }

      id = R.id.viewToBeUseClick;
      View viewToBeUseClick = ViewBindings.findChildViewById(rootView, id);
      if (viewToBeUseClick == null) {
        break missingId;
      }

      id = R.id.viewToBeUseLeft;
      View viewToBeUseLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewToBeUseLeft == null) {
        break missingId;
      }

      id = R.id.viewToSeeMoreHistoryProject;
      View viewToSeeMoreHistoryProject = ViewBindings.findChildViewById(rootView, id);
      if (viewToSeeMoreHistoryProject == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id was found with the expected type, so the
      // constructor below never receives a null.
      id = R.id.viewToSeeMoreProject;
      View viewToSeeMoreProject = ViewBindings.findChildViewById(rootView, id);
      if (viewToSeeMoreProject == null) {
        break missingId;
      }

      // The root is cast again rather than reusing scrollView; both casts yield the same object.
      // Because arguments are positional, adding a view means inserting it at the same position
      // here, in the constructor signature and in the field assignments.
      return new FragmentMarketingHelperBinding((SmartScrollView) rootView, ivAddCategoryFirst,
          ivAddCategorySecond, ivHistoryProjectFirst, ivHistoryProjectSecond, ivNextCustomerCoupon,
          ivNextCustomerTrajectory, ivNextHistoryProject, ivNextToBeUse, ivSeeMoreCustomerCoupon,
          ivSeeMoreCustomerTrajectory, ivSeeMoreHistoryProject, ivSeeMoreProject, ivWechatCode,
          layoutCustomerCoupon, layoutCustomerTrajectory, layoutHistoryProject,
          layoutHistoryProjectFirst, layoutHistoryProjectSecond, layoutMarket, layoutProjectFirst,
          layoutProjectSecond, layoutProjectToBeUse, layoutWechatCode, llSeeMoreCustomerCoupon,
          llSeeMoreCustomerTrajectory, noMoreCustomerCoupon, noMoreCustomerTrajectory,
          noMoreHistoryProject, noMoreProject, rvCustomerCoupon, rvCustomerTrajectory, scrollView,
          tvCategoryNameFirst, tvCategoryNameSecond, tvCustomerCoupon, tvCustomerCouponTuijian,
          tvCustomerTrajectory, tvCustomerTrajectoryTuijian, tvHasJihuo, tvHistoryProject,
          tvHistoryProjectFirst, tvHistoryProjectSecond, tvHistoryProjectTimeFirst,
          tvHistoryProjectTimeSecond, tvHistoryProjectTuijian, tvMarket, tvSeeMoreCustomerCoupon,
          tvSeeMoreCustomerTrajectory, tvSeeMoreHistoryProject, tvSeeMoreProject, tvToBeUse,
          tvToBeUseTuijian, tvUserStatus, tvUserStatusTips, tvWechat, tvWechatCode,
          viewCustomerCouponClick, viewCustomerCouponLeft, viewCustomerTrajectoryClick,
          viewCustomerTrajectoryLeft, viewHistoryProjectClick, viewHistoryProjectLeft, viewMarketLeft,
          viewToBeUseClick, viewToBeUseLeft, viewToSeeMoreHistoryProject, viewToSeeMoreProject);
    }
    // Reached only through a break, with id holding the id that was being looked up when the miss
    // happened. getResourceName turns it into the full package:type/entry form, so a missing
    // tvWechat would produce a name ending in id/tvWechat.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name;
    // concat never receives null here because getResourceName either returns a name or throws its
    // own exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
