/*
 * View binding for the device_list_item layout, with an AlphaLinearLayout root and two TextViews,
 * expire and title. inflate creates the view tree and then calls bind, which finds both children
 * by id. A missing child makes bind throw NullPointerException naming its resource.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaLinearLayout;
import com.talmedex.core.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final AlphaLinearLayout rootView;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView title;

  private DeviceListItemBinding(@NonNull AlphaLinearLayout rootView, @NonNull TextView expire,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.expire = expire;
    this.title = title;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // expire is searched first, so a layout missing both ids reports expire.
    missingId: {
      id = R.id.expire;
      TextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not an AlphaLinearLayout.
      return new DeviceListItemBinding((AlphaLinearLayout) rootView, expire, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
