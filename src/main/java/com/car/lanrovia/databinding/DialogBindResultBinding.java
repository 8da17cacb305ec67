/*
 * Binds the dialog_bind_result layout, whose LinearLayout root is exposed both by getRoot and as
 * customRoot, to two AlphaTextViews, three NightTextViews, a TextView and a plain View. inflate
 * builds the tree detached, optionally adds it to a parent and calls bind. bind finds the seven
 * child views in a fixed order, casting the root partway through, and throws a
 * NullPointerException naming the first missing view.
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

public final class DialogBindResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView bindButton;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final NightTextView content;

  /**
   * Same object as rootView: the root carries this id, so bind casts the root instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout customRoot;

  @NonNull
  public final NightTextView detail;

  /**
   * Typed as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final TextView title;

  @NonNull
  public final NightTextView tvPurchaseTips;

  private DialogBindResultBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView bindButton, @NonNull AlphaTextView cancel,
      @NonNull NightTextView content, @NonNull LinearLayout customRoot,
      @NonNull NightTextView detail, @NonNull View dividerHorizontal, @NonNull TextView title,
      @NonNull NightTextView tvPurchaseTips) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.cancel = cancel;
    this.content = content;
    this.customRoot = customRoot;
    this.detail = detail;
    this.dividerHorizontal = dividerHorizontal;
    this.title = title;
    this.tvPurchaseTips = tvPurchaseTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; addView attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is recorded before its lookup so a break leaves it naming the missing view.
      id = R.id.bind_button;
      AlphaTextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast falls between the lookups: a root that is not a LinearLayout throws
      // ClassCastException only after bind_button, cancel and content are found, and a missing one
      // of those is reported first.
      LinearLayout customRoot = (LinearLayout) rootView;

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_purchase_tips;
      NightTextView tvPurchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTips == null) {
        break missingId;
      }

      // rootView and customRoot are passed as the same instance, so getRoot() == customRoot.
      return new DialogBindResultBinding((LinearLayout) rootView, bindButton, cancel, content,
          customRoot, detail, dividerHorizontal, title, tvPurchaseTips);
    }
    // Converts the first missing id to its full resource name, e.g. package:id/tv_purchase_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
