/*
 * Gives typed handles to a LinearLayout item holding a RoundedImageView avatar plus serviceDesc,
 * serviceMoney, serviceName and tag TextViews. inflate turns the layout resource into views and
 * calls bind. bind finds the five children one by one and passes them, with the root cast to
 * LinearLayout, to the private constructor. Any missing child stops binding with a
 * NullPointerException that names it, so a returned binding never has null fields.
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

import com.talmedex.base.widget.RoundedImageView;

public final class ItemCarServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final TextView serviceMoney;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView tag;

  private ItemCarServiceBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView serviceDesc, @NonNull TextView serviceMoney, @NonNull TextView serviceName,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.serviceDesc = serviceDesc;
    this.serviceMoney = serviceMoney;
    this.serviceName = serviceName;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the item's own root as the return value
    // that bind needs. When attachToParent is true, the root is added afterwards, which fails if
    // parent is null.
    View root = inflater.inflate(2131493218, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarServiceBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one id variable and one exit. For example, if avatar and serviceDesc
    // are found but serviceMoney is not, id is 2131298331 at the break, and the thrown message
    // uses that resource's name.
    missingId: {
      id = 2131296459;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298329;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = 2131298331;
      TextView serviceMoney = ViewBindings.findChildViewById(rootView, id);
      if (serviceMoney == null) {
        break missingId;
      }

      id = 2131298332;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = 2131298533;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemCarServiceBinding((LinearLayout) rootView, avatar, serviceDesc, serviceMoney,
          serviceName, tag);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
