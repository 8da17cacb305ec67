/*
 * Binds a layout with a ConstraintLayout root holding two required TextViews, and exposes the root
 * twice: through getRoot and as menuItemLayout. inflate forwards the new root to bind, which looks
 * up the two children in order and throws an exception naming the first one that is absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDiagnosisPackageMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadAllBtn;

  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final TextView tvFirst;

  private ViewDiagnosisPackageMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadAllBtn, @NonNull ConstraintLayout menuItemLayout,
      @NonNull TextView tvFirst) {
    this.rootView = rootView;
    this.downloadAllBtn = downloadAllBtn;
    this.menuItemLayout = menuItemLayout;
    this.tvFirst = tvFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosisPackageMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosisPackageMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which is needed because bind casts it to
    // ConstraintLayout twice.
    View root = inflater.inflate(2131493618, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosisPackageMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296898;
      TextView downloadAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllBtn == null) {
        break missingId;
      }

      // The root view itself is the menu item layout.
      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      // No lookup is done for menuItemLayout, so id still holds the downloadAllBtn value until it
      // is reset here; a missing tvFirst therefore reports its own ID.
      id = 2131298855;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // menuItemLayout and the root argument are the same object, so getRoot() == menuItemLayout
      // for every instance.
      return new ViewDiagnosisPackageMiddleBinding((ConstraintLayout) rootView, downloadAllBtn,
          menuItemLayout, tvFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
