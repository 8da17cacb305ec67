/*
 * Connects the fragment_ui_car_read_vin_new layout to typed fields so callers can reach its views
 * without repeated lookups. Callers either use an inflate overload, which builds the view tree and
 * hands it to bind, or call bind on a tree they already inflated. bind looks up each required
 * child by id in a fixed order and builds the object only when all are found. The first missing id
 * ends the lookup and is reported by its resource name in a NullPointerException. The fields are
 * set once in the private constructor and not reassigned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentUiCarReadVinNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edtMatch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noData;

  /**
   * Not filled by an id lookup: it holds the layout root itself, so changes made through it act on
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvReread;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVinWrited;

  private FragmentUiCarReadVinNewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText edtMatch, @NonNull ImageView icon, @NonNull ImageView ivArrow,
      @NonNull LinearLayout keyboardPlace, @NonNull LinearLayout layout, @NonNull TextView noData,
      @NonNull ConstraintLayout rootView, @NonNull View topBg, @NonNull UINewTopView topView,
      @NonNull TextView tvRequire, @NonNull TextView tvReread, @NonNull TextView tvVin,
      @NonNull TextView tvVinWrited) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.edtMatch = edtMatch;
    this.icon = icon;
    this.ivArrow = ivArrow;
    this.keyboardPlace = keyboardPlace;
    this.layout = layout;
    this.noData = noData;
    this.rootView = rootView;
    this.topBg = topBg;
    this.topView = topView;
    this.tvRequire = tvRequire;
    this.tvReread = tvReread;
    this.tvVin = tvVin;
    this.tvVinWrited = tvVinWrited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUiCarReadVinNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root gets no layout params from a container, and
    // the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiCarReadVinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so a given parent only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_ui_car_read_vin_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. The root is added before bind runs, so a missing id still throws after the root is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiCarReadVinNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Each step stores the id before searching the root's descendants for it. A null result breaks
    // out with id still holding that value, so only the first missing view is named.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edt_match;
      EditText edtMatch = ViewBindings.findChildViewById(rootView, id);
      if (edtMatch == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // children. If the layout root is not a ConstraintLayout, this throws ClassCastException
      // after the eight lookups above have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_reread;
      TextView tvReread = ViewBindings.findChildViewById(rootView, id);
      if (tvReread == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_vin_writed;
      TextView tvVinWrited = ViewBindings.findChildViewById(rootView, id);
      if (tvVinWrited == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView field.
      return new FragmentUiCarReadVinNewBinding(rootView_, bottomView,
          contentLayout, edtMatch, icon, ivArrow, keyboardPlace, layout, noData,
          rootView_, topBg, topView, tvRequire, tvReread, tvVin, tvVinWrited);
    }
    // Reached only through a break. getResourceName turns the stored int into its full name, so a
    // missing tv_reread gives a message ending in id/tv_reread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
