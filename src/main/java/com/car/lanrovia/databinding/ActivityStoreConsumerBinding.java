/*
 * Holds typed references to the views of the activity_store_consumer layout, so callers reach them
 * without doing their own id lookups. Callers get an instance from one of the inflate methods,
 * which build the view tree and pass it to bind, or by calling bind directly on a tree that
 * already exists. bind looks up every child view by id in a fixed order and passes them all to the
 * private constructor. A binding is therefore returned only when every lookup found a view;
 * otherwise bind throws. All fields are final and assigned once, so the binding keeps pointing at
 * the views found at bind time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot without knowing
 * this layout's fields.
 */
public final class ActivityStoreConsumerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightEditText editTextSearch;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final ImageView seeNow;

  /**
   * Each of the left, center and right tabs has three fields: a container, a count text and a type
   * text. Each is found by its own id, so renaming one tab's ids affects only that tab's three
   * lookups in bind.
   */
  @NonNull
  public final LinearLayout tabCenter;

  @NonNull
  public final TextView tabCenterCount;

  @NonNull
  public final TextView tabCenterType;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabLeft;

  @NonNull
  public final TextView tabLeftCount;

  @NonNull
  public final TextView tabLeftType;

  @NonNull
  public final LinearLayout tabRight;

  @NonNull
  public final TextView tabRightCount;

  @NonNull
  public final TextView tabRightType;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Several neighbouring parameters share a type (tabLeftCount and tabLeftType are both
   * TextView). A swap between this list and the call in bind would still compile but would wire
   * the wrong view to a field.
   */
  private ActivityStoreConsumerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightEditText editTextSearch, @NonNull LinearLayout emptyBackground,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull AppCompatImageView ivClearIcon, @NonNull AppCompatImageView ivSearch,
      @NonNull NightRecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightAlphaLinearLayout searchLayout, @NonNull ImageView seeNow,
      @NonNull LinearLayout tabCenter, @NonNull TextView tabCenterCount,
      @NonNull TextView tabCenterType, @NonNull LinearLayout tabLayout,
      @NonNull LinearLayout tabLeft, @NonNull TextView tabLeftCount, @NonNull TextView tabLeftType,
      @NonNull LinearLayout tabRight, @NonNull TextView tabRightCount,
      @NonNull TextView tabRightType, @NonNull TitleBar topBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.ivClearIcon = ivClearIcon;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.seeNow = seeNow;
    this.tabCenter = tabCenter;
    this.tabCenterCount = tabCenterCount;
    this.tabCenterType = tabCenterType;
    this.tabLayout = tabLayout;
    this.tabLeft = tabLeft;
    this.tabLeftCount = tabLeftCount;
    this.tabLeftType = tabLeftType;
    this.tabRight = tabRight;
    this.tabRightCount = tabRightCount;
    this.tabRightType = tabRightType;
    this.topBar = topBar;
    this.vp = vp;
  }

  /**
   * Returns the exact view that was passed to bind, held as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent,
   * so whoever later adds it to a hierarchy must supply them.
   */
  @NonNull
  public static ActivityStoreConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is still passed
    // so that the root's layout params are generated from it. With attachToRoot true, inflate
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_store_consumer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the order written, inside the labelled block. The block is left
   * either by returning a finished binding or by breaking at the first lookup that comes back
   * null.
   */
  @NonNull
  public static ActivityStoreConsumerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that failed. This
      // order decides which id is reported when several are missing: with both tab_left and vp
      // absent, the message names tab_left, because tab_left is checked first.
      id = R.id.editText_search;
      // findChildViewById returns null when no view under rootView carries this id. The result is
      // then cast to the declared type at this assignment, so a view of a different class under
      // this id fails with ClassCastException here rather than taking the missing-id path.
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivClearIcon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.see_now;
      ImageView seeNow = ViewBindings.findChildViewById(rootView, id);
      if (seeNow == null) {
        break missingId;
      }

      id = R.id.tab_center;
      LinearLayout tabCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.tab_center_count;
      TextView tabCenterCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCenterCount == null) {
        break missingId;
      }

      id = R.id.tab_center_type;
      TextView tabCenterType = ViewBindings.findChildViewById(rootView, id);
      if (tabCenterType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_left;
      LinearLayout tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_left_count;
      TextView tabLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftCount == null) {
        break missingId;
      }

      id = R.id.tab_left_type;
      TextView tabLeftType = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftType == null) {
        break missingId;
      }

      id = R.id.tab_right;
      LinearLayout tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tab_right_count;
      TextView tabRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tabRightCount == null) {
        break missingId;
      }

      id = R.id.tab_right_type;
      TextView tabRightType = ViewBindings.findChildViewById(rootView, id);
      if (tabRightType == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child lookup has succeeded. A root of
      // another type throws ClassCastException here, not the missing-id exception.
      return new ActivityStoreConsumerBinding((ConstraintLayout) rootView, editTextSearch,
          emptyBackground, emptyIcon, emptyText, ivClearIcon, ivSearch, recyclerView, refreshLayout,
          searchLayout, seeNow, tabCenter, tabCenterCount, tabCenterType, tabLayout, tabLeft,
          tabLeftCount, tabLeftType, tabRight, tabRightCount, tabRightType, topBar, vp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, so every way of creating this
    // binding fails the same way when a view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
