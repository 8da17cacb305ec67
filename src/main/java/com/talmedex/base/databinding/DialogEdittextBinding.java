/*
 * Binds the dialog_edittext layout, whose root is a NightLinearLayout, to typed fields for its two
 * dividers, the edit field, the title, and the left and right text views. inflate creates the tree
 * and passes it to bind. bind resolves each required child by id and constructs the binding only
 * when all six are present; otherwise it throws, naming the first absent one. There is no state
 * beyond the final view references.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogEdittextBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to NightLinearLayout, so a root of a different type fails
   * with ClassCastException.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final NightEditText editTextView;

  /**
   * The left id is shared with other layouts, where it has another view type; here the lookup
   * result is read as a plain TextView.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final NightTextView title;

  private DialogEdittextBinding(@NonNull NightLinearLayout rootView, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull NightEditText editTextView, @NonNull TextView left,
      @NonNull TextView right, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.editTextView = editTextView;
    this.left = left;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so bind receives the layout's own root. When
    // attaching, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before every lookup, so a break leaves it holding the id of the first view not
    // found. Views are checked in the order divider_one, divider_two, edit_text_view, left, right,
    // title.
    missingId: {
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      NightEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEdittextBinding((NightLinearLayout) rootView, dividerOne, dividerTwo,
          editTextView, left, right, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
