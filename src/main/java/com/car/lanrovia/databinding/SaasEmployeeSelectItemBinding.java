/*
 * Binds the saas_employee_select_item layout. inflate creates the tree and passes its root to
 * bind, which finds the four required children by id and builds the binding around them. Three ids
 * come from the app's resources and one from AppCompat's, which is why the app's R class is
 * written out in full throughout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasEmployeeSelectItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final TextView assignView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final NightTextView numberView;

  private SaasEmployeeSelectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull TextView assignView, @NonNull ImageView checkbox, @NonNull NightTextView nameView,
      @NonNull NightTextView numberView) {
    this.rootView = rootView;
    this.assignView = assignView;
    this.checkbox = checkbox;
    this.nameView = nameView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasEmployeeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasEmployeeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind sees the layout's own root. addView attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(com.car.lanrovia.R.layout.saas_employee_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasEmployeeSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // When the first lookup returns null, control breaks here with id naming that view, and later
    // lookups are skipped.
    missingId: {
      id = com.car.lanrovia.R.id.assignView;
      TextView assignView = ViewBindings.findChildViewById(rootView, id);
      if (assignView == null) {
        break missingId;
      }

      // The checkbox id comes from the AppCompat library resources
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.car.lanrovia.R.id.nameView;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = com.car.lanrovia.R.id.numberView;
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // Requires the top element to be a NightConstraintLayout; a different type throws
      // ClassCastException.
      return new SaasEmployeeSelectItemBinding((NightConstraintLayout) rootView, assignView,
          checkbox, nameView, numberView);
    }
    // Builds the error from the failed id's resource name. For example, a missing numberView is
    // reported only after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
