/*
 * Wraps the common_popview_item layout: inflate builds the view tree from the resource and hands
 * its root to bind, which finds the single title view and returns a binding holding the root and
 * that view. Callers that already have the view can call bind directly.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class CommonPopviewItemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView popViewTitle;

  private CommonPopviewItemBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView popViewTitle) {
    this.rootView = rootView;
    this.popViewTitle = popViewTitle;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters and is never attached there;
    // attaching is done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_popview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pop_view_title;
      NightTextView popViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (popViewTitle == null) {
        break missingId;
      }

      return new CommonPopviewItemBinding((NightLinearLayout) rootView, popViewTitle);
    }
    // Reached only after the break, when id still holds the view that was not found;
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
