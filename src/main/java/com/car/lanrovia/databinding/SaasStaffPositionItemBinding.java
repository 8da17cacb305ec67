/*
 * Wraps one inflated staff position item layout and keeps direct references to its edit image and
 * its two text views, so callers reach them without repeated lookups. Callers either use an
 * inflate overload or hand an already inflated view to bind. Both inflate overloads end in bind.
 * bind checks that each required child exists and casts the root to NightLinearLayout, so the
 * layout root must be of that type. Once built, the references never change.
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
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasStaffPositionItemBinding implements ViewBinding {
      /**
       * Root of the inflated layout. getRoot returns it, and it is the same view that was passed
       * to bind.
       */
      @NonNull
      private final NightLinearLayout rootView;

      @NonNull
      public final NightImageView edit;

      @NonNull
      public final NightTextView nameView;

      @NonNull
      public final NightTextView numView;

      private SaasStaffPositionItemBinding(@NonNull NightLinearLayout rootView,
              @NonNull NightImageView edit, @NonNull NightTextView nameView,
              @NonNull NightTextView numView) {
            this.rootView = rootView;
            this.edit = edit;
            this.nameView = nameView;
            this.numView = numView;
          }

      @Override
      @NonNull
      public NightLinearLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasStaffPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent, so the root gets no layout params from a container and
            // stays detached until the caller adds it.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasStaffPositionItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // The parent is passed here only to supply layout params, with attach set to false.
            // Attaching happens just below under this method's control, so a true attachToParent
            // needs a non-null parent.
            View root = inflater.inflate(R.layout.saas_staff_position_item, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasStaffPositionItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // Lookups run in field order and stop at the first missing child. For example, if edit
          // is present but nameView is absent, id is left at R.id.nameView and that name goes into
          // the exception.
          id = R.id.edit;
          NightImageView edit = ViewBindings.findChildViewById(rootView, id);
          if (edit == null) {
            break missingId;
          }

          id = R.id.nameView;
          NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
          if (nameView == null) {
            break missingId;
          }

          id = R.id.numView;
          NightTextView numView = ViewBindings.findChildViewById(rootView, id);
          if (numView == null) {
            break missingId;
          }

          // The cast throws ClassCastException if the layout root is not a NightLinearLayout.
          return new SaasStaffPositionItemBinding((NightLinearLayout) rootView, edit, nameView,
              numView);
        }
        // Reached only through a break, so id always names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
