/*
 * Turns the activity_car_manager layout into one object with typed, non-null references to its
 * NightRelativeLayout root and twelve child views. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id once and hands them, by position, to the
 * private constructor. The views stay in final fields for the life of the binding. If any child is
 * absent, binding stops with an exception that names the missing id, so no caller ever receives a
 * partly filled binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCarManagerBinding implements ViewBinding {
  /**
   * Typed as the layout's actual root class so getRoot can return NightRelativeLayout directly
   * instead of a plain View that callers would have to cast.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout carNumLayout;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final NightTextView carTip;

  @NonNull
  public final NightTextView carTipDetail;

  @NonNull
  public final ImageView carTipIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout carTipRoot;

  @NonNull
  public final TitleBar carTitleBar;

  @NonNull
  public final TextView connectCarNumTv;

  @NonNull
  public final ImageView iconShadow;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every argument has already passed a null check. Arguments are matched
   * by position: carTip and carTipDetail are both NightTextView, and carNumTv, connectCarNumTv and
   * titleTv are all TextView. Swapping two of these still compiles but wires the wrong view to a
   * field.
   */
  private ActivityCarManagerBinding(@NonNull NightRelativeLayout rootView,
      @NonNull ConstraintLayout carNumLayout, @NonNull TextView carNumTv,
      @NonNull NightTextView carTip, @NonNull NightTextView carTipDetail,
      @NonNull ImageView carTipIcon, @NonNull AlphaThirtyRelativeLayout carTipRoot,
      @NonNull TitleBar carTitleBar, @NonNull TextView connectCarNumTv,
      @NonNull ImageView iconShadow, @NonNull ListView list, @NonNull LinearLayout numLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.carNumLayout = carNumLayout;
    this.carNumTv = carNumTv;
    this.carTip = carTip;
    this.carTipDetail = carTipDetail;
    this.carTipIcon = carTipIcon;
    this.carTipRoot = carTipRoot;
    this.carTitleBar = carTitleBar;
    this.connectCarNumTv = connectCarNumTv;
    this.iconShadow = iconShadow;
    this.list = list;
    this.numLayout = numLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_width and layout_height attributes
    // and does not attach the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams from it
    // while still returning the inflated root, not the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_car_manager, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skips the return, and leaves id holding the last
    // id tried. For example, if carTip is absent, id stays R.id.carTip and carTipDetail through
    // titleTv are never looked up.
    missingId: {
      id = R.id.carNumLayout;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the local's declared type, so a view with this id but a
      // different class fails here with ClassCastException, not with the missing-id message.
      ConstraintLayout carNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumLayout == null) {
        break missingId;
      }

      id = R.id.carNumTv;
      TextView carNumTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.carTip;
      NightTextView carTip = ViewBindings.findChildViewById(rootView, id);
      if (carTip == null) {
        break missingId;
      }

      id = R.id.carTipDetail;
      NightTextView carTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (carTipDetail == null) {
        break missingId;
      }

      id = R.id.carTipIcon;
      ImageView carTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (carTipIcon == null) {
        break missingId;
      }

      id = R.id.carTipRoot;
      AlphaThirtyRelativeLayout carTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (carTipRoot == null) {
        break missingId;
      }

      id = R.id.carTitleBar;
      TitleBar carTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (carTitleBar == null) {
        break missingId;
      }

      id = R.id.connectCarNumTv;
      TextView connectCarNumTv = ViewBindings.findChildViewById(rootView, id);
      if (connectCarNumTv == null) {
        break missingId;
      }

      id = R.id.iconShadow;
      ImageView iconShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconShadow == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NightRelativeLayout. It runs only after all
      // twelve lookups succeed, so a wrong root type shows up as a ClassCastException.
      return new ActivityCarManagerBinding((NightRelativeLayout) rootView, carNumLayout, carNumTv,
          carTip, carTipDetail, carTipIcon, carTipRoot, carTitleBar, connectCarNumTv, iconShadow,
          list, numLayout, titleTv);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/carTip, which makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
