/*
 * Binds the item_reset_maintain_data layout, whose OnClickRelativeLayout root holds an icon
 * ImageView and a NightTextView title. Both inflate overloads lead into bind. bind finds the two
 * children, reuses the root itself as the resetMaintainDataRoot field, and builds the binding only
 * when everything is present. A missing child makes bind throw, naming the ID that could not be
 * found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.OnClickRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemResetMaintainDataBinding implements ViewBinding {
  @NonNull
  private final OnClickRelativeLayout rootView;

  @NonNull
  public final ImageView resetMaintainDataIcon;

  /**
   * Same object as the private rootView, because bind passes the cast root for both. getRoot and
   * this field are interchangeable.
   */
  @NonNull
  public final OnClickRelativeLayout resetMaintainDataRoot;

  @NonNull
  public final NightTextView resetMaintainDataTitle;

  private ItemResetMaintainDataBinding(@NonNull OnClickRelativeLayout rootView,
      @NonNull ImageView resetMaintainDataIcon,
      @NonNull OnClickRelativeLayout resetMaintainDataRoot,
      @NonNull NightTextView resetMaintainDataTitle) {
    this.rootView = rootView;
    this.resetMaintainDataIcon = resetMaintainDataIcon;
    this.resetMaintainDataRoot = resetMaintainDataRoot;
    this.resetMaintainDataTitle = resetMaintainDataTitle;
  }

  @Override
  @NonNull
  public OnClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResetMaintainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResetMaintainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params suited to the parent while
    // bind still receives the layout's root. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_reset_maintain_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResetMaintainDataBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below can report exactly which required
    // child was absent. The icon is checked before the title.
    int id;
    missingId: {
      id = R.id.reset_maintain_data_icon;
      ImageView resetMaintainDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetMaintainDataIcon == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, since findChildViewById only
      // looks below the view it is given. The cast throws ClassCastException if the layout root is
      // another type.
      OnClickRelativeLayout resetMaintainDataRoot = (OnClickRelativeLayout) rootView;

      id = R.id.reset_maintain_data_title;
      NightTextView resetMaintainDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetMaintainDataTitle == null) {
        break missingId;
      }

      return new ItemResetMaintainDataBinding((OnClickRelativeLayout) rootView, resetMaintainDataIcon, resetMaintainDataRoot, resetMaintainDataTitle);
    }
    // Example: a layout without the title leaves id at R.id.reset_maintain_data_title, and the
    // message appends that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
