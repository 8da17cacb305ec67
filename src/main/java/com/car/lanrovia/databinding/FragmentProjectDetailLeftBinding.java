/*
 * Wraps one inflated fragment_project_detail_left view tree and exposes thirteen child views found
 * by id, plus the root, as final fields. Both inflate overloads build the tree and end in bind;
 * bind can also be called directly on an existing tree. bind looks up each child in a fixed order
 * and builds an instance only when every one is found, so a returned binding never holds a null
 * field. The root is a SmartScrollView and is exposed twice: privately through getRoot and
 * publicly as scrollView.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.SmartScrollView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class FragmentProjectDetailLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public scrollView field, because bind passes
   * the root for both.
   */
  @NonNull
  private final SmartScrollView rootView;

  @NonNull
  public final ConstraintLayout layoutNoTop;

  @NonNull
  public final ConstraintLayout layoutOnPayProject;

  @NonNull
  public final ConstraintLayout layoutPayProject;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NightRecyclerView recyclerViewNoPay;

  @NonNull
  public final NightRecyclerView recyclerViewPay;

  @NonNull
  public final RecyclerView recyclerviewOrder;

  /**
   * bind does not look this up by id; it fills it with the root view itself, so it is always
   * identical to rootView.
   */
  @NonNull
  public final SmartScrollView scrollView;

  @NonNull
  public final TextView tvHasJihuo;

  @NonNull
  public final TextView tvHasN0Jihuo;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvNoMarket;

  @NonNull
  public final TextView tvNopayDefalut;

  @NonNull
  public final TextView tvPayDefalut;

  /**
   * Private, and called only from bind after all thirteen lookups have returned a view, so every
   * argument is non-null.
   */
  private FragmentProjectDetailLeftBinding(@NonNull SmartScrollView rootView,
      @NonNull ConstraintLayout layoutNoTop, @NonNull ConstraintLayout layoutOnPayProject,
      @NonNull ConstraintLayout layoutPayProject, @NonNull ConstraintLayout layoutTop,
      @NonNull NightRecyclerView recyclerViewNoPay, @NonNull NightRecyclerView recyclerViewPay,
      @NonNull RecyclerView recyclerviewOrder, @NonNull SmartScrollView scrollView,
      @NonNull TextView tvHasJihuo, @NonNull TextView tvHasN0Jihuo, @NonNull TextView tvMarket,
      @NonNull TextView tvNoMarket, @NonNull TextView tvNopayDefalut,
      @NonNull TextView tvPayDefalut) {
    this.rootView = rootView;
    this.layoutNoTop = layoutNoTop;
    this.layoutOnPayProject = layoutOnPayProject;
    this.layoutPayProject = layoutPayProject;
    this.layoutTop = layoutTop;
    this.recyclerViewNoPay = recyclerViewNoPay;
    this.recyclerViewPay = recyclerViewPay;
    this.recyclerviewOrder = recyclerviewOrder;
    this.scrollView = scrollView;
    this.tvHasJihuo = tvHasJihuo;
    this.tvHasN0Jihuo = tvHasN0Jihuo;
    this.tvMarket = tvMarket;
    this.tvNoMarket = tvNoMarket;
    this.tvNopayDefalut = tvNopayDefalut;
    this.tvPayDefalut = tvPayDefalut;
  }

  /**
   * Returns the root with its concrete SmartScrollView type, narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public SmartScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done separately below so
    // the layout's own root, not the parent, is what inflate returns and what bind receives.
    View root = inflater.inflate(R.layout.fragment_project_detail_left, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order and id is set before each search. If both layout_top and
    // tv_market are missing, the block is left at layout_top, and only that id is reported.
    missingId: {
      id = R.id.layout_no_top;
      ConstraintLayout layoutNoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTop == null) {
        break missingId;
      }

      id = R.id.layout_on_pay_project;
      ConstraintLayout layoutOnPayProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnPayProject == null) {
        break missingId;
      }

      id = R.id.layout_pay_project;
      ConstraintLayout layoutPayProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayProject == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView_no_pay;
      NightRecyclerView recyclerViewNoPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNoPay == null) {
        break missingId;
      }

      id = R.id.recyclerView_pay;
      NightRecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.recyclerview_order;
      RecyclerView recyclerviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOrder == null) {
        break missingId;
      }

      // The root is reused rather than searched for. This cast throws ClassCastException if bind
      // is given a view that is not a SmartScrollView, before the remaining text view ids are
      // checked.
      SmartScrollView scrollView = (SmartScrollView) rootView;

      id = R.id.tv_has_jihuo;
      TextView tvHasJihuo = ViewBindings.findChildViewById(rootView, id);
      if (tvHasJihuo == null) {
        break missingId;
      }

      id = R.id.tv_has_N0_jihuo;
      TextView tvHasN0Jihuo = ViewBindings.findChildViewById(rootView, id);
      if (tvHasN0Jihuo == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_no_market;
      TextView tvNoMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMarket == null) {
        break missingId;
      }

      id = R.id.tv_nopay_defalut;
      TextView tvNopayDefalut = ViewBindings.findChildViewById(rootView, id);
      if (tvNopayDefalut == null) {
        break missingId;
      }

      id = R.id.tv_pay_defalut;
      TextView tvPayDefalut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDefalut == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and scrollView refer to the same view.
      return new FragmentProjectDetailLeftBinding((SmartScrollView) rootView, layoutNoTop,
          layoutOnPayProject, layoutPayProject, layoutTop, recyclerViewNoPay, recyclerViewPay,
          recyclerviewOrder, scrollView, tvHasJihuo, tvHasN0Jihuo, tvMarket, tvNoMarket,
          tvNopayDefalut, tvPayDefalut);
    }
    // Runs only after a break, so id is always the id that was not found. It is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a layout whose ids no
    // longer match fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
