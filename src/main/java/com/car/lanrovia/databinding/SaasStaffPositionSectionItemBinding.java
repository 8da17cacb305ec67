/*
 * Holds the inflated staff position section item layout together with its one required nameView
 * text. Both inflate overloads go through bind. bind throws an exception naming the view if
 * nameView is missing from the hierarchy, and it casts the root to NightLinearLayout.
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

public final class SaasStaffPositionSectionItemBinding implements ViewBinding {
      @NonNull
      private final NightLinearLayout rootView;

      @NonNull
      public final NightTextView nameView;

      private SaasStaffPositionSectionItemBinding(@NonNull NightLinearLayout rootView,
              @NonNull NightTextView nameView) {
            this.rootView = rootView;
            this.nameView = nameView;
          }

      @Override
      @NonNull
      public NightLinearLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasStaffPositionSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
            // Same as the three-argument overload with a null parent and no attaching, so the
            // caller must add the returned root somewhere.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasStaffPositionSectionItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // The parent only provides layout params here. The view is attached by hand just
            // below, so a true attachToParent needs a non-null parent.
            View root = inflater.inflate(R.layout.saas_staff_position_section_item, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasStaffPositionSectionItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // This is the only lookup, so a failure here always reports nameView.
          id = R.id.nameView;
          NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
          if (nameView == null) {
            break missingId;
          }

          return new SaasStaffPositionSectionItemBinding((NightLinearLayout) rootView, nameView);
        }
        // Turns the numeric id into its resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
