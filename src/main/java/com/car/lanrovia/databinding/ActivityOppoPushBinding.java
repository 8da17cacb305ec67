/*
 * Binds the activity_oppo_push layout (one TextView and nine Buttons under a LinearLayout root) to
 * typed final fields, so callers reach these views without looking them up themselves. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each child by ID
 * and only then calls the private constructor. Code that already holds an inflated root can call
 * bind directly. A missing child makes bind throw a NullPointerException that names that ID, so a
 * returned binding has every field set.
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

public final class ActivityOppoPushBinding implements ViewBinding {
  /**
   * The layout root, kept as its concrete LinearLayout type so that getRoot hands callers that
   * type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the ID whose name matches it in bind; for
   * example log comes from R.id.log and pausePush from R.id.pause_push.
   */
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

  /**
   * Private, so bind is the only caller, and it calls this only after all ten lookups succeed.
   */
  private ActivityOppoPushBinding(@NonNull LinearLayout rootView, @NonNull TextView log,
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
  public static ActivityOppoPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOppoPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout parameters. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_oppo_push, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOppoPushBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block leaves id holding the ID whose lookup failed. For
    // example, if R.id.log is found but R.id.pause_push is not, id still equals R.id.pause_push
    // when control reaches the throw.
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

      // The cast needs the bound root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityOppoPushBinding((LinearLayout) rootView, log, pausePush, resumePush,
          setAcceptTime, setAccount, setAlias, subscribeTopic, unsetAccount, unsetAlias,
          unsubscribeTopic);
    }
    // getResourceName returns the full package:type/entry name, so the message names the ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
