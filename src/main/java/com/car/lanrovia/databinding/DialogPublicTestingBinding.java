/*
 * Wraps the dialog_public_testing layout so callers reach its nine named views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required child by id, stops at the first one that is absent, and
 * throws an exception naming it. Otherwise it returns a binding that holds all of them. The root
 * must be a LinearLayout, because bind casts it both for the root field and for customRoot.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogPublicTestingBinding implements ViewBinding {
  /**
   * Holds the same object as customRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * bind does not look this view up by id; it fills it with the root view itself, so this field
   * and getRoot() refer to one LinearLayout.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPublicTestingBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static DialogPublicTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so the parent is used
    // only to resolve the root's layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_public_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicTestingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, a layout without detail leaves id equal to R.id.detail, and divider through
    // tv_purchase_tips are never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before the later
      // lookups run.
      LinearLayout customRoot = (LinearLayout) rootView;

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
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

      id = R.id.tv_purchase_tips;
      TextView tvPurchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTips == null) {
        break missingId;
      }

      return new DialogPublicTestingBinding((LinearLayout) rootView, content, customRoot, detail,
          divider, dividerHorizontal, left, right, title, tvPurchaseTips);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
