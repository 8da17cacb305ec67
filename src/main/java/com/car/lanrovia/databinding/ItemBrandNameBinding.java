/*
 * Binds a NightLinearLayout item that contains a bottom line view and a NightTextView for a brand
 * name. bind looks up the two children by ID and reuses the root itself as the layout field, so
 * rootView and itemBrandNameLayout refer to the same object. inflate produces the root from the
 * layout resource, optionally attaches it to a parent, then defers to bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemBrandNameBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NightLinearLayout itemBrandNameLayout;

  @NonNull
  public final NightTextView textViewBrandName;

  private ItemBrandNameBinding(@NonNull NightLinearLayout rootView, @NonNull View bottomLine,
      @NonNull NightLinearLayout itemBrandNameLayout, @NonNull NightTextView textViewBrandName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemBrandNameLayout = itemBrandNameLayout;
    this.textViewBrandName = textViewBrandName;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493213, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296514;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up because ViewBindings.findChildViewById
      // searches only beneath the given view and would not match the root's own ID. The cast
      // throws ClassCastException if the root is not a NightLinearLayout.
      NightLinearLayout itemBrandNameLayout = (NightLinearLayout) rootView;

      id = 2131298591;
      NightTextView textViewBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandName == null) {
        break missingId;
      }

      return new ItemBrandNameBinding((NightLinearLayout) rootView, bottomLine, itemBrandNameLayout,
          textViewBrandName);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
