/*
 * Binds the item_extended_list_text_view row. Inflate creates the ConstraintLayout tree, and bind
 * looks up the iv_tag view and then the tv_content text view, failing with the resource name of
 * the first one absent. ivTag is typed as a plain View, so callers get only View methods on it,
 * while tvContent is a TextView.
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

public final class ItemExtendedListTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivTag;

  @NonNull
  public final TextView tvContent;

  private ItemExtendedListTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull View ivTag,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedListTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedListTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params to the root; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_extended_list_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedListTextViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_tag;
      View ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Checked after iv_tag, so if both children are missing the exception names iv_tag only.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast comes only after both children are found, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ItemExtendedListTextViewBinding((ConstraintLayout) rootView, ivTag, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
