/*
 * Binds the vehicle-condition base-info layout to typed fields: two night-mode text views, a scan
 * icon, and two night-mode edit fields held as mileage and vinText. inflate creates the layout and
 * bind checks the five children in a fixed order. bind throws a NullPointerException naming the
 * first absent ID. The root NightLinearLayout is reachable only through getRoot.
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
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasViewVehicleConditionBaseInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final NightLinearLayout rootView;

    @NonNull
    public final NightTextView checkName;

    @NonNull
    public final NightTextView explanation;

    @NonNull
    public final NightImageView iconScan;

    @NonNull
    public final NightEditText mileage;

    @NonNull
    public final NightEditText vinText;

    private SaasViewVehicleConditionBaseInfoLayoutBinding(@NonNull NightLinearLayout rootView,
            @NonNull NightTextView checkName, @NonNull NightTextView explanation,
            @NonNull NightImageView iconScan, @NonNull NightEditText mileage,
            @NonNull NightEditText vinText) {
        this.rootView = rootView;
        this.checkName = checkName;
        this.explanation = explanation;
        this.iconScan = iconScan;
        this.mileage = mileage;
        this.vinText = vinText;
    }

    @Override
    @NonNull
    public NightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaasViewVehicleConditionBaseInfoLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaasViewVehicleConditionBaseInfoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for creating layout params. Attaching is done by hand
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.saas_view_vehicle_condition_base_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaasViewVehicleConditionBaseInfoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it holding the ID of the absent
        // view. For example, a layout lacking icon_scan passes check_name and explanation, then
        // reports icon_scan.
        missingId: {
            id = R.id.check_name;
            NightTextView checkName = ViewBindings.findChildViewById(rootView, id);
            if (checkName == null) {
                break missingId;
            }

            id = R.id.explanation;
            NightTextView explanation = ViewBindings.findChildViewById(rootView, id);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.icon_scan;
            NightImageView iconScan = ViewBindings.findChildViewById(rootView, id);
            if (iconScan == null) {
                break missingId;
            }

            id = R.id.mileage;
            NightEditText mileage = ViewBindings.findChildViewById(rootView, id);
            if (mileage == null) {
                break missingId;
            }

            id = R.id.vin_text;
            NightEditText vinText = ViewBindings.findChildViewById(rootView, id);
            if (vinText == null) {
                break missingId;
            }

            // Reached only when all five lookups have found a view. The cast throws a
            // ClassCastException if the root is not a NightLinearLayout.
            return new SaasViewVehicleConditionBaseInfoLayoutBinding((NightLinearLayout) rootView,
                    checkName, explanation, iconScan, mileage, vinText);
        }
        // getResourceName turns the failed integer ID into its "package:id/name" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
