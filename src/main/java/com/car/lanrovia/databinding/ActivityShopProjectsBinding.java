/*
 * Binds the views of the activity_shop_projects layout to typed, non-null fields so callers can
 * reach them without looking each one up. Both inflate overloads create the view tree and hand its
 * root to bind. bind finds every required child by id in a fixed order and calls the private
 * constructor only when all of them exist. If a child is missing, bind stops at the first gap and
 * throws an exception naming that view, so a returned binding never holds a null field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Holds the root plus one final reference per required child, all assigned once in the
 * constructor, so an instance does not change after bind returns it.
 */
public final class ActivityShopProjectsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the child whose R.id matches it in bind, and its declared
   * class must match that view's class in the layout, or bind throws ClassCastException at the
   * lookup.
   */
  @NonNull
  public final NightEditText editTextSearch;

  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightImageView icProjectSort;

  @NonNull
  public final NightImageView icProjectStatus;

  @NonNull
  public final NightImageView icProjectType;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Looked up under R.id.recyclerView, which is written in camel case unlike every other id in
   * this binding, so renaming it in the layout means changing that lookup too.
   */
  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final ImageView storeConfigGuideProjectsAddText;

  @NonNull
  public final ImageView storeConfigGuideProjectsKnow;

  @NonNull
  public final ConstraintLayout storeConfigGuideProjectsLayout;

  @NonNull
  public final ConstraintLayout storeConfigGuideProjectsTwoLayout;

  @NonNull
  public final ImageView storeConfigGuideProjectsTwoStart;

  @NonNull
  public final ImageView storeConfigProjectsAdd;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvProjectSort;

  @NonNull
  public final TextView tvProjectStatus;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final ConstraintLayout viewProjectSort;

  @NonNull
  public final ConstraintLayout viewProjectStatus;

  @NonNull
  public final ConstraintLayout viewProjectType;

  @NonNull
  public final View viewShowPop;

  /**
   * Private so that instances come only from bind, after every view has been found. Several
   * parameters share a type (ConstraintLayout four times, ImageView five times, TextView three
   * times), so the argument order in bind must follow this list exactly; swapping two same-typed
   * arguments would still compile but wire the wrong views.
   */
  private ActivityShopProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightEditText editTextSearch, @NonNull View emptyBackground,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull NightImageView icProjectSort, @NonNull NightImageView icProjectStatus,
      @NonNull NightImageView icProjectType, @NonNull AppCompatImageView ivClearIcon,
      @NonNull ImageView ivCreate, @NonNull AppCompatImageView ivSearch,
      @NonNull NightRecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightAlphaLinearLayout searchLayout, @NonNull ImageView storeConfigGuideProjectsAddText,
      @NonNull ImageView storeConfigGuideProjectsKnow,
      @NonNull ConstraintLayout storeConfigGuideProjectsLayout,
      @NonNull ConstraintLayout storeConfigGuideProjectsTwoLayout,
      @NonNull ImageView storeConfigGuideProjectsTwoStart,
      @NonNull ImageView storeConfigProjectsAdd, @NonNull TitleBar topBar,
      @NonNull TextView tvProjectSort, @NonNull TextView tvProjectStatus,
      @NonNull TextView tvProjectType, @NonNull ConstraintLayout viewProjectSort,
      @NonNull ConstraintLayout viewProjectStatus, @NonNull ConstraintLayout viewProjectType,
      @NonNull View viewShowPop) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.icProjectSort = icProjectSort;
    this.icProjectStatus = icProjectStatus;
    this.icProjectType = icProjectType;
    this.ivClearIcon = ivClearIcon;
    this.ivCreate = ivCreate;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.storeConfigGuideProjectsAddText = storeConfigGuideProjectsAddText;
    this.storeConfigGuideProjectsKnow = storeConfigGuideProjectsKnow;
    this.storeConfigGuideProjectsLayout = storeConfigGuideProjectsLayout;
    this.storeConfigGuideProjectsTwoLayout = storeConfigGuideProjectsTwoLayout;
    this.storeConfigGuideProjectsTwoStart = storeConfigGuideProjectsTwoStart;
    this.storeConfigProjectsAdd = storeConfigProjectsAdd;
    this.topBar = topBar;
    this.tvProjectSort = tvProjectSort;
    this.tvProjectStatus = tvProjectStatus;
    this.tvProjectType = tvProjectType;
    this.viewProjectSort = viewProjectSort;
    this.viewProjectStatus = viewProjectStatus;
    this.viewProjectType = viewProjectType;
    this.viewShowPop = viewShowPop;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach off, so the returned root is detached and has no
   * LayoutParams from a parent until the caller places it somewhere.
   */
  @NonNull
  public static ActivityShopProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityShopProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which bind needs in order to search the right subtree; a non-null parent is still used to
    // build the root's LayoutParams from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_shop_projects, parent, false);
    if (attachToParent) {
      // The root is added with the LayoutParams created during inflation, so the width and height
      // set in the layout take effect inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, but it must be that layout's ConstraintLayout root
   * with every listed child somewhere beneath it.
   */
  @NonNull
  public static ActivityShopProjectsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // Each step writes its id into id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view. The order of the steps decides which view is reported
    // when several are missing: if empty_background and top_bar are both absent, the block exits
    // at the second step and the error names empty_background.
    missingId: {
      id = R.id.edit_text_search;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // nothing matches; the generic result is cast to NightEditText on assignment, so a view of
      // another class carrying this id throws ClassCastException here.
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ic_project_sort;
      NightImageView icProjectSort = ViewBindings.findChildViewById(rootView, id);
      if (icProjectSort == null) {
        break missingId;
      }

      id = R.id.ic_project_status;
      NightImageView icProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (icProjectStatus == null) {
        break missingId;
      }

      id = R.id.ic_project_type;
      NightImageView icProjectType = ViewBindings.findChildViewById(rootView, id);
      if (icProjectType == null) {
        break missingId;
      }

      id = R.id.iv_clear_icon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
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

      id = R.id.refresh_layout;
      // TwinklingRefreshLayout comes from an outside library, so this field's class must match
      // whatever class the layout declares for refresh_layout.
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.storeConfig_guide_projects_add_text;
      ImageView storeConfigGuideProjectsAddText = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideProjectsAddText == null) {
        break missingId;
      }

      id = R.id.storeConfig_guide_projects_know;
      ImageView storeConfigGuideProjectsKnow = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideProjectsKnow == null) {
        break missingId;
      }

      id = R.id.storeConfig_guide_projects_layout;
      ConstraintLayout storeConfigGuideProjectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideProjectsLayout == null) {
        break missingId;
      }

      id = R.id.storeConfig_guide_projects_two_layout;
      ConstraintLayout storeConfigGuideProjectsTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideProjectsTwoLayout == null) {
        break missingId;
      }

      id = R.id.storeConfig_guide_projects_two_start;
      ImageView storeConfigGuideProjectsTwoStart = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideProjectsTwoStart == null) {
        break missingId;
      }

      id = R.id.storeConfig_projects_add;
      ImageView storeConfigProjectsAdd = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigProjectsAdd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_project_sort;
      TextView tvProjectSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectSort == null) {
        break missingId;
      }

      id = R.id.tv_project_status;
      TextView tvProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.view_project_sort;
      ConstraintLayout viewProjectSort = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectSort == null) {
        break missingId;
      }

      id = R.id.view_project_status;
      ConstraintLayout viewProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectStatus == null) {
        break missingId;
      }

      id = R.id.view_project_type;
      ConstraintLayout viewProjectType = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectType == null) {
        break missingId;
      }

      id = R.id.view_show_pop;
      View viewShowPop = ViewBindings.findChildViewById(rootView, id);
      if (viewShowPop == null) {
        break missingId;
      }

      // Reached only after all 27 child lookups succeed. The root cast throws ClassCastException
      // if bind was given a root of another class.
      return new ActivityShopProjectsBinding((ConstraintLayout) rootView, editTextSearch,
          emptyBackground, emptyIcon, emptyText, icProjectSort, icProjectStatus, icProjectType,
          ivClearIcon, ivCreate, ivSearch, recyclerView, refreshLayout, searchLayout,
          storeConfigGuideProjectsAddText, storeConfigGuideProjectsKnow,
          storeConfigGuideProjectsLayout, storeConfigGuideProjectsTwoLayout,
          storeConfigGuideProjectsTwoStart, storeConfigProjectsAdd, topBar, tvProjectSort,
          tvProjectStatus, tvProjectType, viewProjectSort, viewProjectStatus, viewProjectType,
          viewShowPop);
    }
    // Reached only through a break, so id still holds the failed lookup's id; getResourceName
    // turns it into the full package:type/entry name, which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's NonNull contract; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
