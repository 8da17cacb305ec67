/*
 * Binds the dialog_project_type_item layout: a ConstraintLayout root with a single NightTextView
 * child, hotText. bind needs only that one lookup. The parent field is the root itself.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogProjectTypeItemBinding implements ViewBinding {
  /**
   * Root view. The parent field holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView hotText;

  /**
   * Identical to rootView. bind assigns both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout parent;

  private DialogProjectTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView hotText, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.hotText = hotText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_project_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the missing-id error only when hotText is absent, and with ClassCastException when
   * the root is not a ConstraintLayout.
   */
  @NonNull
  public static DialogProjectTypeItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.hotText;
      NightTextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogProjectTypeItemBinding((ConstraintLayout) rootView, hotText, parent);
    }
    // id can only be the hotText id here, since that is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
