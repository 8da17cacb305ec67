/*
 * Wraps the dialog_custom layout so callers reach its nine views through typed final fields
 * instead of repeated lookups. The constructor is private, so callers get an instance only through
 * inflate or bind. inflate builds the view tree and hands its root to bind. bind looks up every
 * required child by id and either returns a fully populated binding or throws. The binding holds
 * no other state, and every field is fixed once construction succeeds.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogCustomBinding implements ViewBinding {
  /**
   * Same object as customRoot, because bind casts the layout root to LinearLayout for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Not found by id: bind assigns the root view itself, so a layout whose root is not a
   * LinearLayout fails with ClassCastException rather than with the missing-view exception.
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

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps the inflater from attaching the root, and attachment happens below.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but attachToParent set to true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out, id names that view. Lookups run in field order, so if both detail and title are absent,
    // the error names detail.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded. This cast and the one for customRoot refer
      // to the same object.
      return new DialogCustomBinding((LinearLayout) rootView, content, customRoot, detail, divider,
          dividerHorizontal, left, right, title, tvPurchaseTips);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
