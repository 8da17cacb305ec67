/*
 * Binds a LinearLayout item holding two TextViews and a plain View. Because the layout's root is
 * also exposed as a public field named rootView, the private field behind getRoot() is named
 * rootView_, and both hold the same LinearLayout. inflate builds the tree and calls bind, which
 * checks the three children in order and throws with the resource name of the first one missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCarModelConfirmBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * bind sets to the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDetail;

  @NonNull
  public final View viewLine;

  private ItemCarModelConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView2, @NonNull TextView tvType, @NonNull TextView tvTypeDetail,
      @NonNull View viewLine) {
    // The constructor parameter rootView fills rootView_, and rootView2 fills the public rootView,
    // so the names swap between parameter and field.
    this.rootView_ = rootView;
    this.rootView = rootView2;
    this.tvType = tvType;
    this.tvTypeDetail = tvTypeDetail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCarModelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of reaching the missing-view path.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = 2131299059;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = 2131299060;
      TextView tvTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDetail == null) {
        break missingId;
      }

      id = 2131299211;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCarModelConfirmBinding((LinearLayout) rootView, rootView2, tvType, tvTypeDetail,
          viewLine);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
