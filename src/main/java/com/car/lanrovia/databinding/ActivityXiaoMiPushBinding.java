/*
 * Wraps the root LinearLayout of the activity_xiao_mi_push layout together with one TextView and
 * nine Buttons found beneath it, so callers reach each view through a final field instead of
 * repeated lookups. Both inflate overloads funnel into bind, which resolves every child by id in a
 * fixed order and builds the instance only when all ten are present. A missing view stops the
 * lookup at that id and turns into a NullPointerException naming the resource, so a layout edit
 * that drops or renames an id fails at bind time rather than at first use.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ActivityXiaoMiPushBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the passed view to LinearLayout, so a
   * layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView log;

  @NonNull
  public final Button pausePush;

  @NonNull
  public final Button resumePush;

  @NonNull
  public final Button setAcceptTime;

  @NonNull
  public final Button setAccount;

  @NonNull
  public final Button setAlias;

  @NonNull
  public final Button subscribeTopic;

  @NonNull
  public final Button unsetAccount;

  @NonNull
  public final Button unsetAlias;

  @NonNull
  public final Button unsubscribeTopic;

  private ActivityXiaoMiPushBinding(@NonNull LinearLayout rootView, @NonNull TextView log,
      @NonNull Button pausePush, @NonNull Button resumePush, @NonNull Button setAcceptTime,
      @NonNull Button setAccount, @NonNull Button setAlias, @NonNull Button subscribeTopic,
      @NonNull Button unsetAccount, @NonNull Button unsetAlias, @NonNull Button unsubscribeTopic) {
    this.rootView = rootView;
    this.log = log;
    this.pausePush = pausePush;
    this.resumePush = resumePush;
    this.setAcceptTime = setAcceptTime;
    this.setAccount = setAccount;
    this.setAlias = setAlias;
    this.subscribeTopic = subscribeTopic;
    this.unsetAccount = unsetAccount;
    this.unsetAlias = unsetAlias;
    this.unsubscribeTopic = unsubscribeTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoMiPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent supplies layout params for the root; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoMiPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so root is the layout's own
    // top view and not the parent; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_xiao_mi_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoMiPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so at the break id still holds the id that was not
    // found; for example, if set_alias is absent, the five earlier lookups succeed and the
    // exception names set_alias.
    missingId: {
      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.pause_push;
      Button pausePush = ViewBindings.findChildViewById(rootView, id);
      if (pausePush == null) {
        break missingId;
      }

      id = R.id.resume_push;
      Button resumePush = ViewBindings.findChildViewById(rootView, id);
      if (resumePush == null) {
        break missingId;
      }

      id = R.id.set_accept_time;
      Button setAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (setAcceptTime == null) {
        break missingId;
      }

      id = R.id.set_account;
      Button setAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.set_alias;
      Button setAlias = ViewBindings.findChildViewById(rootView, id);
      if (setAlias == null) {
        break missingId;
      }

      id = R.id.subscribe_topic;
      Button subscribeTopic = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTopic == null) {
        break missingId;
      }

      id = R.id.unset_account;
      Button unsetAccount = ViewBindings.findChildViewById(rootView, id);
      if (unsetAccount == null) {
        break missingId;
      }

      id = R.id.unset_alias;
      Button unsetAlias = ViewBindings.findChildViewById(rootView, id);
      if (unsetAlias == null) {
        break missingId;
      }

      id = R.id.unsubscribe_topic;
      Button unsubscribeTopic = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTopic == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityXiaoMiPushBinding((LinearLayout) rootView, log, pausePush, resumePush,
          setAcceptTime, setAccount, setAlias, subscribeTopic, unsetAccount, unsetAlias,
          unsubscribeTopic);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
