/*
 * Wraps the item_view_public_testing_func layout. Each inflate overload builds the view tree and
 * passes it to bind. bind casts the root first, then looks up five text views and a RelativeLayout
 * in a fixed order, and stops at the first one that is missing. The returned object exposes those
 * six children plus the root, which is exposed both as getRoot() and as publicTestRoot. A missing
 * child ends in an exception naming its id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewPublicTestingFuncBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView tvCarBrandAndFuncName;

  @NonNull
  public final NightTextView tvCarCount;

  @NonNull
  public final NightTextView tvCarModelName;

  @NonNull
  public final NightTextView tvFuncGroupName;

  @NonNull
  public final NightTextView tvSubFuncName;

  /**
   * Typed as RelativeLayout rather than one of the Night widgets, so the layout must declare
   * viewShortcutRoot as that class or one derived from it.
   */
  @NonNull
  public final RelativeLayout viewShortcutRoot;

  /**
   * Same object as the private rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final NightLinearLayout publicTestRoot;

  /**
   * publicTestRoot is the second parameter here, although the field is declared last; keep the
   * argument order in bind matching this signature.
   */
  private ItemViewPublicTestingFuncBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout publicTestRoot,
      @NonNull NightTextView tvCarBrandAndFuncName, @NonNull NightTextView tvCarCount,
      @NonNull NightTextView tvCarModelName, @NonNull NightTextView tvFuncGroupName,
      @NonNull NightTextView tvSubFuncName, @NonNull RelativeLayout viewShortcutRoot) {
    this.rootView = rootView;
    this.tvCarBrandAndFuncName = tvCarBrandAndFuncName;
    this.tvCarCount = tvCarCount;
    this.tvCarModelName = tvCarModelName;
    this.tvFuncGroupName = tvFuncGroupName;
    this.tvSubFuncName = tvSubFuncName;
    this.viewShortcutRoot = viewShortcutRoot;
    this.publicTestRoot = publicTestRoot;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPublicTestingFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPublicTestingFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_public_testing_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPublicTestingFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    NightLinearLayout publicTestRoot = (NightLinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a NightLinearLayout throws
    // ClassCastException even when children are also missing.
    int id;
    // The six lookups run in this order. For example, if tv_car_count and viewShortcutRoot are
    // both absent, the break at tv_car_count means only that id is reported.
    missingId: {
      id = R.id.tv_car_brand_and_func_name;
      NightTextView tvCarBrandAndFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBrandAndFuncName == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      NightTextView tvCarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_car_model_name;
      NightTextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModelName == null) {
        break missingId;
      }

      id = R.id.tv_func_group_name;
      NightTextView tvFuncGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncGroupName == null) {
        break missingId;
      }

      id = R.id.tv_sub_func_name;
      NightTextView tvSubFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFuncName == null) {
        break missingId;
      }

      id = R.id.viewShortcutRoot;
      RelativeLayout viewShortcutRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewShortcutRoot == null) {
        break missingId;
      }

      // rootView and publicTestRoot receive the same root reference.
      return new ItemViewPublicTestingFuncBinding((NightLinearLayout) rootView, publicTestRoot,
          tvCarBrandAndFuncName, tvCarCount, tvCarModelName, tvFuncGroupName, tvSubFuncName,
          viewShortcutRoot);
    }
    // id still holds the id of the lookup that returned null, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
