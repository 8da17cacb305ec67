/*
 * Binds a layout made of a title bar, four ConstraintLayout sections, an animated status image and
 * sixteen text fields, exposing each as a typed final field. inflate builds the layout from its
 * resource and passes the root to bind, while bind can also be called on a tree inflated
 * elsewhere. bind searches for each of twenty child views by id in a fixed order and either
 * constructs the binding with all of them or throws naming the first id not found. The object
 * keeps only these references, set once, with no other shared state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityLongDistanceBinding implements ViewBinding {
  /**
   * Root view of the layout; unlike the children it is not found by id but is the view bind
   * receives, cast to ConstraintLayout when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintConnectStatus;

  @NonNull
  public final ConstraintLayout constraintNetworkStatus;

  @NonNull
  public final ConstraintLayout constraintService;

  @NonNull
  public final ConstraintLayout constraintServiceData;

  /**
   * The generic findChildViewById takes its return type from this assignment, so a view of some
   * other class under that id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SVGAImageView ivConnectStatus;

  @NonNull
  public final TitleBar longDistanceTitle;

  @NonNull
  public final TextView tvCidLeft;

  @NonNull
  public final TextView tvCidValue;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvNetworkDesc;

  @NonNull
  public final TextView tvNetworkLeft;

  @NonNull
  public final TextView tvNetworkSpeed;

  @NonNull
  public final TextView tvOrderLeft;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvReceiveData;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvServiceLeft;

  @NonNull
  public final TextView tvServiceValue;

  @NonNull
  public final TextView tvTechnician;

  /**
   * Private, so instances come only from bind, after every one of the twenty lookups has returned
   * non-null; no field can therefore hold null despite none being checked here.
   */
  private ActivityLongDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintConnectStatus,
      @NonNull ConstraintLayout constraintNetworkStatus, @NonNull ConstraintLayout constraintService,
      @NonNull ConstraintLayout constraintServiceData, @NonNull SVGAImageView ivConnectStatus,
      @NonNull TitleBar longDistanceTitle, @NonNull TextView tvCidLeft, @NonNull TextView tvCidValue,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvConnectTime,
      @NonNull TextView tvNetworkDesc, @NonNull TextView tvNetworkLeft,
      @NonNull TextView tvNetworkSpeed, @NonNull TextView tvOrderLeft,
      @NonNull TextView tvOrderValue, @NonNull TextView tvReceiveData, @NonNull TextView tvSendData,
      @NonNull TextView tvServiceLeft, @NonNull TextView tvServiceValue,
      @NonNull TextView tvTechnician) {
    this.rootView = rootView;
    this.constraintConnectStatus = constraintConnectStatus;
    this.constraintNetworkStatus = constraintNetworkStatus;
    this.constraintService = constraintService;
    this.constraintServiceData = constraintServiceData;
    this.ivConnectStatus = ivConnectStatus;
    this.longDistanceTitle = longDistanceTitle;
    this.tvCidLeft = tvCidLeft;
    this.tvCidValue = tvCidValue;
    this.tvConnectStatus = tvConnectStatus;
    this.tvConnectTime = tvConnectTime;
    this.tvNetworkDesc = tvNetworkDesc;
    this.tvNetworkLeft = tvNetworkLeft;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvOrderLeft = tvOrderLeft;
    this.tvOrderValue = tvOrderValue;
    this.tvReceiveData = tvReceiveData;
    this.tvSendData = tvSendData;
    this.tvServiceLeft = tvServiceLeft;
    this.tvServiceValue = tvServiceValue;
    this.tvTechnician = tvTechnician;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers can use it without their own cast.
    return rootView;
  }

  @NonNull
  public static ActivityLongDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; the parent, when
    // given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_long_distance, parent, false);
    // Attachment happens manually; this path requires a non-null parent, since addView on a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongDistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id first, so a null result breaks out with id set to that view's
    // id, and later lookups are skipped. With both tv_cid_left and tv_technician missing,
    // tv_cid_left is searched earlier and is the id that gets reported.
    missingId: {
      id = R.id.constraint_connect_status;
      ConstraintLayout constraintConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintConnectStatus == null) {
        break missingId;
      }

      id = R.id.constraint_network_status;
      ConstraintLayout constraintNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintNetworkStatus == null) {
        break missingId;
      }

      id = R.id.constraint_service;
      ConstraintLayout constraintService = ViewBindings.findChildViewById(rootView, id);
      if (constraintService == null) {
        break missingId;
      }

      id = R.id.constraint_service_data;
      ConstraintLayout constraintServiceData = ViewBindings.findChildViewById(rootView, id);
      if (constraintServiceData == null) {
        break missingId;
      }

      id = R.id.iv_connect_status;
      SVGAImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.long_distance_title;
      TitleBar longDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_cid_left;
      TextView tvCidLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCidLeft == null) {
        break missingId;
      }

      id = R.id.tv_cid_value;
      TextView tvCidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCidValue == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_network_desc;
      TextView tvNetworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tv_network_left;
      TextView tvNetworkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLeft == null) {
        break missingId;
      }

      id = R.id.tv_network_speed;
      TextView tvNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.tv_order_left;
      TextView tvOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_data;
      TextView tvReceiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveData == null) {
        break missingId;
      }

      id = R.id.tv_send_data;
      TextView tvSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvSendData == null) {
        break missingId;
      }

      id = R.id.tv_service_left;
      TextView tvServiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLeft == null) {
        break missingId;
      }

      id = R.id.tv_service_value;
      TextView tvServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceValue == null) {
        break missingId;
      }

      id = R.id.tv_technician;
      TextView tvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnician == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded; the root cast also happens only here, so a
      // root that is not a ConstraintLayout throws ClassCastException only once every child has
      // been found.
      return new ActivityLongDistanceBinding((ConstraintLayout) rootView, constraintConnectStatus,
          constraintNetworkStatus, constraintService, constraintServiceData, ivConnectStatus,
          longDistanceTitle, tvCidLeft, tvCidValue, tvConnectStatus, tvConnectTime, tvNetworkDesc,
          tvNetworkLeft, tvNetworkSpeed, tvOrderLeft, tvOrderValue, tvReceiveData, tvSendData,
          tvServiceLeft, tvServiceValue, tvTechnician);
    }
    // Reached solely through a break; getResourceName maps the failed id to a name like
    // com.car.lanrovia:id/tv_technician, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
