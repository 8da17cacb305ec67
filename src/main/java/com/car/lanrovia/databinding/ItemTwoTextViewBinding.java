/*
 * Wraps the item_two_text_view layout: two NightTextView children under an
 * AlphaThirtyRelativeLayout root. inflate builds the view tree and hands it to bind. bind resolves
 * the two text views, or throws with the name of the missing one, then stores the root under both
 * getRoot and itemTwoTextRoot.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemTwoTextViewBinding implements ViewBinding {
  @NonNull
  private final AlphaThirtyRelativeLayout rootView;

  @NonNull
  public final NightTextView itemTextViewFirst;

  @NonNull
  public final NightTextView itemTextViewSecond;

  /**
   * Holds the same view as the private root, since bind passes one cast of the root into both
   * constructor slots.
   */
  @NonNull
  public final AlphaThirtyRelativeLayout itemTwoTextRoot;

  private ItemTwoTextViewBinding(@NonNull AlphaThirtyRelativeLayout rootView,
      @NonNull NightTextView itemTextViewFirst, @NonNull NightTextView itemTextViewSecond,
      @NonNull AlphaThirtyRelativeLayout itemTwoTextRoot) {
    this.rootView = rootView;
    this.itemTextViewFirst = itemTextViewFirst;
    this.itemTextViewSecond = itemTextViewSecond;
    this.itemTwoTextRoot = itemTwoTextRoot;
  }

  @Override
  @NonNull
  public AlphaThirtyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never handed to the inflater. The view is added with addView only after
   * inflation, which means a true flag with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemTwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both text views are required. The id of whichever lookup returns null first is what the
    // exception reports.
    missingId: {
      id = R.id.item_text_view_first;
      NightTextView itemTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewFirst == null) {
        break missingId;
      }

      id = R.id.item_text_view_second;
      NightTextView itemTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewSecond == null) {
        break missingId;
      }

      // A root that is not an AlphaThirtyRelativeLayout throws ClassCastException here, after both
      // text views have already been found.
      AlphaThirtyRelativeLayout itemTwoTextRoot = (AlphaThirtyRelativeLayout) rootView;

      return new ItemTwoTextViewBinding((AlphaThirtyRelativeLayout) rootView, itemTextViewFirst,
          itemTextViewSecond, itemTwoTextRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
