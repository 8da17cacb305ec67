/*
 * Binds a layout holding four required children: a CarInfoTopView, an ImageView and two TextViews.
 * inflate builds the tree detached from any parent and passes it to bind. bind resolves the four
 * children in field order and throws NullPointerException naming the first missing one. Its child
 * IDs match those of FragmentCommonLoadingBinding; only the inflated layout resource differs, so
 * one field set serves two layouts.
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

import cn.selranix.youshengpad2.common.view.CarInfoTopView;

public final class FragmentCarinfoTitleLoadingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarInfoTopView carInfoTopView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView viewTitle;

  private FragmentCarinfoTitleLoadingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarInfoTopView carInfoTopView, @NonNull ImageView ivLoading,
      @NonNull TextView tvLoading, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.carInfoTopView = carInfoTopView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarinfoTitleLoadingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarinfoTitleLoadingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; when
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(2131493144, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarinfoTitleLoadingCommonBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so breaking out lets the shared error path name
    // exactly the view that was absent. For example, it names tvLoading if the first two lookups
    // succeed and the third returns null.
    missingId: {
      id = 2131296592;
      CarInfoTopView carInfoTopView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoTopView == null) {
        break missingId;
      }

      id = 2131297395;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = 2131298882;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = 2131299248;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new FragmentCarinfoTitleLoadingCommonBinding((ConstraintLayout) rootView, carInfoTopView,
          ivLoading, tvLoading, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
