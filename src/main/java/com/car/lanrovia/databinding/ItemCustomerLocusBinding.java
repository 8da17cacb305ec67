/*
 * Binds the item_customer_locus layout: an image and two text views under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind looks up the three children by ID, in the
 * order image, time, title, and throws on the first one that is absent; otherwise it stores them
 * through the private constructor.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCustomerLocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddProject;

  @NonNull
  public final NightTextView tvTime;

  @NonNull
  public final NightTextView tvTitle;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private ItemCustomerLocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddProject, @NonNull NightTextView tvTime,
      @NonNull NightTextView tvTitle) {
    this.rootView = rootView;
    this.ivAddProject = ivAddProject;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; attachment, if
    // requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_locus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLocusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here to the shared error path, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.iv_add_project;
      ImageView ivAddProject = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ItemCustomerLocusBinding((ConstraintLayout) rootView, ivAddProject, tvTime,
          tvTitle);
    }
    // Turns the failed ID into its resource name, for example package:id/tv_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException naming it; the method never
    // returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
