/*
 * Binds the activity_bluetooth_tool layout, rooted in a plain LinearLayout, to a title bar, a
 * ListView and five AlphaTextView controls. inflate produces the view tree and hands its root to
 * bind. bind fetches all seven children by id and returns a binding only when each one is found;
 * otherwise it throws with the name of the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;

public final class ActivityBluetoothToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView can;

  @NonNull
  public final AlphaTextView doip;

  @NonNull
  public final ListView listview;

  @NonNull
  public final AlphaTextView save;

  @NonNull
  public final AlphaTextView search;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView upload;

  /**
   * Five arguments share the AlphaTextView type, so their order must match the call in bind
   * exactly; the compiler would accept a swap.
   */
  private ActivityBluetoothToolBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView can,
      @NonNull AlphaTextView doip, @NonNull ListView listview, @NonNull AlphaTextView save,
      @NonNull AlphaTextView search, @NonNull TitleBar titleBar, @NonNull AlphaTextView upload) {
    this.rootView = rootView;
    this.can = can;
    this.doip = doip;
    this.listview = listview;
    this.save = save;
    this.search = search;
    this.titleBar = titleBar;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout root; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.activity_bluetooth_tool, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothToolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With doip absent, id is R.id.doip at the break and the error names it; listview and
    // everything after it are skipped.
    missingId: {
      id = R.id.can;
      AlphaTextView can = ViewBindings.findChildViewById(rootView, id);
      if (can == null) {
        break missingId;
      }

      id = R.id.doip;
      AlphaTextView doip = ViewBindings.findChildViewById(rootView, id);
      if (doip == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.save;
      AlphaTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      AlphaTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upload;
      AlphaTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type fails with ClassCastException
      // rather than the missing-view error.
      return new ActivityBluetoothToolBinding((LinearLayout) rootView, can, doip, listview, save,
          search, titleBar, upload);
    }
    // Turns the numeric id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
