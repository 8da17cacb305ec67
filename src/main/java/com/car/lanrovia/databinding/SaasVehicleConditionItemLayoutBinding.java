/*
 * Holds the nine child views of a vehicle condition list item whose root is a
 * NightConstraintLayout. Six are NightTextView fields, plus a plain TextView, a NightView line and
 * an untyped View. bind looks up the children in the order the fields are declared and stops at
 * the first missing one, naming its resource in a NullPointerException. On success it casts the
 * root and builds the binding. Both inflate overloads end in bind, so each instance has all ten
 * references non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasVehicleConditionItemLayoutBinding implements ViewBinding {
      @NonNull
      private final NightConstraintLayout rootView;

      @NonNull
      public final NightTextView abnormalNum;

      @NonNull
      public final NightTextView abnormalNumTitle;

      @NonNull
      public final TextView carLicense;

      @NonNull
      public final NightTextView checkName;

      @NonNull
      public final NightTextView createTime;

      @NonNull
      public final NightView lineView;

      /**
       * Typed as View, so callers can use only View methods on it without a cast.
       */
      @NonNull
      public final View markView;

      @NonNull
      public final NightTextView mileage;

      @NonNull
      public final NightTextView stateView;

      /**
       * Arguments arrive from bind in lookup order, each already checked for null.
       */
      private SaasVehicleConditionItemLayoutBinding(@NonNull NightConstraintLayout rootView,
              @NonNull NightTextView abnormalNum, @NonNull NightTextView abnormalNumTitle,
              @NonNull TextView carLicense, @NonNull NightTextView checkName,
              @NonNull NightTextView createTime, @NonNull NightView lineView,
              @NonNull View markView, @NonNull NightTextView mileage,
              @NonNull NightTextView stateView) {
            this.rootView = rootView;
            this.abnormalNum = abnormalNum;
            this.abnormalNumTitle = abnormalNumTitle;
            this.carLicense = carLicense;
            this.checkName = checkName;
            this.createTime = createTime;
            this.lineView = lineView;
            this.markView = markView;
            this.mileage = mileage;
            this.stateView = stateView;
          }

      @Override
      @NonNull
      public NightConstraintLayout getRoot() {
            return rootView;
          }

      @NonNull
      public static SaasVehicleConditionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // No parent and no attaching, so the root stays detached.
            return inflate(inflater, null, false);
          }

      @NonNull
      public static SaasVehicleConditionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflates detached, then attaches by hand only on request, which needs a non-null
            // parent.
            View root = inflater.inflate(R.layout.saas_vehicle_condition_item_layout, parent, false);
            if (attachToParent) {
              parent.addView(root);
            }
            return bind(root);
          }

      @NonNull
      public static SaasVehicleConditionItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
          // Each of the nine lookups sets id before searching, so the failure branch knows which
          // one failed.
          id = R.id.abnormal_num;
          NightTextView abnormalNum = ViewBindings.findChildViewById(rootView, id);
          if (abnormalNum == null) {
            break missingId;
          }

          id = R.id.abnormal_num_title;
          NightTextView abnormalNumTitle = ViewBindings.findChildViewById(rootView, id);
          if (abnormalNumTitle == null) {
            break missingId;
          }

          id = R.id.car_license;
          // A view found under this id but of another type fails with ClassCastException on
          // assignment, not through the null check.
          TextView carLicense = ViewBindings.findChildViewById(rootView, id);
          if (carLicense == null) {
            break missingId;
          }

          id = R.id.check_name;
          NightTextView checkName = ViewBindings.findChildViewById(rootView, id);
          if (checkName == null) {
            break missingId;
          }

          id = R.id.create_time;
          NightTextView createTime = ViewBindings.findChildViewById(rootView, id);
          if (createTime == null) {
            break missingId;
          }

          id = R.id.line_view;
          NightView lineView = ViewBindings.findChildViewById(rootView, id);
          if (lineView == null) {
            break missingId;
          }

          id = R.id.markView;
          // Declared as View, so any view carrying this id passes the check.
          View markView = ViewBindings.findChildViewById(rootView, id);
          if (markView == null) {
            break missingId;
          }

          id = R.id.mileage;
          NightTextView mileage = ViewBindings.findChildViewById(rootView, id);
          if (mileage == null) {
            break missingId;
          }

          // Last check. For example, if every other child is present and state_view is absent, id
          // is left at R.id.state_view and the message names it.
          id = R.id.state_view;
          NightTextView stateView = ViewBindings.findChildViewById(rootView, id);
          if (stateView == null) {
            break missingId;
          }

          // The root is cast to NightConstraintLayout only after all nine children have been
          // found.
          return new SaasVehicleConditionItemLayoutBinding((NightConstraintLayout) rootView,
              abnormalNum, abnormalNumTitle, carLicense, checkName, createTime, lineView, markView,
              mileage, stateView);
        }
        // Runs only after a break and turns the stored id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
