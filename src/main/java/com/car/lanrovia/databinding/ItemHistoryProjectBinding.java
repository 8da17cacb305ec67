/*
 * Binds a history item layout in which an image and two text views sit with an inner
 * ConstraintLayout, all within a ConstraintLayout root. inflate inflates the layout resource and
 * hands the root to bind. bind looks up four children by id and builds the binding only after each
 * is found. The public field rootview and the private rootView point to the same root view; their
 * names differ only by letter case.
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

public final class ItemHistoryProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistoryProjectFirst;

  @NonNull
  public final ConstraintLayout layoutHistoryProjectFirst;

  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvHistoryProjectFirst;

  @NonNull
  public final TextView tvHistoryProjectTimeFirst;

  private ItemHistoryProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistoryProjectFirst,
      @NonNull ConstraintLayout layoutHistoryProjectFirst, @NonNull ConstraintLayout rootview,
      @NonNull TextView tvHistoryProjectFirst, @NonNull TextView tvHistoryProjectTimeFirst) {
    this.rootView = rootView;
    this.ivHistoryProjectFirst = ivHistoryProjectFirst;
    this.layoutHistoryProjectFirst = layoutHistoryProjectFirst;
    this.rootview = rootview;
    this.tvHistoryProjectFirst = tvHistoryProjectFirst;
    this.tvHistoryProjectTimeFirst = tvHistoryProjectTimeFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's layout params, while attaching is left to the explicit
    // addView below; passing attachToParent true with a null parent throws.
    View root = inflater.inflate(2131493266, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order image, inner layout, then the two text views; the first one absent
    // ends the block, and id at that moment identifies it in the exception message.
    missingId: {
      id = 2131297387;
      ImageView ivHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryProjectFirst == null) {
        break missingId;
      }

      id = 2131297513;
      ConstraintLayout layoutHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryProjectFirst == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the inner layout's value, but it is overwritten
      // before the next check, so a later failure never reports the wrong view.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = 2131298870;
      TextView tvHistoryProjectFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectFirst == null) {
        break missingId;
      }

      id = 2131298872;
      TextView tvHistoryProjectTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProjectTimeFirst == null) {
        break missingId;
      }

      return new ItemHistoryProjectBinding((ConstraintLayout) rootView, ivHistoryProjectFirst,
          layoutHistoryProjectFirst, rootview, tvHistoryProjectFirst, tvHistoryProjectTimeFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
