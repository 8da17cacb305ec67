/*
 * Holds typed references to the child views of the fragment_project_detail_right layout, so
 * callers reach each view through a field instead of their own findViewById calls. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or by calling bind on a
 * tree that is already inflated. bind looks up each required child by its R.id beneath the root,
 * and the private constructor only stores what bind found, so every looked-up field of a returned
 * instance is non-null. If any child is absent, bind throws a NullPointerException naming the
 * first missing id rather than returning a partial binding. The root must be a SmartScrollView,
 * and that one object is exposed through both getRoot and the scrollView field.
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
 * Implements ViewBinding so generic code can call getRoot without knowing the layout. The class is
 * final and its only constructor is private, so bind is the one place instances are made, and
 * every reference is fixed at bind time and cannot be reassigned afterwards.
 */
public final class FragmentProjectDetailRightBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as the public scrollView
   * field, because bind casts the single root view once for each of the two constructor arguments.
   */
  @NonNull
  private final SmartScrollView rootView;

  /**
   * Each ImageView field from here on is filled by the lookup of the R.id with the same name. The
   * binding sets no image, tint or listener, so what these show comes from the layout XML or from
   * whoever holds the binding.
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
   * ConstraintLayout fields. The type each lookup returns is inferred from the variable it is
   * assigned to in bind, so if the layout XML gave one of these ids to a different view class, the
   * lookup would find it but the assignment would fail with a ClassCastException.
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
   * Typed as the AppCompat LinearLayoutCompat, so callers get that class's API directly. The XML
   * tag behind each id has to be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llSeeMoreCustomerCoupon;

  @NonNull
  public final LinearLayoutCompat llSeeMoreCustomerTrajectory;

  /**
   * These are TextViews, like the tv-prefixed fields, even though their names lack that prefix.
   * The declared type, not the name, decides which API callers get.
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
   * bind only locates these lists; it sets neither an adapter nor a layout manager, so whatever
   * they display is set up by callers or by attributes in the layout XML.
   */
  @NonNull
  public final RecyclerView rvCustomerCoupon;

  @NonNull
  public final RecyclerView rvCustomerTrajectory;

  /**
   * Not found by id: bind casts the root itself into this field, so scrollView, rootView and
   * getRoot all refer to one instance.
   */
  @NonNull
  public final SmartScrollView scrollView;

  /**
   * TextView fields. Every group in this class is in alphabetical order, and that order also
   * governs the constructor parameters and the call in bind. The constructor takes its arguments
   * by position, so the three lists must stay aligned.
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
   * Declared as bare View, so callers get only the base View API, such as visibility and click
   * listeners, without casting. bind asks for nothing narrower than View, so any View subclass in
   * the XML is accepted for these ids.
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
   * Only bind calls this, passing the root followed by one argument per public field. Arguments
   * are matched purely by position, so the order here must match the call in bind exactly. Two
   * neighbouring parameters of the same type, for example two TextViews, could be swapped without
   * any compile error, and the fields would then point at the wrong views.
   */
  private FragmentProjectDetailRightBinding(@NonNull SmartScrollView rootView,
      @NonNull ImageView ivAddCategoryFirst, @NonNull ImageView ivAddCategorySecond,
      @NonNull ImageView ivHistoryProjectFirst, @NonNull ImageView ivHistoryProjectSecond,
      @NonNull ImageView ivNextCustomerCoupon, @NonNull ImageView ivNextCustomerTrajectory,
      @NonNull ImageView ivNextHistoryProject, @NonNull ImageView ivNextToBeUse,
      @NonNull ImageView ivSeeMoreCustomerCoupon, @NonNull ImageView ivSeeMoreCustomerTrajectory,
      @NonNull ImageView ivSeeMoreHistoryProject, @NonNull ImageView ivSeeMoreProject,
      @NonNull ImageView ivWechatCode, @NonNull ConstraintLayout layoutCustomerCoupon,
      @NonNull ConstraintLayout layoutCustomerTrajectory,
      @NonNull ConstraintLayout layoutHistoryProject,
      @NonNull ConstraintLayout layoutHistoryProjectFirst,
      @NonNull ConstraintLayout layoutHistoryProjectSecond, @NonNull ConstraintLayout layoutMarket,
      @NonNull ConstraintLayout layoutProjectFirst, @NonNull ConstraintLayout layoutProjectSecond,
      @NonNull ConstraintLayout layoutProjectToBeUse, @NonNull ConstraintLayout layoutWechatCode,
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
      @NonNull TextView tvHistoryProjectTimeSecond, @NonNull TextView tvHistoryProjectTuijian,
      @NonNull TextView tvMarket, @NonNull TextView tvSeeMoreCustomerCoupon,
      @NonNull TextView tvSeeMoreCustomerTrajectory, @NonNull TextView tvSeeMoreHistoryProject,
      @NonNull TextView tvSeeMoreProject, @NonNull TextView tvToBeUse,
      @NonNull TextView tvToBeUseTuijian, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUserStatusTips, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatCode, @NonNull View viewCustomerCouponClick,
      @NonNull View viewCustomerCouponLeft, @NonNull View viewCustomerTrajectoryClick,
      @NonNull View viewCustomerTrajectoryLeft, @NonNull View viewHistoryProjectClick,
      @NonNull View viewHistoryProjectLeft, @NonNull View viewMarketLeft,
      @NonNull View viewToBeUseClick, @NonNull View viewToBeUseLeft,
      @NonNull View viewToSeeMoreHistoryProject, @NonNull View viewToSeeMoreProject) {
    // Plain stores with no checks. Non-nullness depends entirely on bind having rejected every
    // null lookup before it calls here.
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
   * Returns the outermost view of the inflated layout, the same object as scrollView. A fragment
   * would typically return this from its view-creation callback.
   */
  @Override
  @NonNull
  public SmartScrollView getRoot() {
    // Returns the stored reference; nothing is inflated or looked up again, so repeated calls
    // yield the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no LayoutParams generated from a parent.
    // The root's own layout_ attributes are then not applied until some container assigns params
    // when it adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater uses it to generate the root's LayoutParams from its
   * layout_ attributes. attachToParent then decides only whether the root is also added as a child
   * of that parent.
   */
  @NonNull
  public static FragmentProjectDetailRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. For example, bind would try to cast a FrameLayout parent to
    // SmartScrollView and fail.
    View root = inflater.inflate(R.layout.fragment_project_detail_right, parent, false);
    // The root is added by hand here, after it has been inflated detached. This keeps the return
    // value the layout's own root while still honouring attachToParent. This branch dereferences
    // parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind walks the freshly inflated tree. If a required id is missing, the exception comes from
    // bind, and by then the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate, so a fragment that inflated the layout some
   * other way can bind its existing view. The root must be a SmartScrollView and must contain
   * every required id. Otherwise this throws: a ClassCastException for a wrong root type, or a
   * NullPointerException for the first missing child.
   */
  @NonNull
  public static FragmentProjectDetailRightBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labelled block rather than a loop: each failed lookup breaks out of the block, skipping
    // the return, and control falls through to the throw after it. The label shares its name with
    // the local String declared after the block, which Java allows because labels and variables
    // are in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not inside a failure branch, so when a break happens id
      // still holds the id that failed. The throw after the block relies on this to name the
      // missing view.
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

      // The lookup is generic, so no explicit cast is written. The compiler inserts a check
      // against ConstraintLayout at this assignment, and a view of another class with this id
      // would throw here rather than break out.
      id = R.id.layoutCustomerCoupon;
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

      // From here the two list views are looked up. A layout that drops one of them fails the same
      // way as a missing TextView; there is no optional case in this binding.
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

      // Unlike the other entries, this is a cast rather than a lookup: the root itself is the
      // scroll view. If rootView is another type, a ClassCastException is thrown here, and lookups
      // before this point have already run. Because it is not a lookup, id is not changed, and no
      // missing-id message can name the scroll view.
      SmartScrollView scrollView = (SmartScrollView) rootView;

      // Lookups resume after the cast and are still in alphabetical order. That order decides
      // which id is reported when several are missing: if both tvMarket and tvWechat were absent,
      // only tvMarket would be named, because its check comes first and ends the block.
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

      // The plain View entries are checked last. A layout missing only one of these still runs
      // every earlier lookup before failing, so a failure here means all the ImageView, layout and
      // TextView ids were found.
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

      // Last required child. Reaching the line after this check means every lookup returned
      // non-null, so the constructor receives no null arguments.
      id = R.id.viewToSeeMoreProject;
      View viewToSeeMoreProject = ViewBindings.findChildViewById(rootView, id);
      if (viewToSeeMoreProject == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. It is the same object already
      // stored in scrollView, so the binding holds that instance twice under two names.
      return new FragmentProjectDetailRightBinding((SmartScrollView) rootView, ivAddCategoryFirst,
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
          viewCustomerTrajectoryLeft, viewHistoryProjectClick, viewHistoryProjectLeft,
          viewMarketLeft, viewToBeUseClick, viewToBeUseLeft, viewToSeeMoreHistoryProject,
          viewToSeeMoreProject);
    }
    // Reached only through a break, with id holding the failed resource id. getResourceName turns
    // it into a full name of the form package:id/entry, so the message identifies the view even
    // though the number alone would be opaque.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view. For example, if the XML had no tvMarket, the
    // message ends with the full resource name whose entry part is tvMarket. Callers that inflate
    // this layout get the exception at bind time rather than a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
