/*
 * Binds the welcome car stub layout, whose RelativeLayout root must contain an ImageView with id
 * image1. Both inflate overloads lead into bind. bind looks up image1, casts the root and returns
 * the pair. If image1 is absent, it throws a NullPointerException naming image1.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class SaasStubWelcomeCarLayoutBinding implements ViewBinding {
      @NonNull
      private final RelativeLayout rootView;

      @NonNull
      public final ImageView image1;

      private SaasStubWelcomeCarLayoutBinding(@NonNull RelativeLayout rootView,
              @NonNull ImageView image1) {
            this.rootView = rootView;
            this.image1 = image1;
          }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasStubWelcomeCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasStubWelcomeCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflates with attach set to false, then calls addView separately, so the view keeps
            // parent-derived layout params while attachToParent decides about attaching. If
            // attachToParent is true and parent is null, the call fails at addView.
            View root = inflater.inflate(R.layout.saas_stub_welcome_car_layout, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasStubWelcomeCarLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // This is the single required child. If findChildViewById returns null, the block is
          // left with id still set to R.id.image1.
          id = R.id.image1;
          ImageView image1 = ViewBindings.findChildViewById(rootView, id);
          if (image1 == null) {
            break missingId;
          }

          // Throws ClassCastException if the layout root is not a RelativeLayout.
          return new SaasStubWelcomeCarLayoutBinding((RelativeLayout) rootView, image1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
