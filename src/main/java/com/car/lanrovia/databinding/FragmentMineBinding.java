/*
 * Gathers the views of the fragment_mine layout into one object of typed, final fields, so callers
 * can reach each view without their own lookups. The inflate methods turn the layout resource into
 * a view tree, add it to a parent only when asked, and hand the root to bind. bind can also be
 * called on a tree that was inflated elsewhere. It looks up each child id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it; otherwise
 * it passes every found view to the private constructor. The fields are all non-null and never
 * reassigned, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.SwitchButton;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Holds one final reference for each looked-up view plus the root. An instance exists only after
 * bind has found every view, which is why every field can be marked non-null. Because it keeps
 * strong references to all these views, holding on to a binding also keeps the whole view tree
 * reachable, even after that tree has been removed from the screen.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the very view it was
   * given, not by searching for it. The public rootView field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Fields are declared in alphabetical order of name, and bind looks them up in that same order,
   * taking the root between pushText and serviceBackground. That order decides which id is
   * reported when several are absent. For example, if both coupon_icon and user_name are missing,
   * coupon_icon is reported, because its lookup runs first and ends the search.
   */
  @NonNull
  public final View aboutBackground;

  @NonNull
  public final NightImageView aboutIcon;

  @NonNull
  public final NightTextView aboutText;

  @NonNull
  public final View addressBackground;

  @NonNull
  public final NightImageView addressIcon;

  @NonNull
  public final NightTextView addressText;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final NightTextView companyMealText;

  @NonNull
  public final NightTextView companyName;

  @NonNull
  public final View contactUsBackground;

  @NonNull
  public final NightImageView contactUsIcon;

  @NonNull
  public final NightTextView contactUsText;

  @NonNull
  public final View couponBackground;

  @NonNull
  public final NightImageView couponIcon;

  @NonNull
  public final NightTextView couponText;

  @NonNull
  public final View diagUpdateBackground;

  @NonNull
  public final NightImageView diagUpdateIcon;

  /**
   * Typed as a plain View rather than an image or text widget, so only View members such as
   * setVisibility are reachable without a cast.
   */
  @NonNull
  public final View diagUpdateRedDot;

  @NonNull
  public final NightTextView diagUpdateText;

  @NonNull
  public final View enterpriseBackground;

  @NonNull
  public final NightImageView enterpriseIcon;

  @NonNull
  public final NightImageView enterpriseStatusIcon;

  @NonNull
  public final NightTextView enterpriseText;

  @NonNull
  public final View feedbackBackground;

  @NonNull
  public final NightImageView feedbackIcon;

  @NonNull
  public final NightTextView feedbackText;

  @NonNull
  public final View functionBackground;

  @NonNull
  public final View helpBackground;

  @NonNull
  public final NightImageView helpIcon;

  @NonNull
  public final NightTextView helpText;

  /**
   * Unlike the other background fields, this one is a ConstraintLayout, so it is a ViewGroup that
   * can hold children of its own. The assignment in bind casts to this type, so the view with this
   * id must be of that class.
   */
  @NonNull
  public final ConstraintLayout identityBackground;

  @NonNull
  public final NightImageView identitySelectIcon;

  @NonNull
  public final NightTextView identityText;

  @NonNull
  public final View mealBackground;

  @NonNull
  public final NightImageView mealIcon;

  @NonNull
  public final NightTextView mealText;

  @NonNull
  public final View memberBackground;

  @NonNull
  public final NightImageView memberIcon;

  @NonNull
  public final NightTextView memberText;

  @NonNull
  public final NightImageView messageIcon;

  /**
   * Despite its name, this field is typed View rather than NightTextView, so text methods are
   * reachable only through a cast.
   */
  @NonNull
  public final View messageText;

  @NonNull
  public final NightImageView modifyIcon;

  @NonNull
  public final NightTextView modifyText;

  @NonNull
  public final View nightBackground;

  @NonNull
  public final NightImageView nightIcon;

  @NonNull
  public final NightTextView nightText;

  @NonNull
  public final View orderBackground;

  @NonNull
  public final NightImageView orderIcon;

  @NonNull
  public final NightTextView orderText;

  @NonNull
  public final View partnerBackground;

  @NonNull
  public final NightImageView partnerIcon;

  @NonNull
  public final NightTextView partnerProportionText;

  @NonNull
  public final NightTextView partnerText;

  @NonNull
  public final View personBackground;

  @NonNull
  public final View publicTestBackground;

  @NonNull
  public final NightImageView publicTestIcon;

  @NonNull
  public final NightTextView publicTextText;

  @NonNull
  public final View pushBackground;

  @NonNull
  public final NightTextView pushStatusText;

  @NonNull
  public final NightTextView pushText;

  /**
   * Public handle to the same root object as rootView_. bind passes its single cast root into both
   * constructor slots, so the two fields never differ.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View serviceBackground;

  @NonNull
  public final NightImageView serviceIcon;

  @NonNull
  public final NightTextView serviceText;

  @NonNull
  public final View shopBackground;

  @NonNull
  public final NightImageView shopIcon;

  @NonNull
  public final NightTextView shopText;

  /**
   * Header view from the SmartRefreshLayout pull-to-refresh library. bind finds it as a descendant
   * like any other id, so it must sit inside the tree passed to bind.
   */
  @NonNull
  public final MaterialHeader smartHeader;

  /**
   * Pull-to-refresh container from the same library. Like every field, it is resolved once in bind
   * and never looked up again, so a view that later replaces it in the tree is not seen through
   * this reference.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as the app's own SwitchButton widget; a view with this id of any other class fails at
   * its assignment in bind.
   */
  @NonNull
  public final SwitchButton switchbtn;

  @NonNull
  public final View topBackground;

  @NonNull
  public final View uploadLogBackground;

  @NonNull
  public final NightImageView uploadLogIcon;

  @NonNull
  public final NightTextView uploadLogText;

  @NonNull
  public final NightImageView userAvatar;

  @NonNull
  public final NightTextView userName;

  /**
   * Private, so bind is the only way to build a binding. The parameters follow the field order,
   * and the argument list in bind follows the parameters. Swapping two arguments of the same type
   * would still compile but would wire a field to the wrong view.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView_, @NonNull View aboutBackground,
      @NonNull NightImageView aboutIcon, @NonNull NightTextView aboutText,
      @NonNull View addressBackground, @NonNull NightImageView addressIcon,
      @NonNull NightTextView addressText, @NonNull View buttonBackground,
      @NonNull NightTextView companyMealText, @NonNull NightTextView companyName,
      @NonNull View contactUsBackground, @NonNull NightImageView contactUsIcon,
      @NonNull NightTextView contactUsText, @NonNull View couponBackground,
      @NonNull NightImageView couponIcon, @NonNull NightTextView couponText,
      @NonNull View diagUpdateBackground, @NonNull NightImageView diagUpdateIcon,
      @NonNull View diagUpdateRedDot, @NonNull NightTextView diagUpdateText,
      @NonNull View enterpriseBackground, @NonNull NightImageView enterpriseIcon,
      @NonNull NightImageView enterpriseStatusIcon, @NonNull NightTextView enterpriseText,
      @NonNull View feedbackBackground, @NonNull NightImageView feedbackIcon,
      @NonNull NightTextView feedbackText, @NonNull View functionBackground,
      @NonNull View helpBackground, @NonNull NightImageView helpIcon, @NonNull NightTextView helpText,
      @NonNull ConstraintLayout identityBackground, @NonNull NightImageView identitySelectIcon,
      @NonNull NightTextView identityText, @NonNull View mealBackground,
      @NonNull NightImageView mealIcon, @NonNull NightTextView mealText,
      @NonNull View memberBackground, @NonNull NightImageView memberIcon,
      @NonNull NightTextView memberText, @NonNull NightImageView messageIcon,
      @NonNull View messageText, @NonNull NightImageView modifyIcon,
      @NonNull NightTextView modifyText, @NonNull View nightBackground,
      @NonNull NightImageView nightIcon, @NonNull NightTextView nightText,
      @NonNull View orderBackground, @NonNull NightImageView orderIcon,
      @NonNull NightTextView orderText, @NonNull View partnerBackground,
      @NonNull NightImageView partnerIcon, @NonNull NightTextView partnerProportionText,
      @NonNull NightTextView partnerText, @NonNull View personBackground,
      @NonNull View publicTestBackground, @NonNull NightImageView publicTestIcon,
      @NonNull NightTextView publicTextText, @NonNull View pushBackground,
      @NonNull NightTextView pushStatusText, @NonNull NightTextView pushText,
      @NonNull ConstraintLayout rootView,
      @NonNull View serviceBackground, @NonNull NightImageView serviceIcon,
      @NonNull NightTextView serviceText, @NonNull View shopBackground,
      @NonNull NightImageView shopIcon, @NonNull NightTextView shopText,
      @NonNull MaterialHeader smartHeader, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SwitchButton switchbtn, @NonNull View topBackground,
      @NonNull View uploadLogBackground, @NonNull NightImageView uploadLogIcon,
      @NonNull NightTextView uploadLogText, @NonNull NightImageView userAvatar,
      @NonNull NightTextView userName) {
    // Plain assignments with no checks: bind returns before reaching the constructor if any lookup
    // came back null, so nullness is already settled here.
    this.rootView_ = rootView_;
    this.aboutBackground = aboutBackground;
    this.aboutIcon = aboutIcon;
    this.aboutText = aboutText;
    this.addressBackground = addressBackground;
    this.addressIcon = addressIcon;
    this.addressText = addressText;
    this.buttonBackground = buttonBackground;
    this.companyMealText = companyMealText;
    this.companyName = companyName;
    this.contactUsBackground = contactUsBackground;
    this.contactUsIcon = contactUsIcon;
    this.contactUsText = contactUsText;
    this.couponBackground = couponBackground;
    this.couponIcon = couponIcon;
    this.couponText = couponText;
    this.diagUpdateBackground = diagUpdateBackground;
    this.diagUpdateIcon = diagUpdateIcon;
    this.diagUpdateRedDot = diagUpdateRedDot;
    this.diagUpdateText = diagUpdateText;
    this.enterpriseBackground = enterpriseBackground;
    this.enterpriseIcon = enterpriseIcon;
    this.enterpriseStatusIcon = enterpriseStatusIcon;
    this.enterpriseText = enterpriseText;
    this.feedbackBackground = feedbackBackground;
    this.feedbackIcon = feedbackIcon;
    this.feedbackText = feedbackText;
    this.functionBackground = functionBackground;
    this.helpBackground = helpBackground;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.identityBackground = identityBackground;
    this.identitySelectIcon = identitySelectIcon;
    this.identityText = identityText;
    this.mealBackground = mealBackground;
    this.mealIcon = mealIcon;
    this.mealText = mealText;
    this.memberBackground = memberBackground;
    this.memberIcon = memberIcon;
    this.memberText = memberText;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.modifyIcon = modifyIcon;
    this.modifyText = modifyText;
    this.nightBackground = nightBackground;
    this.nightIcon = nightIcon;
    this.nightText = nightText;
    this.orderBackground = orderBackground;
    this.orderIcon = orderIcon;
    this.orderText = orderText;
    this.partnerBackground = partnerBackground;
    this.partnerIcon = partnerIcon;
    this.partnerProportionText = partnerProportionText;
    this.partnerText = partnerText;
    this.personBackground = personBackground;
    this.publicTestBackground = publicTestBackground;
    this.publicTestIcon = publicTestIcon;
    this.publicTextText = publicTextText;
    this.pushBackground = pushBackground;
    this.pushStatusText = pushStatusText;
    this.pushText = pushText;
    // Receives the same object as rootView_ above, because bind passes its single cast root for
    // both parameters.
    this.rootView = rootView;
    this.serviceBackground = serviceBackground;
    this.serviceIcon = serviceIcon;
    this.serviceText = serviceText;
    this.shopBackground = shopBackground;
    this.shopIcon = shopIcon;
    this.shopText = shopText;
    this.smartHeader = smartHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switchbtn = switchbtn;
    this.topBackground = topBackground;
    this.uploadLogBackground = uploadLogBackground;
    this.uploadLogIcon = uploadLogIcon;
    this.uploadLogText = uploadLogText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * Returns the stored root without any lookup. Since the field is final, every call yields the
   * same ConstraintLayout instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater has no container to build layout parameters from, so the root's own layout_
   * attributes are not applied. The caller must then add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the three-argument form from calling addView on the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine and binds it. The parent, when given, supplies layout parameters for
   * the root. attachToParent decides whether this method adds the root to that parent or leaves
   * that step to the caller.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater returns the
    // parent instead of the new root when it attaches, and bind needs the layout's own root. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true with a null parent makes the next line call addView on null, which
    // throws before bind runs, so a parent is required whenever this flag is true.
    if (attachToParent) {
      // Adding after inflation gives the same placement as letting the inflater attach, while
      // keeping the root in hand. For example, with a FrameLayout parent and attachToParent true,
      // the root becomes the FrameLayout's last child, and the returned binding wraps the root,
      // not the FrameLayout.
      parent.addView(root);
    }
    // If bind throws because a view is missing, the root has already been added to the parent when
    // attachToParent was true. The exception propagates and no binding is returned.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. The argument must be the fragment_mine root itself,
   * since it is cast to ConstraintLayout and every id is searched for below it. Each call runs a
   * fresh set of lookups and returns a new binding; nothing is cached between calls.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code at the end. The only normal exit from the block is the return, so reaching the
    // code after it means some view was missing.
    missingId: {
      // id is set before each lookup, so when a break fires it still holds the id that just
      // failed. The error message at the end depends on this ordering: moving an assignment after
      // its lookup would report the previous view instead.
      id = R.id.about_background;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its generic result is cast to the declared type on assignment. A view that has the
      // right id but another class therefore throws ClassCastException here instead of taking the
      // missing-view path.
      View aboutBackground = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackground == null) {
        break missingId;
      }

      id = R.id.about_icon;
      NightImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_text;
      NightTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.address_background;
      View addressBackground = ViewBindings.findChildViewById(rootView, id);
      if (addressBackground == null) {
        break missingId;
      }

      id = R.id.address_icon;
      NightImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_text;
      NightTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.company_meal_text;
      NightTextView companyMealText = ViewBindings.findChildViewById(rootView, id);
      if (companyMealText == null) {
        break missingId;
      }

      id = R.id.company_name;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_us_background;
      View contactUsBackground = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBackground == null) {
        break missingId;
      }

      id = R.id.contact_us_icon;
      NightImageView contactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = R.id.contact_us_text;
      NightTextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.coupon_background;
      View couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.coupon_icon;
      NightImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      NightTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.diag_update_background;
      View diagUpdateBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagUpdateBackground == null) {
        break missingId;
      }

      id = R.id.diag_update_icon;
      NightImageView diagUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (diagUpdateIcon == null) {
        break missingId;
      }

      id = R.id.diag_update_red_dot;
      View diagUpdateRedDot = ViewBindings.findChildViewById(rootView, id);
      if (diagUpdateRedDot == null) {
        break missingId;
      }

      id = R.id.diag_update_text;
      NightTextView diagUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (diagUpdateText == null) {
        break missingId;
      }

      id = R.id.enterprise_background;
      View enterpriseBackground = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBackground == null) {
        break missingId;
      }

      id = R.id.enterprise_icon;
      NightImageView enterpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseIcon == null) {
        break missingId;
      }

      id = R.id.enterprise_status_icon;
      NightImageView enterpriseStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseStatusIcon == null) {
        break missingId;
      }

      id = R.id.enterprise_text;
      NightTextView enterpriseText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseText == null) {
        break missingId;
      }

      id = R.id.feedback_background;
      View feedbackBackground = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackground == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      NightImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      NightTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.function_background;
      View functionBackground = ViewBindings.findChildViewById(rootView, id);
      if (functionBackground == null) {
        break missingId;
      }

      id = R.id.help_background;
      View helpBackground = ViewBindings.findChildViewById(rootView, id);
      if (helpBackground == null) {
        break missingId;
      }

      id = R.id.help_icon;
      NightImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_text;
      NightTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.identity_background;
      ConstraintLayout identityBackground = ViewBindings.findChildViewById(rootView, id);
      if (identityBackground == null) {
        break missingId;
      }

      id = R.id.identity_select_icon;
      NightImageView identitySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (identitySelectIcon == null) {
        break missingId;
      }

      id = R.id.identity_text;
      NightTextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.meal_background;
      View mealBackground = ViewBindings.findChildViewById(rootView, id);
      if (mealBackground == null) {
        break missingId;
      }

      id = R.id.meal_icon;
      NightImageView mealIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealIcon == null) {
        break missingId;
      }

      id = R.id.meal_text;
      NightTextView mealText = ViewBindings.findChildViewById(rootView, id);
      if (mealText == null) {
        break missingId;
      }

      id = R.id.member_background;
      View memberBackground = ViewBindings.findChildViewById(rootView, id);
      if (memberBackground == null) {
        break missingId;
      }

      id = R.id.member_icon;
      NightImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.member_text;
      NightTextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.message_icon;
      NightImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      View messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.modify_icon;
      NightImageView modifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.modify_text;
      NightTextView modifyText = ViewBindings.findChildViewById(rootView, id);
      if (modifyText == null) {
        break missingId;
      }

      id = R.id.night_background;
      View nightBackground = ViewBindings.findChildViewById(rootView, id);
      if (nightBackground == null) {
        break missingId;
      }

      id = R.id.night_icon;
      NightImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.night_text;
      NightTextView nightText = ViewBindings.findChildViewById(rootView, id);
      if (nightText == null) {
        break missingId;
      }

      id = R.id.order_background;
      View orderBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderBackground == null) {
        break missingId;
      }

      id = R.id.order_icon;
      NightImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_text;
      NightTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.partner_background;
      View partnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (partnerBackground == null) {
        break missingId;
      }

      id = R.id.partner_icon;
      NightImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partner_proportion_text;
      NightTextView partnerProportionText = ViewBindings.findChildViewById(rootView, id);
      if (partnerProportionText == null) {
        break missingId;
      }

      id = R.id.partner_text;
      NightTextView partnerText = ViewBindings.findChildViewById(rootView, id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.person_background;
      View personBackground = ViewBindings.findChildViewById(rootView, id);
      if (personBackground == null) {
        break missingId;
      }

      id = R.id.public_test_background;
      View publicTestBackground = ViewBindings.findChildViewById(rootView, id);
      if (publicTestBackground == null) {
        break missingId;
      }

      id = R.id.public_test_icon;
      NightImageView publicTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicTestIcon == null) {
        break missingId;
      }

      id = R.id.public_text_text;
      NightTextView publicTextText = ViewBindings.findChildViewById(rootView, id);
      if (publicTextText == null) {
        break missingId;
      }

      id = R.id.push_background;
      View pushBackground = ViewBindings.findChildViewById(rootView, id);
      if (pushBackground == null) {
        break missingId;
      }

      id = R.id.push_status_text;
      NightTextView pushStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pushStatusText == null) {
        break missingId;
      }

      id = R.id.push_text;
      NightTextView pushText = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup before the root is taken. That position matches where rootView
      // sits among the alphabetically ordered fields.
      if (pushText == null) {
        break missingId;
      }

      // The layout's root carries the root_view id itself.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The cast above has no null check, because rootView is the argument itself. A root that is
      // not a ConstraintLayout fails there with ClassCastException rather than with the
      // missing-view exception, and only after every earlier lookup has succeeded. A missing
      // earlier view is therefore reported first.
      id = R.id.service_background;
      View serviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (serviceBackground == null) {
        break missingId;
      }

      id = R.id.service_icon;
      NightImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_text;
      NightTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.shop_background;
      View shopBackground = ViewBindings.findChildViewById(rootView, id);
      if (shopBackground == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      NightImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_text;
      NightTextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.smart_header;
      MaterialHeader smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchbtn;
      SwitchButton switchbtn = ViewBindings.findChildViewById(rootView, id);
      if (switchbtn == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.upload_log_background;
      View uploadLogBackground = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogBackground == null) {
        break missingId;
      }

      id = R.id.upload_log_icon;
      NightImageView uploadLogIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogIcon == null) {
        break missingId;
      }

      id = R.id.upload_log_text;
      NightTextView uploadLogText = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogText == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      NightImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Last lookup in the sequence; getting past it means every required view was found and the
      // binding can be built.
      id = R.id.user_name;
      NightTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView_ appears twice in this call: once as the first argument and again between
      // pushText and serviceBackground. That fills both root fields with one object.
      return new FragmentMineBinding(rootView_, aboutBackground, aboutIcon,
          aboutText, addressBackground, addressIcon, addressText, buttonBackground, companyMealText,
          companyName, contactUsBackground, contactUsIcon, contactUsText, couponBackground,
          couponIcon, couponText, diagUpdateBackground, diagUpdateIcon, diagUpdateRedDot,
          diagUpdateText, enterpriseBackground, enterpriseIcon, enterpriseStatusIcon, enterpriseText,
          feedbackBackground, feedbackIcon, feedbackText, functionBackground, helpBackground,
          helpIcon, helpText, identityBackground, identitySelectIcon, identityText, mealBackground,
          mealIcon, mealText, memberBackground, memberIcon, memberText, messageIcon, messageText,
          modifyIcon, modifyText, nightBackground, nightIcon, nightText, orderBackground, orderIcon,
          orderText, partnerBackground, partnerIcon, partnerProportionText, partnerText,
          personBackground, publicTestBackground, publicTestIcon, publicTextText, pushBackground,
          pushStatusText, pushText, rootView_, serviceBackground, serviceIcon, serviceText,
          shopBackground, shopIcon, shopText, smartHeader, smartRefreshLayout, switchbtn,
          topBackground, uploadLogBackground, uploadLogIcon, uploadLogText, userAvatar, userName);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a
    // package:type/entry string. For example, if about_background and about_icon were found but
    // about_text was not, the break leaves id at R.id.about_text and the name ends in
    // id/about_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure surfaces as a NullPointerException rather than a null return, so callers
    // of bind and inflate get either a complete binding or an exception, never a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
