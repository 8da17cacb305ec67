/*
 * Maps the activity_catch_car_record layout to typed fields, so callers can reach its calendar,
 * search box, status radio buttons, two record lists, refresh layout and empty-state views without
 * searching by ID. Both inflate overloads inflate the layout unattached, add it to a parent if
 * asked, and pass the root to bind. bind resolves all twenty-eight child views and builds the only
 * instance through the private constructor. getRoot then returns that same root. If any of those
 * IDs is missing from the hierarchy, bind throws instead of returning a partly filled binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Instances are immutable holders of view references and can only be created by bind, since the
 * constructor is private.
 */
public final class ActivityCatchCarRecordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout calendarTabLayout;

  @NonNull
  public final ImageView calendarTabLeft;

  @NonNull
  public final ImageView calendarTabMiddle;

  @NonNull
  public final ImageView calendarTabRight;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout catchCarListLayout;

  /**
   * Two separate lists are bound: this one is the night-mode RecyclerView subclass, while
   * recyclerViewData further down is a plain RecyclerView.
   */
  @NonNull
  public final NightRecyclerView catchCarRecordRecyclerView;

  @NonNull
  public final NightEditText editTextSearch;

  /**
   * Declared as plain View, so any view type carrying the empty_background ID in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final ImageView ivCatchCarBack;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbFinishStatus;

  @NonNull
  public final RadioButton rbNoPayStatus;

  @NonNull
  public final RadioButton rbNotArriveStatus;

  @NonNull
  public final RadioButton rbWasArriveStatus;

  @NonNull
  public final RecyclerView recyclerViewData;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgArriveStatus;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final HorizontalScrollView svOrderStatus;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvHelp;

  private ActivityCatchCarRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout calendarTabLayout,
      @NonNull ImageView calendarTabLeft, @NonNull ImageView calendarTabMiddle,
      @NonNull ImageView calendarTabRight, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout catchCarListLayout,
      @NonNull NightRecyclerView catchCarRecordRecyclerView, @NonNull NightEditText editTextSearch,
      @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull ImageView ivCatchCarBack,
      @NonNull AppCompatImageView ivClearIcon, @NonNull ImageView ivCreate,
      @NonNull AppCompatImageView ivSearch, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbFinishStatus, @NonNull RadioButton rbNoPayStatus,
      @NonNull RadioButton rbNotArriveStatus, @NonNull RadioButton rbWasArriveStatus,
      @NonNull RecyclerView recyclerViewData, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull RadioGroup rgArriveStatus, @NonNull NightAlphaLinearLayout searchLayout,
      @NonNull HorizontalScrollView svOrderStatus, @NonNull RelativeLayout topBar,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTabLayout = calendarTabLayout;
    this.calendarTabLeft = calendarTabLeft;
    this.calendarTabMiddle = calendarTabMiddle;
    this.calendarTabRight = calendarTabRight;
    this.calendarView = calendarView;
    this.catchCarListLayout = catchCarListLayout;
    this.catchCarRecordRecyclerView = catchCarRecordRecyclerView;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.ivCatchCarBack = ivCatchCarBack;
    this.ivClearIcon = ivClearIcon;
    this.ivCreate = ivCreate;
    this.ivSearch = ivSearch;
    this.rbAll = rbAll;
    this.rbFinishStatus = rbFinishStatus;
    this.rbNoPayStatus = rbNoPayStatus;
    this.rbNotArriveStatus = rbNotArriveStatus;
    this.rbWasArriveStatus = rbWasArriveStatus;
    this.recyclerViewData = recyclerViewData;
    this.refreshLayout = refreshLayout;
    this.rgArriveStatus = rgArriveStatus;
    this.searchLayout = searchLayout;
    this.svOrderStatus = svOrderStatus;
    this.topBar = topBar;
    this.tvHelp = tvHelp;
  }

  /**
   * Returns exactly the view that was passed to bind; on the inflate path that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not turned into LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityCatchCarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityCatchCarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only supplies layout params; attaching with true
    // would make inflate return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_catch_car_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains all the required IDs, whether or not it was inflated
   * here. The root itself must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCatchCarRecordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path while id still holds the failing ID. For example, if calendarView is absent, id
    // equals R.id.calendarView when the block exits.
    missingId: {
      id = R.id.calendarLayout;
      // Assigning the result to a typed local performs the cast. A view with this ID but a
      // different type therefore throws ClassCastException instead of breaking out as missing.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarTabLayout;
      LinearLayout calendarTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabLayout == null) {
        break missingId;
      }

      id = R.id.calendarTabLeft;
      ImageView calendarTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabLeft == null) {
        break missingId;
      }

      id = R.id.calendarTabMiddle;
      ImageView calendarTabMiddle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabMiddle == null) {
        break missingId;
      }

      id = R.id.calendarTabRight;
      ImageView calendarTabRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabRight == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.catchCarListLayout;
      ConstraintLayout catchCarListLayout = ViewBindings.findChildViewById(rootView, id);
      if (catchCarListLayout == null) {
        break missingId;
      }

      id = R.id.catchCarRecordRecyclerView;
      NightRecyclerView catchCarRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (catchCarRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // The ID is empty_background with underscores while the field is camelCase; only the ID has
      // to exist in the layout, and the same applies to empty_icon and empty_text.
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

      id = R.id.ivCatchCarBack;
      ImageView ivCatchCarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchCarBack == null) {
        break missingId;
      }

      id = R.id.ivClearIcon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbFinishStatus;
      RadioButton rbFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbFinishStatus == null) {
        break missingId;
      }

      id = R.id.rbNoPayStatus;
      RadioButton rbNoPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbNoPayStatus == null) {
        break missingId;
      }

      id = R.id.rbNotArriveStatus;
      RadioButton rbNotArriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbNotArriveStatus == null) {
        break missingId;
      }

      id = R.id.rbWasArriveStatus;
      RadioButton rbWasArriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbWasArriveStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewData;
      RecyclerView recyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgArriveStatus;
      RadioGroup rgArriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgArriveStatus == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.svOrderStatus;
      HorizontalScrollView svOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (svOrderStatus == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Several arguments share a type, such as the five
      // RadioButtons, so a change in their order would compile but silently swap which view each
      // field holds.
      return new ActivityCatchCarRecordBinding((ConstraintLayout) rootView, calendarLayout,
          calendarTabLayout, calendarTabLeft, calendarTabMiddle, calendarTabRight, calendarView,
          catchCarListLayout, catchCarRecordRecyclerView, editTextSearch, emptyBackground, emptyIcon,
          emptyText, ivCatchCarBack, ivClearIcon, ivCreate, ivSearch, rbAll, rbFinishStatus,
          rbNoPayStatus, rbNotArriveStatus, rbWasArriveStatus, recyclerViewData, refreshLayout,
          rgArriveStatus, searchLayout, svOrderStatus, topBar, tvHelp);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, rather than as a null field
    // dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
