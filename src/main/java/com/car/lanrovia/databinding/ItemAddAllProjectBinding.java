/*
 * Wraps a list-item layout with a project name, a number label, an ivAdd image and a separate
 * viewAdd view. Both inflate overloads build the tree and call bind, which fetches the four
 * children by id in declaration order. bind then passes them, with the root cast to
 * NightConstraintLayout, to the private constructor. A missing child ends the lookups, and bind
 * throws a NullPointerException with that id's resource name.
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

public final class ItemAddAllProjectBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final NightTextView numberView;

  @NonNull
  public final NightTextView projectName;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View viewAdd;

  private ItemAddAllProjectBinding(@NonNull NightConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull NightTextView numberView, @NonNull NightTextView projectName,
      @NonNull View viewAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.numberView = numberView;
    this.projectName = projectName;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAllProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAllProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; the parent, if given,
    // still determines its layout params.
    View root = inflater.inflate(R.layout.item_add_all_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAllProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If ivAdd and viewAdd are both absent, the message names ivAdd, because it is checked first.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.viewAdd;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      return new ItemAddAllProjectBinding((NightConstraintLayout) rootView, ivAdd, numberView,
          projectName, viewAdd);
    }
    // id holds whichever lookup broke out, so the name matches the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
