/*
 * Binds a layout with a CarInfoTopView, an ImageView and two TextViews, all required. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and passes it to bind.
 * bind resolves the four children in order and returns a binding only if each is present. The
 * child IDs and field set match FragmentCarinfoTitleLoadingCommonBinding; only the layout resource
 * passed to the inflater differs.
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

public final class FragmentCommonLoadingBinding implements ViewBinding {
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

  private FragmentCommonLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; adding to the
    // parent happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonLoadingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id naming that view; for instance,
    // a missing viewTitle after three successful lookups yields a message with viewTitle's
    // resource name.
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

      return new FragmentCommonLoadingBinding((ConstraintLayout) rootView, carInfoTopView, ivLoading,
          tvLoading, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
