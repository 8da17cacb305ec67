/*
 * Binds the common_popview layout, whose root is a LinearLayoutCompat holding a pop_view_container
 * NightLinearLayout. inflate builds the view tree, optionally adds it to a parent, and hands it to
 * bind, which finds the container by ID. bind throws a NullPointerException naming that ID when it
 * is missing.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class CommonPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NightLinearLayout popViewContainer;

  private CommonPopviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NightLinearLayout popViewContainer) {
    this.rootView = rootView;
    this.popViewContainer = popViewContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_popview, parent, false);
    // The layout is inflated detached and added here, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The only required child is the container; if the search returns null, id still holds
    // R.id.pop_view_container for the error message.
    missingId: {
      id = R.id.pop_view_container;
      NightLinearLayout popViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (popViewContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after the container is found, so a wrong root
      // type fails here with ClassCastException.
      return new CommonPopviewBinding((LinearLayoutCompat) rootView, popViewContainer);
    }
    // Resolves the missing ID to its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
