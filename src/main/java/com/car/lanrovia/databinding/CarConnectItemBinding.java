/*
 * Binds car_connect_item, a NightConstraintLayout root with four NightTextViews: connectTimes,
 * firstConnectTime, lastConnectTime and titleTv. inflate builds the tree and passes it to bind,
 * which looks the four ids up in that order. The binding is created only when every one is found;
 * otherwise the first missing id becomes a NullPointerException message.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class CarConnectItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView connectTimes;

  @NonNull
  public final NightTextView firstConnectTime;

  @NonNull
  public final NightTextView lastConnectTime;

  @NonNull
  public final NightTextView titleTv;

  private CarConnectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView connectTimes, @NonNull NightTextView firstConnectTime,
      @NonNull NightTextView lastConnectTime, @NonNull NightTextView titleTv) {
    this.rootView = rootView;
    this.connectTimes = connectTimes;
    this.firstConnectTime = firstConnectTime;
    this.lastConnectTime = lastConnectTime;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned; attaching follows only
    // if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarConnectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both connect_times and title_tv are missing, only
      // connect_times is reported.
      id = R.id.connect_times;
      NightTextView connectTimes = ViewBindings.findChildViewById(rootView, id);
      if (connectTimes == null) {
        break missingId;
      }

      id = R.id.first_connect_time;
      NightTextView firstConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (firstConnectTime == null) {
        break missingId;
      }

      id = R.id.last_connect_time;
      NightTextView lastConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (lastConnectTime == null) {
        break missingId;
      }

      // Last lookup; reaching it means the three time fields were all found.
      id = R.id.title_tv;
      NightTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NightConstraintLayout; another root type throws
      // ClassCastException here.
      return new CarConnectItemBinding((NightConstraintLayout) rootView, connectTimes,
          firstConnectTime, lastConnectTime, titleTv);
    }
    // id still holds the id of the failed lookup, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
