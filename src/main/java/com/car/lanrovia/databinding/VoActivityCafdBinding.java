/*
 * Binds one inflated screen layout whose root is a LinearLayout holding a title bar, a list and
 * four text views. Both inflate overloads build the view tree and hand it to bind, which may also
 * be called on a tree inflated elsewhere. bind looks up every child by id and calls the private
 * constructor only after all are found, so each public field is non-null in any instance that
 * exists.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.base.view.TitleBar;

public final class VoActivityCafdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private VoActivityCafdBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TitleBar enterpriseInfoTitleBar, @NonNull ListView listView,
      @NonNull TextView reset, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.listView = listView;
    this.reset = reset;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoActivityCafdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout parameters from the layout resource are not
    // applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCafdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout parameters and attaching
    // happens on the next lines. Those lines throw if attachToParent is true while parent is null.
    View root = inflater.inflate(2131493641, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoActivityCafdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the first
    // missing view in this fixed order. That is the one reported below, even when several children
    // are absent.
    missingId: {
      id = 2131296460;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131296975;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = 2131297585;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131298175;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = 2131298496;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view exception.
      return new VoActivityCafdBinding((LinearLayout) rootView, back, enterpriseInfoTitleBar,
          listView, reset, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
