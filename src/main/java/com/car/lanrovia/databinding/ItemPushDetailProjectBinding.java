/*
 * Binds one project row from R.layout.item_push_detail_project, giving typed access to its money
 * and name labels under a LinearLayout root. Either inflate overload passes the tree to bind,
 * which requires both labels before constructing. Otherwise it throws with the missing id's
 * resource name.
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

public final class ItemPushDetailProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectMoney;

  @NonNull
  public final TextView projectName;

  private ItemPushDetailProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView projectMoney, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.projectMoney = projectMoney;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row carries no layout params until the caller attaches it.
   */
  @NonNull
  public static ItemPushDetailProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushDetailProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the row itself comes back for bind; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_push_detail_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushDetailProjectBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.project_money;
      TextView projectMoney = ViewBindings.findChildViewById(rootView, id);
      if (projectMoney == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or subclass, or this cast throws ClassCastException.
      return new ItemPushDetailProjectBinding((LinearLayout) rootView, projectMoney, projectName);
    }
    // project_money is checked before project_name, so if both are absent the message names
    // project_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
