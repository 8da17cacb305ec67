/*
 * Wraps an item whose root is an OnClickRelativeLayout holding a NightTextView title. bind exposes
 * the root twice, through getRoot() and as brandRoot, and looks up only the title by ID. inflate
 * creates the view tree from the layout resource and then calls bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.base.view.OnClickRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemBrandViewBinding implements ViewBinding {
  @NonNull
  private final OnClickRelativeLayout rootView;

  @NonNull
  public final OnClickRelativeLayout brandRoot;

  @NonNull
  public final NightTextView brandTitle;

  private ItemBrandViewBinding(@NonNull OnClickRelativeLayout rootView,
      @NonNull OnClickRelativeLayout brandRoot, @NonNull NightTextView brandTitle) {
    this.rootView = rootView;
    this.brandRoot = brandRoot;
    this.brandTitle = brandTitle;
  }

  @Override
  @NonNull
  public OnClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the new root, which bind needs. The parent is
    // used only to supply layout params.
    View root = inflater.inflate(2131493216, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // brandRoot is the root itself, obtained by cast, because the child lookup below never
      // examines the root. This cast runs before any lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      OnClickRelativeLayout brandRoot = (OnClickRelativeLayout) rootView;

      id = 2131296534;
      NightTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      return new ItemBrandViewBinding((OnClickRelativeLayout) rootView, brandRoot, brandTitle);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
