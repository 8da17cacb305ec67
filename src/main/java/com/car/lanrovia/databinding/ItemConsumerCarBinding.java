/*
 * Gives typed access to the views of the item_consumer_car layout: an avatar image and the car_num
 * and car_type text views under a LinearLayout root. inflate builds the tree and calls bind. bind
 * finds the three children in order and returns a binding holding them. The first child it cannot
 * find ends bind with a NullPointerException naming its id.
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

public final class ItemConsumerCarBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView carType;

  private ItemConsumerCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView carNum, @NonNull TextView carType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.carNum = carNum;
    this.carType = carType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and attached by hand only on request. A null parent then makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_consumer_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run avatar, car_num, car_type. If avatar and car_num exist but car_type does not, id
    // is R.id.car_type at the break.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.car_num;
      TextView carNum = ViewBindings.findChildViewById(rootView, id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemConsumerCarBinding((LinearLayout) rootView, avatar, carNum, carType);
    }
    // Reached only through a break. The failed id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
