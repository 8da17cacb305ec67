/*
 * Gives typed access to the popup_window_book_user_info layout: a dialog container, a search box
 * with its icon and layout, a refreshable list, an empty-state group, a close image and a title.
 * Callers obtain it through either inflate method, which hands the new root to bind, or by calling
 * bind on an existing view. bind requires eleven looked-up children plus the ConstraintLayout
 * root. It either returns an instance with every field set or throws with the id of the first
 * child it could not find. getRoot and dialogLayoutClose refer to the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class PopupWindowBookUserInfoBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout dialogLayout;

  /**
   * Not searched for. It is the root view cast to ConstraintLayout, identical to rootView.
   */
  @NonNull public final ConstraintLayout dialogLayoutClose;

  @NonNull public final NightEditText editTextSearch;

  @NonNull public final ConstraintLayout emptyBackground;

  @NonNull public final NightImageView emptyIcon;

  @NonNull public final NightTextView emptyText;

  @NonNull public final ImageView ivClose;

  @NonNull public final AppCompatImageView ivSearch;

  @NonNull public final RecyclerView recyclerview;

  @NonNull public final TwinklingRefreshLayout refreshLayout;

  @NonNull public final NightAlphaLinearLayout searchLayout;

  @NonNull public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. It passes the root twice, once as rootView and once as
   * dialogLayoutClose.
   */
  private PopupWindowBookUserInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose,
      @NonNull NightEditText editTextSearch,
      @NonNull ConstraintLayout emptyBackground,
      @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText,
      @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivSearch,
      @NonNull RecyclerView recyclerview,
      @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull NightAlphaLinearLayout searchLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBookUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBookUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching.
    // The flag below does the attaching, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_window_book_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBookUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: dialog_layout, then the root cast, then editTextSearch,
    // empty_background, empty_icon, empty_text, iv_close, iv_search, recyclerview, refresh_layout,
    // search_layout and tv_title. Each id is stored before its lookup, so a break leaves id naming
    // the first absent view, and later ones go unchecked.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The cast runs only after dialog_layout is found. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      ConstraintLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root object, which fills both rootView and
      // dialogLayoutClose.
      return new PopupWindowBookUserInfoBinding(dialogLayoutClose, dialogLayout, dialogLayoutClose,
          editTextSearch, emptyBackground, emptyIcon, emptyText, ivClose, ivSearch, recyclerview,
          refreshLayout, searchLayout, tvTitle);
    }
    // If, for example, refresh_layout and tv_title are both absent, only refresh_layout is
    // reported, with a name of the form package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
