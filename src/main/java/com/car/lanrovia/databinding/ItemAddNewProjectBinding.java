/*
 * Wraps a project item layout with add and reduce controls, each an image plus a separate view,
 * and two number labels beside the project name. Inflating hands the tree to bind, which resolves
 * all seven children by id in declaration order and builds the instance with the root cast to
 * NightConstraintLayout. The first child that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException, so every field of a returned instance is non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemAddNewProjectBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  /**
   * numberView and tvNumber are separate children with separate ids; the binding keeps both and
   * links them in no way.
   */
  @NonNull
  public final NightTextView numberView;

  @NonNull
  public final NightTextView projectName;

  @NonNull
  public final NightTextView tvNumber;

  /**
   * viewAdd and viewReduce are plain Views, distinct from the ivAdd and ivReduce images.
   */
  @NonNull
  public final View viewAdd;

  @NonNull
  public final View viewReduce;

  private ItemAddNewProjectBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull NightTextView numberView,
      @NonNull NightTextView projectName, @NonNull NightTextView tvNumber,
      @NonNull View viewAdd, @NonNull View viewReduce) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.numberView = numberView;
    this.projectName = projectName;
    this.tvNumber = tvNumber;
    this.viewAdd = viewAdd;
    this.viewReduce = viewReduce;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the item's own top view; attaching, when asked, is done with
    // addView afterwards.
    View root = inflater.inflate(R.layout.item_add_new_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // With ivReduce and viewReduce both absent, ivReduce is checked first, so its name appears in
    // the message.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.numberView;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.projectName;
      NightTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      NightTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewReduce;
      View viewReduce = ViewBindings.findChildViewById(rootView, id);
      if (viewReduce == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemAddNewProjectBinding((NightConstraintLayout) rootView, ivAdd, ivReduce,
          numberView, projectName, tvNumber, viewAdd, viewReduce);
    }
    // Converts the id held at the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
