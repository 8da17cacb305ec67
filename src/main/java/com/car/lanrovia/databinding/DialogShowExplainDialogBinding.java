/*
 * Gives typed access to a dialog layout whose ConstraintLayout root holds a NestedScrollView and
 * three text views named content, one and title. The inflate overloads build the tree from a fixed
 * layout resource and always end in bind. bind resolves the four children in the order the fields
 * are declared. It stops at the first one it cannot find and throws NullPointerException naming
 * that view's resource.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShowExplainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTitle;

  private DialogShowExplainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvContent, @NonNull TextView tvOne,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.tvContent = tvContent;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to make layout params; attaching is left to the check below.
    View root = inflater.inflate(2131493122, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowExplainDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after the break, it still names the view that was
    // missing; the scroll view is looked up first, then tvContent, tvOne and tvTitle.
    missingId: {
      id = 2131298265;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = 2131298788;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131298919;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131299046;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new DialogShowExplainDialogBinding((ConstraintLayout) rootView, scrollview, tvContent,
          tvOne, tvTitle);
    }
    // Turns the int ID back into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
