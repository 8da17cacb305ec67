/*
 * Binds the saas_picture_manage_view layout, a RelativeLayout root holding editView and
 * recyclerView, to typed fields. inflate creates the view tree and passes its root to bind, and
 * bind can also be called directly on an existing tree. Both children must be present, or no
 * binding is made.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasPictureManageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NightTextView editView;

  @NonNull
  public final NightRecyclerView recyclerView;

  private SaasPictureManageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NightTextView editView, @NonNull NightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.editView = editView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasPictureManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasPictureManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saas_picture_manage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasPictureManageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editView;
      // The lookup searches the descendants of rootView. If both children are missing, only
      // editView is reported, because it is checked first.
      NightTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of any other type fails here
      // with a ClassCastException instead of the missing-view error.
      return new SaasPictureManageViewBinding((RelativeLayout) rootView, editView, recyclerView);
    }
    // getResourceName gives the full name of the id, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
