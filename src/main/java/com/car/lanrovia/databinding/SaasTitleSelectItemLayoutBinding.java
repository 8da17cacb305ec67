/*
 * Binds a title select item. Its NightLinearLayout root also serves as selectFunctionLayout and
 * contains selectView and title_view. bind casts the root first, then looks up selectView and
 * title_view in that order. It throws a NullPointerException naming the first one absent. Both
 * inflate overloads end in bind.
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
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasTitleSelectItemLayoutBinding implements ViewBinding {
      @NonNull
      private final NightLinearLayout rootView;

      /**
       * Same object as rootView, because bind assigns the root to both.
       */
      @NonNull
      public final NightLinearLayout selectFunctionLayout;

      @NonNull
      public final NightView selectView;

      @NonNull
      public final NightTextView titleView;

      private SaasTitleSelectItemLayoutBinding(@NonNull NightLinearLayout rootView,
              @NonNull NightLinearLayout selectFunctionLayout, @NonNull NightView selectView,
              @NonNull NightTextView titleView) {
            this.rootView = rootView;
            this.selectFunctionLayout = selectFunctionLayout;
            this.selectView = selectView;
            this.titleView = titleView;
          }

      @Override
      @NonNull
      public NightLinearLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasTitleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // Passes a null parent and false, leaving the root detached and without parent layout
            // params.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasTitleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            View root = inflater.inflate(R.layout.saas_title_select_item_layout, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasTitleSelectItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // Taken from the root without a lookup, so this step cannot reach the missing-id branch.
          // It can fail only with ClassCastException.
          NightLinearLayout selectFunctionLayout = (NightLinearLayout) rootView;

          id = R.id.selectView;
          NightView selectView = ViewBindings.findChildViewById(rootView, id);
          if (selectView == null) {
            break missingId;
          }

          // The resource id is title_view while the field is titleView. If title_view is missing,
          // id is left here for the message.
          id = R.id.title_view;
          NightTextView titleView = ViewBindings.findChildViewById(rootView, id);
          if (titleView == null) {
            break missingId;
          }

          return new SaasTitleSelectItemLayoutBinding((NightLinearLayout) rootView,
              selectFunctionLayout, selectView, titleView);
        }
        // Reached only by a break, and every break follows an assignment, so id is always set
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
