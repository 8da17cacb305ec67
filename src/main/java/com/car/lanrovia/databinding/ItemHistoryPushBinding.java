/*
 * Gives typed access to a history push item: a status text, a rectangle view, a project name text
 * and a time text under a ConstraintLayout root. Callers get it through inflate, which builds the
 * view tree and passes it to bind, or through bind on an existing view. bind resolves the four
 * children in order and throws NullPointerException naming the first missing one, so a returned
 * binding has every field set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleStatus;

  @NonNull
  public final View blueRect;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView time;

  private ItemHistoryPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleStatus, @NonNull View blueRect, @NonNull TextView projectName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.articleStatus = articleStatus;
    this.blueRect = blueRect;
    this.projectName = projectName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding manually keeps the return value the item root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493267, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296431;
      TextView articleStatus = ViewBindings.findChildViewById(rootView, id);
      if (articleStatus == null) {
        break missingId;
      }

      id = 2131296506;
      View blueRect = ViewBindings.findChildViewById(rootView, id);
      if (blueRect == null) {
        break missingId;
      }

      id = 2131297974;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // time's id comes from androidx.media.R rather than a numeric constant, so the view in this
      // layout must carry that exact id for the lookup to succeed.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemHistoryPushBinding((ConstraintLayout) rootView, articleStatus, blueRect,
          projectName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
