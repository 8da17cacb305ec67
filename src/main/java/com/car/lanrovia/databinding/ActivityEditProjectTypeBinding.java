/*
 * Binds the views of the activity_edit_project_type layout to typed fields on a ConstraintLayout
 * root. Both inflate overloads inflate detached and then call bind. bind finds eight child IDs in
 * a fixed order, and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class ActivityEditProjectTypeBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddType;

  @NonNull
  public final ConstraintLayout layoutProjectType;

  @NonNull
  public final NightRecyclerView recyclerProjectType;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProjectTypeLeft;

  /**
   * Typed as a plain View, so callers get only View methods from it without their own cast.
   */
  @NonNull
  public final View viewAddType;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityEditProjectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddType, @NonNull ConstraintLayout layoutProjectType,
      @NonNull NightRecyclerView recyclerProjectType, @NonNull TitleBar topBar,
      @NonNull TextView tvAddType, @NonNull TextView tvConfirm, @NonNull TextView tvProjectTypeLeft,
      @NonNull View viewAddType) {
    this.rootView = rootView;
    this.ivAddType = ivAddType;
    this.layoutProjectType = layoutProjectType;
    this.recyclerProjectType = recyclerProjectType;
    this.topBar = topBar;
    this.tvAddType = tvAddType;
    this.tvConfirm = tvConfirm;
    this.tvProjectTypeLeft = tvProjectTypeLeft;
    this.viewAddType = viewAddType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is always the layout root, which bind
    // needs. Attaching happens by hand below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_edit_project_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Eight lookups run in order, with top_bar as the fourth. A layout missing both top_bar and
    // view_add_type fails on top_bar, and the later lookups never run.
    missingId: {
      id = R.id.iv_add_type;
      ImageView ivAddType = ViewBindings.findChildViewById(rootView, id);
      if (ivAddType == null) {
        break missingId;
      }

      id = R.id.layout_project_type;
      ConstraintLayout layoutProjectType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectType == null) {
        break missingId;
      }

      id = R.id.recycler_project_type;
      NightRecyclerView recyclerProjectType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_project_type_left;
      TextView tvProjectTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTypeLeft == null) {
        break missingId;
      }

      id = R.id.view_add_type;
      View viewAddType = ViewBindings.findChildViewById(rootView, id);
      if (viewAddType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all eight
      // children present.
      return new ActivityEditProjectTypeBinding((ConstraintLayout) rootView, ivAddType,
          layoutProjectType, recyclerProjectType, topBar, tvAddType, tvConfirm, tvProjectTypeLeft,
          viewAddType);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
