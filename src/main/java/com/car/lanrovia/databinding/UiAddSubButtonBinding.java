/*
 * Binds the ui_add_sub_button layout, a ConstraintLayout root with two LinearLayouts and an
 * EditText found by id. Both inflate overloads end in bind, which can also wrap a tree built
 * elsewhere. bind checks add_layout, result_et and sub_layout in order and throws on the first
 * absent one, so every field of a returned binding is non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class UiAddSubButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final EditText resultEt;

  @NonNull
  public final LinearLayout subLayout;

  private UiAddSubButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull EditText resultEt,
      @NonNull LinearLayout subLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.resultEt = resultEt;
    this.subLayout = subLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddSubButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddSubButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the new root detached, so bind always wraps the bare root; when
    // attachToParent is true the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_add_sub_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddSubButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // break missingId skips the constructor and falls through to the throw below, with id naming
    // the view that came back null.
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.result_et;
      EditText resultEt = ViewBindings.findChildViewById(rootView, id);
      if (resultEt == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all three lookups pass.
      return new UiAddSubButtonBinding((ConstraintLayout) rootView, addLayout, resultEt,
          subLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
