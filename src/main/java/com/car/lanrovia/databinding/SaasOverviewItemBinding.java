/*
 * Binds an overview entry that shows a name and a value as two night-mode text views under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which throws
 * NullPointerException naming the missing child rather than return a partial binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final NightTextView valueView;

  private SaasOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView nameView, @NonNull NightTextView valueView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attach set to false. Attaching is left to the addView call
    // below, so it happens only when requested.
    View root = inflater.inflate(2131493540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297758;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, 2131297758);
      if (nameView == null) {
        break missingId;
      }

      // valueView's id is also the one the letter row binding uses for its valueView.
      id = 2131299157;
      NightTextView valueView = ViewBindings.findChildViewById(rootView, 2131299157);
      if (valueView == null) {
        break missingId;
      }

      return new SaasOverviewItemBinding((ConstraintLayout) rootView, nameView, valueView);
    }
    // getResourceName can itself throw if the id is not a known resource. On success, the name is
    // joined to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
