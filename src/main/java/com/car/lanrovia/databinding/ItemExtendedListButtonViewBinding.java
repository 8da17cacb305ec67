/*
 * Binds the item_extended_list_button_view layout. Inflate builds a ConstraintLayout-rooted tree,
 * optionally adds it to a parent and passes it to bind. Bind resolves the single tvButtonContent
 * text view before constructing the binding. Callers set the button text through tvButtonContent
 * and place the row via getRoot.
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

import com.car.lanrovia.R;

public final class ItemExtendedListButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvButtonContent;

  private ItemExtendedListButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvButtonContent) {
    this.rootView = rootView;
    this.tvButtonContent = tvButtonContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedListButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedListButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attachToParent flag alone decides; passing parent
    // still gives the root proper layout params.
    View root = inflater.inflate(R.layout.item_extended_list_button_view, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedListButtonViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvButtonContent;
      TextView tvButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child was
      // already found.
      return new ItemExtendedListButtonViewBinding((ConstraintLayout) rootView, tvButtonContent);
    }
    // Only reached when tvButtonContent is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
