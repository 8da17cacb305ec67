/*
 * Gives typed access to the fourteen child views of the saas_quality_inspection_task_item layout,
 * whose root is a NightConstraintLayout. inflate builds the view tree and passes its root to bind,
 * and bind can also wrap a tree that already exists. bind resolves each child by id in declaration
 * order and builds the binding only when all fourteen are found, so a caller may use any field
 * without a null check. A missing id ends the lookup at that point and surfaces as a
 * NullPointerException naming that id.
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasQualityInspectionTaskItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView adopt;

  /**
   * This field is declared as a plain TextView, unlike the NightTextView fields. The assignment in
   * bind accepts any view of that type or a subclass.
   */
  @NonNull
  public final TextView carLicense;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightTextView itemName;

  @NonNull
  public final NightView lineView;

  @NonNull
  public final NightTextView maintenanceName;

  /**
   * This field is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final NightTextView orderTime;

  @NonNull
  public final NightTextView receiverName;

  @NonNull
  public final NightTextView rework;

  @NonNull
  public final TextView spot;

  @NonNull
  public final NightTextView stateView;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final LinearLayout userLayout;

  private SaasQualityInspectionTaskItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView adopt, @NonNull TextView carLicense,
      @NonNull NightLinearLayout contentLayout, @NonNull NightTextView itemName,
      @NonNull NightView lineView, @NonNull NightTextView maintenanceName, @NonNull View markView,
      @NonNull NightTextView orderTime, @NonNull NightTextView receiverName,
      @NonNull NightTextView rework, @NonNull TextView spot, @NonNull NightTextView stateView,
      @NonNull TextView userInfo, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.adopt = adopt;
    this.carLicense = carLicense;
    this.contentLayout = contentLayout;
    this.itemName = itemName;
    this.lineView = lineView;
    this.maintenanceName = maintenanceName;
    this.markView = markView;
    this.orderTime = orderTime;
    this.receiverName = receiverName;
    this.rework = rework;
    this.spot = spot;
    this.stateView = stateView;
    this.userInfo = userInfo;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasQualityInspectionTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasQualityInspectionTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the view is added to
    // the parent afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.saas_quality_inspection_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasQualityInspectionTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adopt;
      // Each lookup searches the descendants of rootView and is assigned to the declared field
      // type. A view found with an incompatible type fails with ClassCastException rather than the
      // missing-view error.
      NightTextView adopt = ViewBindings.findChildViewById(rootView, id);
      if (adopt == null) {
        break missingId;
      }

      // The ids mix naming styles, such as car_license and user_info, while the field names are
      // camelCase either way. To find a view in the layout, search by the id shown here, not by
      // the field name.
      id = R.id.car_license;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      NightTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lineView;
      NightView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.maintenanceName;
      NightTextView maintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceName == null) {
        break missingId;
      }

      id = R.id.markView;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.orderTime;
      NightTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.receiverName;
      NightTextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.rework;
      NightTextView rework = ViewBindings.findChildViewById(rootView, id);
      if (rework == null) {
        break missingId;
      }

      id = R.id.spot;
      TextView spot = ViewBindings.findChildViewById(rootView, id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.stateView;
      NightTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The root cast fails with
      // ClassCastException if the layout root is not a NightConstraintLayout.
      return new SaasQualityInspectionTaskItemBinding((NightConstraintLayout) rootView, adopt,
          carLicense, contentLayout, itemName, lineView, maintenanceName, markView, orderTime,
          receiverName, rework, spot, stateView, userInfo, userLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if only orderTime
    // were missing, the message would carry the full resource name of R.id.orderTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
