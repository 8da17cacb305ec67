/*
 * Binds the activity_message_template layout to its list view and title bar under a
 * NightConstraintLayout root. inflate builds the tree and passes its root to bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class ActivityMessageTemplateBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMessageTemplateBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightRecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_template, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The recyclerView lookup runs before title_bar. If both are missing, only recyclerView is
    // named.
    missingId: {
      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // NightConstraintLayout.
      return new ActivityMessageTemplateBinding((NightConstraintLayout) rootView, recyclerView,
          titleBar);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
