/*
 * Turns the activity_long_distance_prepare layout into one object that holds typed references to
 * its views. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up every required child by id in a fixed order. Only when all of them are found
 * does it hand them, with the root, to the private constructor. A single missing view stops the
 * binding with a NullPointerException that names the id. The fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was bound from.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;

/**
 * Instances come only from bind, because the constructor is private. Callers read the public
 * fields directly instead of repeating findViewById.
 */
public final class ActivityLongDistancePrepareBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView addCarInfoIcon;

  @NonNull
  public final ConstraintLayout constraintConnectStatus;

  @NonNull
  public final ImageView ivConnectCreate;

  @NonNull
  public final ImageView ivConnectEnter;

  @NonNull
  public final ImageView ivConnectFinish;

  @NonNull
  public final ImageView ivConnectPrepare;

  @NonNull
  public final NightImageView ivLongDistancePrepareObd;

  @NonNull
  public final LinearLayoutCompat longDistancePrepareCreate;

  @NonNull
  public final LinearLayoutCompat longDistancePrepareLight;

  @NonNull
  public final LinearLayoutCompat longDistancePrepareObd;

  @NonNull
  public final ConstraintLayout longDistancePrepareStatus;

  @NonNull
  public final TitleBar longDistancePrepareTitle;

  @NonNull
  public final TextView longDistanceStart;

  @NonNull
  public final TextView tvLongDistanceCreate;

  @NonNull
  public final TextView tvLongDistanceEnter;

  @NonNull
  public final TextView tvLongDistanceFinish;

  @NonNull
  public final TextView tvLongDistancePrepare;

  /**
   * Only stores views that bind has already checked. It does no lookups or null checks of its own.
   */
  private ActivityLongDistancePrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView addCarInfoIcon, @NonNull ConstraintLayout constraintConnectStatus,
      @NonNull ImageView ivConnectCreate, @NonNull ImageView ivConnectEnter,
      @NonNull ImageView ivConnectFinish, @NonNull ImageView ivConnectPrepare,
      @NonNull NightImageView ivLongDistancePrepareObd,
      @NonNull LinearLayoutCompat longDistancePrepareCreate,
      @NonNull LinearLayoutCompat longDistancePrepareLight,
      @NonNull LinearLayoutCompat longDistancePrepareObd,
      @NonNull ConstraintLayout longDistancePrepareStatus, @NonNull TitleBar longDistancePrepareTitle,
      @NonNull TextView longDistanceStart, @NonNull TextView tvLongDistanceCreate,
      @NonNull TextView tvLongDistanceEnter, @NonNull TextView tvLongDistanceFinish,
      @NonNull TextView tvLongDistancePrepare) {
    this.rootView = rootView;
    this.addCarInfoIcon = addCarInfoIcon;
    this.constraintConnectStatus = constraintConnectStatus;
    this.ivConnectCreate = ivConnectCreate;
    this.ivConnectEnter = ivConnectEnter;
    this.ivConnectFinish = ivConnectFinish;
    this.ivConnectPrepare = ivConnectPrepare;
    this.ivLongDistancePrepareObd = ivLongDistancePrepareObd;
    this.longDistancePrepareCreate = longDistancePrepareCreate;
    this.longDistancePrepareLight = longDistancePrepareLight;
    this.longDistancePrepareObd = longDistancePrepareObd;
    this.longDistancePrepareStatus = longDistancePrepareStatus;
    this.longDistancePrepareTitle = longDistancePrepareTitle;
    this.longDistanceStart = longDistanceStart;
    this.tvLongDistanceCreate = tvLongDistanceCreate;
    this.tvLongDistanceEnter = tvLongDistanceEnter;
    this.tvLongDistanceFinish = tvLongDistanceFinish;
    this.tvLongDistancePrepare = tvLongDistancePrepare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityLongDistancePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-generated layout
    // params. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongDistancePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_long_distance_prepare, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If an id is missing, bind throws even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLongDistancePrepareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was not found. Control then falls to the throw after the block.
    missingId: {
      id = R.id.add_car_info_icon;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when nothing matches. Its generic result is cast to the declared type, so a
      // view with this id but another class fails with ClassCastException, not with the
      // missing-view message.
      NightImageView addCarInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCarInfoIcon == null) {
        break missingId;
      }

      id = R.id.constraint_connect_status;
      ConstraintLayout constraintConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintConnectStatus == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both iv_connect_enter and tv_long_distance_finish were
      // absent, only iv_connect_enter would be named.
      id = R.id.iv_connect_create;
      ImageView ivConnectCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectCreate == null) {
        break missingId;
      }

      id = R.id.iv_connect_enter;
      ImageView ivConnectEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectEnter == null) {
        break missingId;
      }

      id = R.id.iv_connect_finish;
      ImageView ivConnectFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFinish == null) {
        break missingId;
      }

      id = R.id.iv_connect_prepare;
      ImageView ivConnectPrepare = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectPrepare == null) {
        break missingId;
      }

      id = R.id.iv_long_distance_prepare_obd;
      NightImageView ivLongDistancePrepareObd = ViewBindings.findChildViewById(rootView, id);
      if (ivLongDistancePrepareObd == null) {
        break missingId;
      }

      id = R.id.long_distance_prepare_create;
      LinearLayoutCompat longDistancePrepareCreate = ViewBindings.findChildViewById(rootView, id);
      if (longDistancePrepareCreate == null) {
        break missingId;
      }

      id = R.id.long_distance_prepare_light;
      LinearLayoutCompat longDistancePrepareLight = ViewBindings.findChildViewById(rootView, id);
      if (longDistancePrepareLight == null) {
        break missingId;
      }

      id = R.id.long_distance_prepare_obd;
      LinearLayoutCompat longDistancePrepareObd = ViewBindings.findChildViewById(rootView, id);
      if (longDistancePrepareObd == null) {
        break missingId;
      }

      id = R.id.long_distance_prepare_status;
      ConstraintLayout longDistancePrepareStatus = ViewBindings.findChildViewById(rootView, id);
      if (longDistancePrepareStatus == null) {
        break missingId;
      }

      id = R.id.long_distance_prepare_title;
      TitleBar longDistancePrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (longDistancePrepareTitle == null) {
        break missingId;
      }

      id = R.id.long_distance_start;
      TextView longDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceStart == null) {
        break missingId;
      }

      id = R.id.tv_long_distance_create;
      TextView tvLongDistanceCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDistanceCreate == null) {
        break missingId;
      }

      id = R.id.tv_long_distance_enter;
      TextView tvLongDistanceEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDistanceEnter == null) {
        break missingId;
      }

      id = R.id.tv_long_distance_finish;
      TextView tvLongDistanceFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDistanceFinish == null) {
        break missingId;
      }

      id = R.id.tv_long_distance_prepare;
      TextView tvLongDistancePrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDistancePrepare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The arguments
      // must match the constructor's parameter order. Swapping two of the same-typed ImageView or
      // TextView arguments would still compile but bind the wrong fields.
      return new ActivityLongDistancePrepareBinding((ConstraintLayout) rootView, addCarInfoIcon,
          constraintConnectStatus, ivConnectCreate, ivConnectEnter, ivConnectFinish,
          ivConnectPrepare, ivLongDistancePrepareObd, longDistancePrepareCreate,
          longDistancePrepareLight, longDistancePrepareObd, longDistancePrepareStatus,
          longDistancePrepareTitle, longDistanceStart, tvLongDistanceCreate, tvLongDistanceEnter,
          tvLongDistanceFinish, tvLongDistancePrepare);
    }
    // id still holds the last id tried, the missing one. getResourceName turns it into a name of
    // the form package:id/entry, so the message ends with, for example, :id/long_distance_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
