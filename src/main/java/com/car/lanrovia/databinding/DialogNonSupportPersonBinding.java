/*
 * Binds a LinearLayout root with title, content, detail and tvPurchaseTips text views, two
 * dividers, and left and right AlphaTextView views. inflate reads the layout and passes its root
 * to bind, which takes customRoot from the root itself and looks up the other children by ID in
 * field order. Four of those IDs come from library R classes rather than literals, but they are
 * checked alike. The first child not found makes bind throw a NullPointerException naming its ID.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogNonSupportPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Holds the root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout customRoot;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final AlphaTextView left;

  @NonNull
  public final AlphaTextView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPurchaseTips;

  /**
   * Argument order must match the call at the end of bind, because several TextView and View
   * parameters sit side by side and a swap would still compile.
   */
  private DialogNonSupportPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout customRoot, @NonNull NightTextView detail, @NonNull View divider,
      @NonNull View dividerHorizontal, @NonNull AlphaTextView left, @NonNull AlphaTextView right,
      @NonNull TextView title, @NonNull TextView tvPurchaseTips) {
    this.rootView = rootView;
    this.content = content;
    this.customRoot = customRoot;
    this.detail = detail;
    this.divider = divider;
    this.dividerHorizontal = dividerHorizontal;
    this.left = left;
    this.right = right;
    this.title = title;
    this.tvPurchaseTips = tvPurchaseTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNonSupportPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNonSupportPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching waits for the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(2131493095, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNonSupportPersonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // LinearLayout throws ClassCastException here, after content has already been found.
      LinearLayout customRoot = (LinearLayout) rootView;

      id = 2131296835;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = 2131296884;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296886;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      // left and right take their IDs from a library R class, and a child missing either ID ends
      // bind here like any other.
      id = androidx.legacy.v4.R.id.left;
      AlphaTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.right;
      AlphaTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298963;
      TextView tvPurchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTips == null) {
        break missingId;
      }

      return new DialogNonSupportPersonBinding((LinearLayout) rootView, content, customRoot, detail,
          divider, dividerHorizontal, left, right, title, tvPurchaseTips);
    }
    // id still holds the value from the failed lookup, library IDs included, so the message names
    // whichever child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
