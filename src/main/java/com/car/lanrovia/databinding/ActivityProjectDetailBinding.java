/*
 * Binds the activity_project_detail layout, whose ConstraintLayout root holds a BGABanner, an
 * ImageView, six TextViews, a plain View and a nested ConstraintLayout, to typed final fields. The
 * inflate overloads create the views and pass the root to bind. bind finds the ten children by ID
 * in field order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.car.lanrovia.R;

public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bannerList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailFirst;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * A plain View, so bind accepts any view type under R.id.viewIsShowTop.
   */
  @NonNull
  public final View viewIsShowTop;

  /**
   * A second ConstraintLayout found beneath the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewProjectDetail;

  private ActivityProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bannerList, @NonNull ImageView ivBack, @NonNull TextView tvDelete,
      @NonNull TextView tvDetailContent, @NonNull TextView tvDetailFirst,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View viewIsShowTop, @NonNull ConstraintLayout viewProjectDetail) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailFirst = tvDetailFirst;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewIsShowTop = viewIsShowTop;
    this.viewProjectDetail = viewProjectDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own view; the parent
    // affects only its layout parameters.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each ID becomes a field by camel-casing, so banner_list gives bannerList and tvDetailContent
    // stays as written. The lookups run in that field order.
    missingId: {
      id = R.id.banner_list;
      // The assignment fixes the returned type, so a view that is not a BGABanner under this ID
      // raises a ClassCastException instead of a missing-view error.
      BGABanner bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDetailContent;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tvDetailFirst;
      TextView tvDetailFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFirst == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If earlier lookups succeed and this one fails, the thrown message names R.id.tvPrice,
      // because id was just set to it.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewIsShowTop;
      View viewIsShowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewIsShowTop == null) {
        break missingId;
      }

      id = R.id.viewProjectDetail;
      ConstraintLayout viewProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectDetail == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root itself must be a ConstraintLayout.
      return new ActivityProjectDetailBinding((ConstraintLayout) rootView, bannerList, ivBack,
          tvDelete, tvDetailContent, tvDetailFirst, tvEdit, tvName, tvPrice, viewIsShowTop,
          viewProjectDetail);
    }
    // getResourceName gives the package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
