/*
 * Holds typed references to the views of the fragment_smart_store layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and passes them all
 * to the private constructor. A binding exists only when every listed view was found; the first
 * absent id ends the lookup with a NullPointerException naming that id. The fields are final and
 * point into the one view tree whose root getRoot returns.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentSmartStoreBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores this same object in mainRoot
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSmartStoreStatus;

  @NonNull
  public final ImageView ivGoToBuy;

  @NonNull
  public final ImageView ivLing;

  @NonNull
  public final NightImageView ivMineStoreAddBook;

  @NonNull
  public final NightImageView ivMineStorePickCar;

  @NonNull
  public final NightImageView ivSmartStoreStatus;

  @NonNull
  public final RelativeLayout ivSmartStoreStatusLayout;

  @NonNull
  public final ImageView ivSmartStoreTitle;

  @NonNull
  public final ConstraintLayout layoutDays;

  /**
   * Not searched for by id: bind fills it by casting the root view itself, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final ConstraintLayout mineStoreAddBook;

  @NonNull
  public final ConstraintLayout mineStorePickCar;

  @NonNull
  public final RecyclerView recyclerviewStoreMarketing;

  @NonNull
  public final RecyclerView recyclerviewStoreTools;

  @NonNull
  public final ConstraintLayout smartStoreMarketingLayout;

  /**
   * A ConstraintLayout Group tracks other views by id and draws nothing itself, so changing its
   * visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group smartStoreMineStoreGroup;

  @NonNull
  public final ConstraintLayout smartStoreMineStoreLayout;

  @NonNull
  public final LinearLayoutCompat smartStoreTitle;

  @NonNull
  public final ConstraintLayout smartStoreToolsLayout;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvGoToBuy;

  @NonNull
  public final NightTextView tvMineStoreAddBook;

  @NonNull
  public final NightTextView tvMineStoreBook;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View tvMineStoreBookLine;

  @NonNull
  public final NightTextView tvMineStoreDate;

  @NonNull
  public final NightTextView tvMineStorePickCar;

  @NonNull
  public final View tvMineStorePickCarLine;

  @NonNull
  public final NightTextView tvMineStorePickCarTab;

  @NonNull
  public final TextView tvRemindDays;

  @NonNull
  public final NightTextView tvSmartStoreMarketing;

  @NonNull
  public final NightTextView tvSmartStoreTitle;

  @NonNull
  public final NightTextView tvSmartStoreTools;

  @NonNull
  public final View viewToBuy;

  @NonNull
  public final ViewPager vpStoreBook;

  private FragmentSmartStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSmartStoreStatus, @NonNull ImageView ivGoToBuy,
      @NonNull ImageView ivLing, @NonNull NightImageView ivMineStoreAddBook,
      @NonNull NightImageView ivMineStorePickCar, @NonNull NightImageView ivSmartStoreStatus,
      @NonNull RelativeLayout ivSmartStoreStatusLayout, @NonNull ImageView ivSmartStoreTitle,
      @NonNull ConstraintLayout layoutDays, @NonNull ConstraintLayout mainRoot,
      @NonNull ConstraintLayout mineStoreAddBook, @NonNull ConstraintLayout mineStorePickCar,
      @NonNull RecyclerView recyclerviewStoreMarketing, @NonNull RecyclerView recyclerviewStoreTools,
      @NonNull ConstraintLayout smartStoreMarketingLayout, @NonNull Group smartStoreMineStoreGroup,
      @NonNull ConstraintLayout smartStoreMineStoreLayout,
      @NonNull LinearLayoutCompat smartStoreTitle, @NonNull ConstraintLayout smartStoreToolsLayout,
      @NonNull TextView tvDays, @NonNull TextView tvGoToBuy,
      @NonNull NightTextView tvMineStoreAddBook, @NonNull NightTextView tvMineStoreBook,
      @NonNull View tvMineStoreBookLine, @NonNull NightTextView tvMineStoreDate,
      @NonNull NightTextView tvMineStorePickCar, @NonNull View tvMineStorePickCarLine,
      @NonNull NightTextView tvMineStorePickCarTab, @NonNull TextView tvRemindDays,
      @NonNull NightTextView tvSmartStoreMarketing, @NonNull NightTextView tvSmartStoreTitle,
      @NonNull NightTextView tvSmartStoreTools, @NonNull View viewToBuy,
      @NonNull ViewPager vpStoreBook) {
    this.rootView = rootView;
    this.btnSmartStoreStatus = btnSmartStoreStatus;
    this.ivGoToBuy = ivGoToBuy;
    this.ivLing = ivLing;
    this.ivMineStoreAddBook = ivMineStoreAddBook;
    this.ivMineStorePickCar = ivMineStorePickCar;
    this.ivSmartStoreStatus = ivSmartStoreStatus;
    this.ivSmartStoreStatusLayout = ivSmartStoreStatusLayout;
    this.ivSmartStoreTitle = ivSmartStoreTitle;
    this.layoutDays = layoutDays;
    this.mainRoot = mainRoot;
    this.mineStoreAddBook = mineStoreAddBook;
    this.mineStorePickCar = mineStorePickCar;
    this.recyclerviewStoreMarketing = recyclerviewStoreMarketing;
    this.recyclerviewStoreTools = recyclerviewStoreTools;
    this.smartStoreMarketingLayout = smartStoreMarketingLayout;
    this.smartStoreMineStoreGroup = smartStoreMineStoreGroup;
    this.smartStoreMineStoreLayout = smartStoreMineStoreLayout;
    this.smartStoreTitle = smartStoreTitle;
    this.smartStoreToolsLayout = smartStoreToolsLayout;
    this.tvDays = tvDays;
    this.tvGoToBuy = tvGoToBuy;
    this.tvMineStoreAddBook = tvMineStoreAddBook;
    this.tvMineStoreBook = tvMineStoreBook;
    this.tvMineStoreBookLine = tvMineStoreBookLine;
    this.tvMineStoreDate = tvMineStoreDate;
    this.tvMineStorePickCar = tvMineStorePickCar;
    this.tvMineStorePickCarLine = tvMineStorePickCarLine;
    this.tvMineStorePickCarTab = tvMineStorePickCarTab;
    this.tvRemindDays = tvRemindDays;
    this.tvSmartStoreMarketing = tvSmartStoreMarketing;
    this.tvSmartStoreTitle = tvSmartStoreTitle;
    this.tvSmartStoreTools = tvSmartStoreTools;
    this.viewToBuy = viewToBuy;
    this.vpStoreBook = vpStoreBook;
  }

  /**
   * Gives the ConstraintLayout the binding was built on, which is the view passed to bind or the
   * one inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSmartStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true: with true,
    // LayoutInflater would return parent instead of the layout root, and bind needs the layout
    // root. Passing parent still lets the root's layout attributes become LayoutParams for that
    // container.
    View root = inflater.inflate(R.layout.fragment_smart_store, parent, false);
    // Attaching is done by hand here instead; when attachToParent is true, parent must not be null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists. rootView must be a ConstraintLayout that
   * contains every id looked up below. A view that is found but whose class does not match the
   * declared local type fails with ClassCastException at its assignment, while a missing view
   * jumps to the exception at the end.
   */
  @NonNull
  public static FragmentSmartStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup leave through one break to the shared error path
    // below; reaching the return at its end means all views were found. Example: if tv_days is
    // absent, id still holds R.id.tv_days when the break fires, so that name goes into the message
    // even though the later ids were never checked.
    missingId: {
      id = R.id.btn_smart_store_status;
      TextView btnSmartStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartStoreStatus == null) {
        break missingId;
      }

      id = R.id.ivGoToBuy;
      ImageView ivGoToBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToBuy == null) {
        break missingId;
      }

      id = R.id.ivLing;
      ImageView ivLing = ViewBindings.findChildViewById(rootView, id);
      if (ivLing == null) {
        break missingId;
      }

      id = R.id.ivMineStoreAddBook;
      NightImageView ivMineStoreAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivMineStoreAddBook == null) {
        break missingId;
      }

      id = R.id.ivMineStorePickCar;
      NightImageView ivMineStorePickCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineStorePickCar == null) {
        break missingId;
      }

      id = R.id.ivSmartStoreStatus;
      NightImageView ivSmartStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartStoreStatus == null) {
        break missingId;
      }

      id = R.id.ivSmartStoreStatusLayout;
      RelativeLayout ivSmartStoreStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartStoreStatusLayout == null) {
        break missingId;
      }

      id = R.id.ivSmartStoreTitle;
      ImageView ivSmartStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartStoreTitle == null) {
        break missingId;
      }

      id = R.id.layout_days;
      ConstraintLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      // The root itself is reused here instead of being searched for, because findChildViewById
      // looks only below the given view. The cast comes after nine successful lookups. A root of
      // another class therefore reports a missing id first if one of those nine is absent, and a
      // ClassCastException otherwise.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.mineStoreAddBook;
      ConstraintLayout mineStoreAddBook = ViewBindings.findChildViewById(rootView, id);
      if (mineStoreAddBook == null) {
        break missingId;
      }

      id = R.id.mineStorePickCar;
      ConstraintLayout mineStorePickCar = ViewBindings.findChildViewById(rootView, id);
      if (mineStorePickCar == null) {
        break missingId;
      }

      id = R.id.recyclerview_store_marketing;
      RecyclerView recyclerviewStoreMarketing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStoreMarketing == null) {
        break missingId;
      }

      id = R.id.recyclerview_store_tools;
      RecyclerView recyclerviewStoreTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStoreTools == null) {
        break missingId;
      }

      id = R.id.smartStoreMarketingLayout;
      ConstraintLayout smartStoreMarketingLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreMarketingLayout == null) {
        break missingId;
      }

      id = R.id.smartStoreMineStoreGroup;
      Group smartStoreMineStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreMineStoreGroup == null) {
        break missingId;
      }

      id = R.id.smartStoreMineStoreLayout;
      ConstraintLayout smartStoreMineStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreMineStoreLayout == null) {
        break missingId;
      }

      id = R.id.smartStoreTitle;
      LinearLayoutCompat smartStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreTitle == null) {
        break missingId;
      }

      id = R.id.smartStoreToolsLayout;
      ConstraintLayout smartStoreToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartStoreToolsLayout == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvGoToBuy;
      TextView tvGoToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBuy == null) {
        break missingId;
      }

      id = R.id.tvMineStoreAddBook;
      NightTextView tvMineStoreAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStoreAddBook == null) {
        break missingId;
      }

      id = R.id.tvMineStoreBook;
      NightTextView tvMineStoreBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStoreBook == null) {
        break missingId;
      }

      id = R.id.tvMineStoreBookLine;
      View tvMineStoreBookLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStoreBookLine == null) {
        break missingId;
      }

      id = R.id.tvMineStoreDate;
      NightTextView tvMineStoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStoreDate == null) {
        break missingId;
      }

      id = R.id.tvMineStorePickCar;
      NightTextView tvMineStorePickCar = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStorePickCar == null) {
        break missingId;
      }

      id = R.id.tvMineStorePickCarLine;
      View tvMineStorePickCarLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStorePickCarLine == null) {
        break missingId;
      }

      id = R.id.tvMineStorePickCarTab;
      NightTextView tvMineStorePickCarTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStorePickCarTab == null) {
        break missingId;
      }

      id = R.id.tvRemindDays;
      TextView tvRemindDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDays == null) {
        break missingId;
      }

      id = R.id.tvSmartStoreMarketing;
      NightTextView tvSmartStoreMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartStoreMarketing == null) {
        break missingId;
      }

      id = R.id.tvSmartStoreTitle;
      NightTextView tvSmartStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvSmartStoreTools;
      NightTextView tvSmartStoreTools = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartStoreTools == null) {
        break missingId;
      }

      id = R.id.viewToBuy;
      View viewToBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewToBuy == null) {
        break missingId;
      }

      id = R.id.vp_store_book;
      ViewPager vpStoreBook = ViewBindings.findChildViewById(rootView, id);
      if (vpStoreBook == null) {
        break missingId;
      }

      // The same cast already succeeded for mainRoot, so rootView and mainRoot reach the
      // constructor as one object.
      return new FragmentSmartStoreBinding((ConstraintLayout) rootView, btnSmartStoreStatus,
          ivGoToBuy, ivLing, ivMineStoreAddBook, ivMineStorePickCar, ivSmartStoreStatus,
          ivSmartStoreStatusLayout, ivSmartStoreTitle, layoutDays, mainRoot, mineStoreAddBook,
          mineStorePickCar, recyclerviewStoreMarketing, recyclerviewStoreTools,
          smartStoreMarketingLayout, smartStoreMineStoreGroup, smartStoreMineStoreLayout,
          smartStoreTitle, smartStoreToolsLayout, tvDays, tvGoToBuy, tvMineStoreAddBook,
          tvMineStoreBook, tvMineStoreBookLine, tvMineStoreDate, tvMineStorePickCar,
          tvMineStorePickCarLine, tvMineStorePickCarTab, tvRemindDays, tvSmartStoreMarketing,
          tvSmartStoreTitle, tvSmartStoreTools, viewToBuy, vpStoreBook);
    }
    // Reached only through a break. id still holds the last id tried, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when any view is missing, so no caller ever holds a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
