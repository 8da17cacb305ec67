/*
 * Gives typed access to the views of the fragment_home layout so callers need no lookups of their
 * own. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by resource id in a fixed order and passes the results to the private
 * constructor. bind can also be called on a view tree inflated elsewhere. If any child is missing,
 * construction stops with a NullPointerException naming that id, so an existing binding has every
 * field set. The root must be a ConstraintLayout, and getRoot and mainRoot both return it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.appointment.view.DottedLineView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Instances come only from bind, because the constructor is private. Every reference is final and
 * set once, so the binding reflects the view tree as it was when bind ran, not views added or
 * replaced later.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once from a successful lookup in bind, so it is never null
   * on a constructed binding.
   */
  @NonNull
  public final BGABanner bannerList;

  @NonNull
  public final View brandBackground;

  @NonNull
  public final NightImageView brandIcon;

  @NonNull
  public final NightTextView brandName;

  @NonNull
  public final NightImageView brandStatusIcon;

  @NonNull
  public final NightTextView brandStatusText;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final NightTextView bubbleMessage;

  @NonNull
  public final NightTextView carInfoText;

  @NonNull
  public final NightImageView carStatusIcon;

  @NonNull
  public final NightTextView carStatusText;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout counterpartsBackground;

  @NonNull
  public final NightRecyclerView counterpartsList;

  @NonNull
  public final NightTextView counterpartsText;

  @NonNull
  public final DottedLineView firstLine;

  @NonNull
  public final NightRecyclerView functionList;

  /**
   * A ConstraintLayout Group draws nothing itself; it is used to change the visibility of the
   * views it references all at once.
   */
  @NonNull
  public final Group hasObdGroup;

  @NonNull
  public final NightImageView homeBranchChange;

  @NonNull
  public final ImageView ivObdStatus;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id search among the
   * children.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout noObdGroup;

  @NonNull
  public final NightImageView obdStatusIcon;

  @NonNull
  public final NightTextView obdStatusText;

  @NonNull
  public final DottedLineView secondList;

  @NonNull
  public final ConstraintLayout selectBrandBg;

  @NonNull
  public final NightImageView selectIcon;

  @NonNull
  public final View selectObdBg;

  @NonNull
  public final MaterialHeader smartHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout statusBackground;

  @NonNull
  public final View statusShadow;

  @NonNull
  public final DottedLineView thirdLine;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvNoObd;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final NightImageView vinStatusIcon;

  @NonNull
  public final NightTextView vinStatusText;

  /**
   * Only stores references that bind has already checked for null. The argument order must match
   * the call at the end of bind, and many neighbouring parameters share a type (several
   * NightTextView, NightImageView and DottedLineView), so a swapped pair would still compile but
   * bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner bannerList,
      @NonNull View brandBackground, @NonNull NightImageView brandIcon,
      @NonNull NightTextView brandName, @NonNull NightImageView brandStatusIcon,
      @NonNull NightTextView brandStatusText, @NonNull LinearLayout bubbleLayout,
      @NonNull NightTextView bubbleMessage, @NonNull NightTextView carInfoText,
      @NonNull NightImageView carStatusIcon, @NonNull NightTextView carStatusText,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout counterpartsBackground,
      @NonNull NightRecyclerView counterpartsList, @NonNull NightTextView counterpartsText,
      @NonNull DottedLineView firstLine, @NonNull NightRecyclerView functionList,
      @NonNull Group hasObdGroup, @NonNull NightImageView homeBranchChange,
      @NonNull ImageView ivObdStatus, @NonNull ConstraintLayout mainRoot,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout noObdGroup,
      @NonNull NightImageView obdStatusIcon, @NonNull NightTextView obdStatusText,
      @NonNull DottedLineView secondList, @NonNull ConstraintLayout selectBrandBg,
      @NonNull NightImageView selectIcon, @NonNull View selectObdBg,
      @NonNull MaterialHeader smartHeader, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout statusBackground, @NonNull View statusShadow,
      @NonNull DottedLineView thirdLine, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvNoObd, @NonNull TextView tvTips, @NonNull NightImageView vinStatusIcon,
      @NonNull NightTextView vinStatusText) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.brandBackground = brandBackground;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
    this.brandStatusIcon = brandStatusIcon;
    this.brandStatusText = brandStatusText;
    this.bubbleLayout = bubbleLayout;
    this.bubbleMessage = bubbleMessage;
    this.carInfoText = carInfoText;
    this.carStatusIcon = carStatusIcon;
    this.carStatusText = carStatusText;
    this.closeIv = closeIv;
    this.counterpartsBackground = counterpartsBackground;
    this.counterpartsList = counterpartsList;
    this.counterpartsText = counterpartsText;
    this.firstLine = firstLine;
    this.functionList = functionList;
    this.hasObdGroup = hasObdGroup;
    this.homeBranchChange = homeBranchChange;
    this.ivObdStatus = ivObdStatus;
    this.mainRoot = mainRoot;
    this.nestedScrollView = nestedScrollView;
    this.noObdGroup = noObdGroup;
    this.obdStatusIcon = obdStatusIcon;
    this.obdStatusText = obdStatusText;
    this.secondList = secondList;
    this.selectBrandBg = selectBrandBg;
    this.selectIcon = selectIcon;
    this.selectObdBg = selectObdBg;
    this.smartHeader = smartHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBackground = statusBackground;
    this.statusShadow = statusShadow;
    this.thirdLine = thirdLine;
    this.topLayout = topLayout;
    this.tvNoObd = tvNoObd;
    this.tvTips = tvTips;
    this.vinStatusIcon = vinStatusIcon;
    this.vinStatusText = vinStatusText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When it is false, parent may be null and only supplies layout parameters during inflation.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent, so bind
    // always receives the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct callers go through the same bind checks.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Lookups run in the order written, and the first failure
   * decides the outcome.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // A labeled block serves as an early exit: a failed lookup breaks out to the error path after
    // the block, and success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.banner_list;
      // findChildViewById returns null instead of throwing when no descendant has the id. Its
      // result is typed by the assignment target, so a view of another class under this id fails
      // here with ClassCastException.
      BGABanner bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.brand_background;
      View brandBackground = ViewBindings.findChildViewById(rootView, id);
      // Example: if banner_list is found but brand_background is not, id still holds
      // R.id.brand_background at this break, and the exception message carries that resource's
      // name.
      if (brandBackground == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      NightImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_name;
      NightTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brand_status_icon;
      NightImageView brandStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandStatusIcon == null) {
        break missingId;
      }

      id = R.id.brand_status_text;
      NightTextView brandStatusText = ViewBindings.findChildViewById(rootView, id);
      if (brandStatusText == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_message;
      NightTextView bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = R.id.car_info_text;
      NightTextView carInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carInfoText == null) {
        break missingId;
      }

      id = R.id.car_status_icon;
      NightImageView carStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (carStatusIcon == null) {
        break missingId;
      }

      id = R.id.car_status_text;
      NightTextView carStatusText = ViewBindings.findChildViewById(rootView, id);
      if (carStatusText == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.counterparts_background;
      ConstraintLayout counterpartsBackground = ViewBindings.findChildViewById(rootView, id);
      if (counterpartsBackground == null) {
        break missingId;
      }

      id = R.id.counterparts_list;
      NightRecyclerView counterpartsList = ViewBindings.findChildViewById(rootView, id);
      if (counterpartsList == null) {
        break missingId;
      }

      id = R.id.counterparts_text;
      NightTextView counterpartsText = ViewBindings.findChildViewById(rootView, id);
      if (counterpartsText == null) {
        break missingId;
      }

      id = R.id.first_line;
      DottedLineView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.function_list;
      NightRecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.has_obd_group;
      Group hasObdGroup = ViewBindings.findChildViewById(rootView, id);
      if (hasObdGroup == null) {
        break missingId;
      }

      id = R.id.home_branch_change;
      NightImageView homeBranchChange = ViewBindings.findChildViewById(rootView, id);
      if (homeBranchChange == null) {
        break missingId;
      }

      id = R.id.iv_obd_status;
      ImageView ivObdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivObdStatus == null) {
        break missingId;
      }

      // The root is taken by cast because it is mainRoot itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the twenty lookups above have
      // succeeded; a missing view among those twenty is reported first.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_obd_group;
      ConstraintLayout noObdGroup = ViewBindings.findChildViewById(rootView, id);
      if (noObdGroup == null) {
        break missingId;
      }

      id = R.id.obd_status_icon;
      NightImageView obdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (obdStatusIcon == null) {
        break missingId;
      }

      id = R.id.obd_status_text;
      NightTextView obdStatusText = ViewBindings.findChildViewById(rootView, id);
      if (obdStatusText == null) {
        break missingId;
      }

      id = R.id.second_list;
      DottedLineView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.select_brand_bg;
      ConstraintLayout selectBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandBg == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_obd_bg;
      View selectObdBg = ViewBindings.findChildViewById(rootView, id);
      if (selectObdBg == null) {
        break missingId;
      }

      id = R.id.smart_header;
      MaterialHeader smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_background;
      ConstraintLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.status_shadow;
      View statusShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusShadow == null) {
        break missingId;
      }

      id = R.id.third_line;
      DottedLineView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_obd;
      TextView tvNoObd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoObd == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vin_status_icon;
      NightImageView vinStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vinStatusIcon == null) {
        break missingId;
      }

      id = R.id.vin_status_text;
      NightTextView vinStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vinStatusText == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. Casting the root again cannot fail
      // here, since the same cast already succeeded for mainRoot.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerList, brandBackground,
          brandIcon, brandName, brandStatusIcon, brandStatusText, bubbleLayout, bubbleMessage,
          carInfoText, carStatusIcon, carStatusText, closeIv, counterpartsBackground,
          counterpartsList, counterpartsText, firstLine, functionList, hasObdGroup,
          homeBranchChange, ivObdStatus, mainRoot, nestedScrollView, noObdGroup, obdStatusIcon,
          obdStatusText, secondList, selectBrandBg, selectIcon, selectObdBg, smartHeader,
          smartRefreshLayout, statusBackground, statusShadow, thirdLine, topLayout, tvNoObd, tvTips,
          vinStatusIcon, vinStatusText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException itself if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. Only the
    // first missing view in lookup order is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
