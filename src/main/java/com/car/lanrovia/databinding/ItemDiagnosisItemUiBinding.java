/*
 * Holds direct references to the views of the item_diagnosis_item_ui layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, which
 * finds each required child by id in a fixed order and passes them all to the private constructor.
 * The fields are final, so the set of views cannot change once the binding is built. getRoot
 * returns the ConstraintLayout at the top of the tree, while the public rootView field is a
 * separate LinearLayout child found by the id rootView. A layout lacking any required child makes
 * bind throw instead of returning a partial binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemDiagnosisItemUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerSub;

  /**
   * A descendant LinearLayout whose id is rootView; it is not the root returned by getRoot, which
   * is held in rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvControlName;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final FrameLayout unknowIconContainer;

  @NonNull
  public final View viewDoing;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ItemDiagnosisItemUiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgArrow, @NonNull ImageView ivLeft, @NonNull ImageView ivOperate,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerSub,
      @NonNull LinearLayout rootView, @NonNull TextView tvControlName,
      @NonNull TextView tvErrorCount, @NonNull TextView tvNumber, @NonNull TextView tvOperate,
      @NonNull FrameLayout unknowIconContainer, @NonNull View viewDoing, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootLayout = rootLayout;
    this.imgArrow = imgArrow;
    this.ivLeft = ivLeft;
    this.ivOperate = ivOperate;
    this.layoutBottom = layoutBottom;
    this.recyclerSub = recyclerSub;
    this.rootView = rootView;
    this.tvControlName = tvControlName;
    this.tvErrorCount = tvErrorCount;
    this.tvNumber = tvNumber;
    this.tvOperate = tvOperate;
    this.unknowIconContainer = unknowIconContainer;
    this.viewDoing = viewDoing;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDiagnosisItemUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosisItemUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can create matching layout params; passing false
    // makes it return the inflated root rather than the parent, which is what bind must search.
    // Attaching is then done by hand, so attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_diagnosis_item_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosisItemUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the exception name the right view, and after a
      // break the views further down the list are not looked up at all.
      id = R.id.imgArrow;
      // findChildViewById searches below rootView; a view that has this id but is not an ImageView
      // throws ClassCastException on assignment instead of breaking out of the block.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerSub;
      RecyclerView recyclerSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSub == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Called rootView2 because the parameter already uses the name rootView; this is a child
      // found by id, not the root.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_control_name;
      TextView tvControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvControlName == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.unknowIconContainer;
      FrameLayout unknowIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (unknowIconContainer == null) {
        break missingId;
      }

      id = R.id.view_doing;
      View viewDoing = ViewBindings.findChildViewById(rootView, id);
      if (viewDoing == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemDiagnosisItemUiBinding((ConstraintLayout) rootView, imgArrow, ivLeft,
          ivOperate, layoutBottom, recyclerSub, rootView2, tvControlName, tvErrorCount, tvNumber,
          tvOperate, unknowIconContainer, viewDoing, viewLine, viewLine2, viewLine3);
    }
    // For example, if every view before view_line2 exists but view_line2 does not, id still holds
    // R.id.view_line2 and the message ends with a name of the form package:id/view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
