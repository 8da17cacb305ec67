/*
 * Binds the title select layout: a RelativeLayout root that also serves as selectFunctionLayout,
 * plus one required LinearLayout child, content_layout. bind checks content_layout first and
 * throws a NullPointerException naming it if it is absent. Both inflate overloads lead into bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class SaasTitleSelectLayoutBinding implements ViewBinding {
      @NonNull
      private final RelativeLayout rootView;

      @NonNull
      public final LinearLayout contentLayout;

      /**
       * Same object as rootView, because bind assigns the root here instead of finding a child.
       */
      @NonNull
      public final RelativeLayout selectFunctionLayout;

      private SaasTitleSelectLayoutBinding(@NonNull RelativeLayout rootView,
              @NonNull LinearLayout contentLayout,
              @NonNull RelativeLayout selectFunctionLayout) {
            this.rootView = rootView;
            this.contentLayout = contentLayout;
            this.selectFunctionLayout = selectFunctionLayout;
          }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasTitleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // Detached inflation with no parent, so the caller must add the returned root.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasTitleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // The parent supplies layout params only. Attaching happens below and needs a non-null
            // parent when attachToParent is true.
            View root = inflater.inflate(R.layout.saas_title_select_layout, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasTitleSelectLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // This is the only lookup, so it is the only id that can appear in the exception
          // message.
          id = R.id.content_layout;
          LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
          if (contentLayout == null) {
            break missingId;
          }

          // A root that is not a RelativeLayout fails here with ClassCastException, after
          // content_layout has already been found.
          RelativeLayout selectFunctionLayout = (RelativeLayout) rootView;

          return new SaasTitleSelectLayoutBinding((RelativeLayout) rootView, contentLayout,
              selectFunctionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
