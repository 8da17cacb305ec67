/*
 * Binds the nine required child views of the activity_push_arrive layout to typed public fields,
 * with the LinearLayout root available through getRoot. Both inflate overloads inflate that layout
 * and pass the root to bind, which performs all the lookups and constructs the instance. The
 * lookups run in declaration order and stop at the first missing id, so the error names the
 * earliest absent view. A returned binding therefore has every field set, and the private
 * constructor is reachable only from bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityPushArriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cleanCarContainer;

  @NonNull
  public final ImageView cleanCarIcon;

  @NonNull
  public final TextView cleanCarStatus;

  @NonNull
  public final TextView cleanEdit;

  @NonNull
  public final LinearLayout maintenanceContainer;

  @NonNull
  public final TextView maintenanceEdit;

  @NonNull
  public final ImageView maintenanceIcon;

  @NonNull
  public final TextView maintenanceStatus;

  @NonNull
  public final TitleBar topBar;

  private ActivityPushArriveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cleanCarContainer, @NonNull ImageView cleanCarIcon,
      @NonNull TextView cleanCarStatus, @NonNull TextView cleanEdit,
      @NonNull LinearLayout maintenanceContainer, @NonNull TextView maintenanceEdit,
      @NonNull ImageView maintenanceIcon, @NonNull TextView maintenanceStatus,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.cleanCarContainer = cleanCarContainer;
    this.cleanCarIcon = cleanCarIcon;
    this.cleanCarStatus = cleanCarStatus;
    this.cleanEdit = cleanEdit;
    this.maintenanceContainer = maintenanceContainer;
    this.maintenanceEdit = maintenanceEdit;
    this.maintenanceIcon = maintenanceIcon;
    this.maintenanceStatus = maintenanceStatus;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller adds getRoot() to a container
   * or sets it as content.
   */
  @NonNull
  public static ActivityPushArriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used only for layout params, and
    // the manual addView below does the attaching, which is why a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_push_arrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPushArriveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id still holding
    // the id just tried, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.clean_car_container;
      LinearLayout cleanCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarContainer == null) {
        break missingId;
      }

      id = R.id.clean_car_icon;
      ImageView cleanCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarIcon == null) {
        break missingId;
      }

      id = R.id.clean_car_status;
      TextView cleanCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarStatus == null) {
        break missingId;
      }

      id = R.id.clean_edit;
      TextView cleanEdit = ViewBindings.findChildViewById(rootView, id);
      if (cleanEdit == null) {
        break missingId;
      }

      id = R.id.maintenance_container;
      LinearLayout maintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceContainer == null) {
        break missingId;
      }

      id = R.id.maintenance_edit;
      TextView maintenanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceEdit == null) {
        break missingId;
      }

      id = R.id.maintenance_icon;
      ImageView maintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceIcon == null) {
        break missingId;
      }

      id = R.id.maintenance_status;
      TextView maintenanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStatus == null) {
        break missingId;
      }

      // top_bar must resolve to a TitleBar; a view of another type under that id fails the
      // assignment with ClassCastException rather than with the missing-view message.
      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout ties this binding to a layout whose root is that type;
      // bind with any other root throws ClassCastException after all nine lookups pass.
      return new ActivityPushArriveBinding((LinearLayout) rootView, cleanCarContainer,
          cleanCarIcon, cleanCarStatus, cleanEdit, maintenanceContainer, maintenanceEdit,
          maintenanceIcon, maintenanceStatus, topBar);
    }
    // id holds the value from the last step run; with clean_car_container and clean_car_icon
    // present and clean_car_status absent, the message names clean_car_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
