/*
 * Binds the active-test screen layout: top and bottom bars, a header, a recycler list, a keyboard
 * placeholder and three text views under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which resolves the children in a fixed order and stops at the first missing
 * one with an exception naming it. The root fills two fields, so the holder has one more view
 * reference than there are lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

public final class FragmentActiveTestUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView_: bind passes the cast root for both, so this is not a separate child
   * view and has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvUnit;

  private FragmentActiveTestUiBinding(@NonNull ConstraintLayout rootView_,
      @NonNull UIBottomView bottomView, @NonNull LinearLayout keyboardPlace,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull UITopView topView, @NonNull TextView tvUnit) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.keyboardPlace = keyboardPlace;
    this.layoutHeader = layoutHeader;
    this.recycler = recycler;
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.topView = topView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentActiveTestUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveTestUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_test_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTestUiBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup here: this value is the root itself, cast before the remaining lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException at this point even if a
      // later child would also be missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView_ goes in the sixth position, matching the public rootView parameter, while the
      // first argument casts the same root again for the private field.
      return new FragmentActiveTestUiBinding((ConstraintLayout) rootView, bottomView, keyboardPlace,
          layoutHeader, recycler, rootView_, textView1, textView2, topView, tvUnit);
    }
    // If every child but tv_unit is present, id still holds R.id.tv_unit from its last assignment
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
