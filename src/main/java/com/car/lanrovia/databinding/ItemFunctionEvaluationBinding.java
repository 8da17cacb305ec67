/*
 * Wraps an item layout with a detail text view and two option image views, likeIv and unlikeIv,
 * under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id and returns a binding only when all are present; otherwise it
 * throws with the missing view's resource name. itemRoot and the private root refer to the same
 * view object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.widget.OptionImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFunctionEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView functionDetail;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final OptionImageView likeIv;

  @NonNull
  public final OptionImageView unlikeIv;

  private ItemFunctionEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView functionDetail, @NonNull ConstraintLayout itemRoot,
      @NonNull OptionImageView likeIv, @NonNull OptionImageView unlikeIv) {
    this.rootView = rootView;
    this.functionDetail = functionDetail;
    this.itemRoot = itemRoot;
    this.likeIv = likeIv;
    this.unlikeIv = unlikeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the item
    // root rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493263, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297086;
      NightTextView functionDetail = ViewBindings.findChildViewById(rootView, id);
      if (functionDetail == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a child, so it needs no lookup; id is reassigned
      // before the next check, so a later failure reports likeIv's or unlikeIv's own id.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = 2131297559;
      OptionImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = 2131299106;
      OptionImageView unlikeIv = ViewBindings.findChildViewById(rootView, id);
      if (unlikeIv == null) {
        break missingId;
      }

      return new ItemFunctionEvaluationBinding((ConstraintLayout) rootView, functionDetail, itemRoot,
          likeIv, unlikeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
