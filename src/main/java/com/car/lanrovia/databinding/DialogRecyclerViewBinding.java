/*
 * Wraps dialog_recycler_view, a LinearLayout root that holds a RecyclerView in the content slot
 * plus title, detail and two AlphaTextView buttons. Either inflate overload produces the tree and
 * returns the result of bind. bind requires all five children and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;

public final class DialogRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the layout's content view must be one; the generic result of
   * findChildViewById is cast on assignment and a different type throws ClassCastException.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView detail;

  @NonNull
  public final AlphaTextView left;

  @NonNull
  public final AlphaTextView right;

  @NonNull
  public final TextView title;

  private DialogRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull TextView detail, @NonNull AlphaTextView left,
      @NonNull AlphaTextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.detail = detail;
    this.left = left;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; attach it later or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Each lookup sets id first, so the code after the block can report which id was missing. For
    // example, a layout that lacks title breaks with id equal to R.id.title, after content,
    // detail, left and right were found.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.left;
      AlphaTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      AlphaTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRecyclerViewBinding((LinearLayout) rootView, content, detail, left, right,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
