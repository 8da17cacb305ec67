/*
 * Exposes the views of the item_coupon_project layout: one image, one inner container, one text
 * view and the root. inflate builds the tree and calls bind, which checks the three child IDs in
 * order and throws on the first one that is absent. The field rootview holds the same object as
 * the private root, so callers can reach the root through a public field as well as through
 * getRoot.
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

import com.car.lanrovia.R;

public final class ItemCouponProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponProjectFirst;

  @NonNull
  public final ConstraintLayout layoutCouponProjectFirst;

  /**
   * Same object as rootView; bind fills it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvCouponProjectFirst;

  private ItemCouponProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponProjectFirst,
      @NonNull ConstraintLayout layoutCouponProjectFirst, @NonNull ConstraintLayout rootview,
      @NonNull TextView tvCouponProjectFirst) {
    this.rootView = rootView;
    this.ivCouponProjectFirst = ivCouponProjectFirst;
    this.layoutCouponProjectFirst = layoutCouponProjectFirst;
    this.rootview = rootview;
    this.tvCouponProjectFirst = tvCouponProjectFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment, if asked for, happens below by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the error path after the block, and id still holds the ID that was
    // not found.
    missingId: {
      id = R.id.iv_coupon_project_first;
      ImageView ivCouponProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponProjectFirst == null) {
        break missingId;
      }

      id = R.id.layout_coupon_project_first;
      ConstraintLayout layoutCouponProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponProjectFirst == null) {
        break missingId;
      }

      // No ID is looked up for the root, so id is not changed here and a cast failure surfaces as
      // ClassCastException, not as a missing-view error.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tv_coupon_project_first;
      TextView tvCouponProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProjectFirst == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both root references point to the
      // same view.
      return new ItemCouponProjectBinding((ConstraintLayout) rootView, ivCouponProjectFirst,
          layoutCouponProjectFirst, rootview, tvCouponProjectFirst);
    }
    // The resource name, for example package:id/tv_coupon_project_first, makes the exception
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
