/*
 * Gives typed access to the two text views of the item_connect_info layout, which sit under a
 * LinearLayoutCompat root. inflate builds the tree and calls bind. bind finds tv_user_mobile, then
 * tv_user_name, and wraps them with the root. If either is missing, bind throws a
 * NullPointerException naming that id. No field refers back to the root besides the private one
 * behind getRoot.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemConnectInfoBinding implements ViewBinding {
  /**
   * The only handle on the root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NightTextView tvUserMobile;

  @NonNull
  public final NightTextView tvUserName;

  private ItemConnectInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NightTextView tvUserMobile, @NonNull NightTextView tvUserName) {
    this.rootView = rootView;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when attachToParent is true. A null parent in that case
    // throws at addView.
    View root = inflater.inflate(R.layout.item_connect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tv_user_mobile is missing, the block breaks at once and tv_user_name is never looked up.
    missingId: {
      id = R.id.tv_user_mobile;
      NightTextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      NightTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new ItemConnectInfoBinding((LinearLayoutCompat) rootView, tvUserMobile, tvUserName);
    }
    // id holds the first lookup that failed, resolved to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
