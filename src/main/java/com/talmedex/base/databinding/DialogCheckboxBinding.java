/*
 * Binds dialog_checkbox, a NightLinearLayout root holding title, content and detail text views, a
 * purchase-tips text, a checkbox, a divider, and left and right AlphaTextView views. inflate
 * creates the tree and passes its root to bind. bind looks up all eight children in the order
 * checkbox, content, detail, divider, left, right, title, tv_purchase_tips. The first miss ends
 * the search with NullPointerException, and only a complete set yields a binding.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightDividerView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final TextView detail;

  @NonNull
  public final NightDividerView divider;

  @NonNull
  public final AlphaTextView left;

  @NonNull
  public final AlphaTextView right;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final TextView tvPurchaseTips;

  /**
   * The constructor is private, so instances come only through bind or inflate, where all nine
   * references have already been checked as non-null.
   */
  private DialogCheckboxBinding(@NonNull NightLinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull NightTextView content,
      @NonNull TextView detail, @NonNull NightDividerView divider, @NonNull AlphaTextView left,
      @NonNull AlphaTextView right, @NonNull NightTextView title, @NonNull TextView tvPurchaseTips) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.detail = detail;
    this.divider = divider;
    this.left = left;
    this.right = right;
    this.title = title;
    this.tvPurchaseTips = tvPurchaseTips;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and without attaching; use the three-argument form when
    // layout parameters should come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id naming the missing view.
      // For example, with detail and right both absent, checkbox and content are found, detail
      // breaks, and the message names detail.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      NightDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This last lookup is reached only when the seven before it succeeded. A view with a
      // matching id but another class throws ClassCastException at assignment rather than the
      // missing-view error.
      id = R.id.tv_purchase_tips;
      TextView tvPurchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTips == null) {
        break missingId;
      }

      // The root is cast to NightLinearLayout only here, after all the lookups.
      return new DialogCheckboxBinding((NightLinearLayout) rootView, checkbox, content, detail,
          divider, left, right, title, tvPurchaseTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
