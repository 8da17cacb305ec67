/*
 * Holds typed references to the root and three child views of the saas_activity_employee_manager
 * layout. Both inflate overloads lead to bind, which finds newBuilt, recyclerView and titleBar by
 * id in that order and throws naming the first one that is absent. Otherwise bind passes them to
 * the private constructor, so every field of a built instance is non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityEmployeeManagerBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final TextView newBuilt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityEmployeeManagerBinding(@NonNull NightLinearLayout rootView,
      @NonNull TextView newBuilt, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.newBuilt = newBuilt;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes; the inflater never
    // attaches. The manual addView when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_employee_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityEmployeeManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the one that failed. For
    // example, a layout with newBuilt but no recyclerView reports R.id.recyclerView, and titleBar
    // is never looked up.
    missingId: {
      id = R.id.newBuilt;
      TextView newBuilt = ViewBindings.findChildViewById(rootView, id);
      if (newBuilt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NightLinearLayout.
      return new SaasActivityEmployeeManagerBinding((NightLinearLayout) rootView, newBuilt,
          recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
