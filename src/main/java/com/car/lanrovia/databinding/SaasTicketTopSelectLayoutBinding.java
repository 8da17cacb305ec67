/*
 * Binds the ticket top selection layout. It holds a pair of NightLinearLayout containers, a pair
 * of NightTextView labels and a pair of NightView lines, with one of each named for a fast
 * function and one for a profession function. bind looks up these six children in a fixed order,
 * stops at the first one missing and names it in a NullPointerException. It reuses the
 * RelativeLayout root itself as selectFunctionLayout. Both inflate overloads lead into bind, so
 * each instance holds non-null references to all seven views.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasTicketTopSelectLayoutBinding implements ViewBinding {
      @NonNull
      private final RelativeLayout rootView;

      @NonNull
      public final NightView bottomLineFastFunction;

      @NonNull
      public final NightView bottomLineProfessionFunction;

      @NonNull
      public final NightLinearLayout fastFunctionRoot;

      @NonNull
      public final NightLinearLayout professionFunctionRoot;

      /**
       * Refers to the same object as rootView, because bind assigns the root here instead of
       * searching for a child.
       */
      @NonNull
      public final RelativeLayout selectFunctionLayout;

      @NonNull
      public final NightTextView tvFastFunction;

      @NonNull
      public final NightTextView tvProfessionFunction;

      /**
       * Each argument comes from bind, which has already checked every looked-up view for null.
       */
      private SaasTicketTopSelectLayoutBinding(@NonNull RelativeLayout rootView,
              @NonNull NightView bottomLineFastFunction,
              @NonNull NightView bottomLineProfessionFunction,
              @NonNull NightLinearLayout fastFunctionRoot,
              @NonNull NightLinearLayout professionFunctionRoot,
              @NonNull RelativeLayout selectFunctionLayout, @NonNull NightTextView tvFastFunction,
              @NonNull NightTextView tvProfessionFunction) {
            this.rootView = rootView;
            this.bottomLineFastFunction = bottomLineFastFunction;
            this.bottomLineProfessionFunction = bottomLineProfessionFunction;
            this.fastFunctionRoot = fastFunctionRoot;
            this.professionFunctionRoot = professionFunctionRoot;
            this.selectFunctionLayout = selectFunctionLayout;
            this.tvFastFunction = tvFastFunction;
            this.tvProfessionFunction = tvProfessionFunction;
          }

      @Override
      @NonNull
      public RelativeLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasTicketTopSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // No parent and no attaching, so the caller must place the returned root.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasTicketTopSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflates detached and attaches afterwards only when asked. A true attachToParent
            // with a null parent therefore fails at addView.
            View root = inflater.inflate(R.layout.saas_ticket_top_select_layout, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasTicketTopSelectLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // The order of these lookups decides which id is reported when several children are
          // missing: the earliest one in this sequence wins.
          id = R.id.bottom_line_fast_function;
          NightView bottomLineFastFunction = ViewBindings.findChildViewById(rootView, id);
          if (bottomLineFastFunction == null) {
            break missingId;
          }

          id = R.id.bottom_line_profession_function;
          NightView bottomLineProfessionFunction = ViewBindings.findChildViewById(rootView, id);
          if (bottomLineProfessionFunction == null) {
            break missingId;
          }

          id = R.id.fast_function_root;
          NightLinearLayout fastFunctionRoot = ViewBindings.findChildViewById(rootView, id);
          if (fastFunctionRoot == null) {
            break missingId;
          }

          id = R.id.profession_function_root;
          NightLinearLayout professionFunctionRoot = ViewBindings.findChildViewById(rootView, id);
          if (professionFunctionRoot == null) {
            break missingId;
          }

          // No lookup is needed because the root view itself is used as the select function
          // layout. id is not reassigned here, and the next lookup sets it again before any break.
          // The cast throws ClassCastException if the root is of another type.
          RelativeLayout selectFunctionLayout = (RelativeLayout) rootView;

          id = R.id.tv_fast_function;
          NightTextView tvFastFunction = ViewBindings.findChildViewById(rootView, id);
          if (tvFastFunction == null) {
            break missingId;
          }

          // Last required child. For example, if only this view is missing, every earlier check
          // passes and id is left at R.id.tv_profession_function for the message.
          id = R.id.tv_profession_function;
          NightTextView tvProfessionFunction = ViewBindings.findChildViewById(rootView, id);
          if (tvProfessionFunction == null) {
            break missingId;
          }

          // selectFunctionLayout and rootView are passed in as the same object.
          return new SaasTicketTopSelectLayoutBinding((RelativeLayout) rootView,
              bottomLineFastFunction, bottomLineProfessionFunction, fastFunctionRoot,
              professionFunctionRoot, selectFunctionLayout, tvFastFunction, tvProfessionFunction);
        }
        // Runs only after a break, turning the stored id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
