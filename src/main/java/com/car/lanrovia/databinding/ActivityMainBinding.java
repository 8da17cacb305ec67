/*
 * Binds the activity_main layout to one object with a final field for each view it needs. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id, takes the root
 * itself as mainRoot, and only then calls the private constructor. The first id not found aborts
 * with a NullPointerException naming that id, so a partly bound object is never returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.AdsorptionNightImageView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Built only through bind. The public final fields let callers reach the views without further
 * lookups, and each points into the tree bound at creation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in mainRoot, so both fields name the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AdsorptionNightImageView customerCourseIcon;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as plain View, so a view of any class carrying this id is accepted. The same holds
   * for the other background fields and for mineRedDot.
   */
  @NonNull
  public final View functionBackground;

  @NonNull
  public final NightImageView functionIcon;

  @NonNull
  public final NightTextView functionTitle;

  @NonNull
  public final View homeBackground;

  @NonNull
  public final NightImageView homeIcon;

  @NonNull
  public final NightTextView homeTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final View mineBackground;

  @NonNull
  public final NightImageView mineIcon;

  @NonNull
  public final View mineRedDot;

  @NonNull
  public final NightTextView mineTitle;

  @NonNull
  public final View smartStoreBackground;

  @NonNull
  public final ConstraintLayout smartStoreGuideLayout;

  @NonNull
  public final NightImageView smartStoreIcon;

  @NonNull
  public final NightTextView smartStoreTitle;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Takes rootView and mainRoot as separate parameters, although bind passes the same object for
   * both.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout,
      @NonNull AdsorptionNightImageView customerCourseIcon, @NonNull FrameLayout frameLayout,
      @NonNull View functionBackground, @NonNull NightImageView functionIcon,
      @NonNull NightTextView functionTitle, @NonNull View homeBackground,
      @NonNull NightImageView homeIcon, @NonNull NightTextView homeTitle, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout mainRoot, @NonNull View mineBackground,
      @NonNull NightImageView mineIcon, @NonNull View mineRedDot, @NonNull NightTextView mineTitle,
      @NonNull View smartStoreBackground, @NonNull ConstraintLayout smartStoreGuideLayout,
      @NonNull NightImageView smartStoreIcon, @NonNull NightTextView smartStoreTitle,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.customerCourseIcon = customerCourseIcon;
    this.frameLayout = frameLayout;
    this.functionBackground = functionBackground;
    this.functionIcon = functionIcon;
    this.functionTitle = functionTitle;
    this.homeBackground = homeBackground;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.ivClose = ivClose;
    this.mainRoot = mainRoot;
    this.mineBackground = mineBackground;
    this.mineIcon = mineIcon;
    this.mineRedDot = mineRedDot;
    this.mineTitle = mineTitle;
    this.smartStoreBackground = smartStoreBackground;
    this.smartStoreGuideLayout = smartStoreGuideLayout;
    this.smartStoreIcon = smartStoreIcon;
    this.smartStoreTitle = smartStoreTitle;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The returned root is detached, and its layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root. Attaching, if
    // asked for, is done below with addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return. id is left set to the view
    // that was not found, and execution reaches the throw below.
    missingId: {
      id = R.id.button_layout;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // declared type, so a view found with the right id but the wrong class throws
      // ClassCastException at this assignment.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.customer_course_icon;
      AdsorptionNightImageView customerCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerCourseIcon == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.function_background;
      View functionBackground = ViewBindings.findChildViewById(rootView, id);
      if (functionBackground == null) {
        break missingId;
      }

      id = R.id.function_icon;
      NightImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_title;
      NightTextView functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      id = R.id.home_background;
      View homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.home_icon;
      NightImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_title;
      NightTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, since findChildViewById never returns
      // rootView itself. It needs no null check. This cast and the one in the return throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      // Lookup order is fixed. With both mine_icon and vp_guide missing, the exception names
      // mine_icon, the first one reached.
      id = R.id.mine_background;
      View mineBackground = ViewBindings.findChildViewById(rootView, id);
      if (mineBackground == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      NightImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_red_dot;
      View mineRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineRedDot == null) {
        break missingId;
      }

      id = R.id.mine_title;
      NightTextView mineTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTitle == null) {
        break missingId;
      }

      id = R.id.smart_store_background;
      View smartStoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreBackground == null) {
        break missingId;
      }

      id = R.id.smart_store_guide_layout;
      ConstraintLayout smartStoreGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreGuideLayout == null) {
        break missingId;
      }

      id = R.id.smart_store_icon;
      NightImageView smartStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreIcon == null) {
        break missingId;
      }

      id = R.id.smart_store_title;
      NightTextView smartStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreTitle == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView and mainRoot arrive as the same
      // object. The many View, NightImageView and NightTextView arguments must stay in constructor
      // order, which their shared types keep the compiler from checking.
      return new ActivityMainBinding((ConstraintLayout) rootView, buttonLayout, customerCourseIcon,
          frameLayout, functionBackground, functionIcon, functionTitle, homeBackground, homeIcon,
          homeTitle, ivClose, mainRoot, mineBackground, mineIcon, mineRedDot, mineTitle,
          smartStoreBackground, smartStoreGuideLayout, smartStoreIcon, smartStoreTitle, vpGuide);
    }
    // id still holds the failed lookup's id. getResourceName gives its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
