/*
 * Keeps references to the input and title text views of a template management item whose root is a
 * NightLinearLayout. Instances are created only through bind, which both inflate overloads call
 * after inflating. bind checks input first, then title, and throws an exception naming the first
 * one that is absent.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasTemplateManagementItemBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView input;

  @NonNull
  public final NightTextView title;

  private SaasTemplateManagementItemBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView input, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasTemplateManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasTemplateManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand just below.
    View root = inflater.inflate(R.layout.saas_template_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasTemplateManagementItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked before title, so if both are missing only input is named in the exception.
      id = R.id.input;
      NightTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SaasTemplateManagementItemBinding((NightLinearLayout) rootView, input, title);
    }
    // id still holds the failed lookup, because each break comes right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
