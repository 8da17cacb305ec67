/*
 * Binds the vehicle-condition detail check-item layout, which mixes plain LinearLayout and
 * TextView children with night-mode widgets. Both inflate overloads pass the new root to bind.
 * bind looks up five children in a fixed order and throws a NullPointerException for the first
 * absent ID. The root NightLinearLayout is returned by getRoot and also exposed as checkLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasViewVehicleConditionDetailCheckItemBinding implements ViewBinding {
    @NonNull
    private final NightLinearLayout rootView;

    @NonNull
    public final LinearLayout addLayout;

    @NonNull
    public final NightImageView arrow;

    /**
     * Same object as rootView: bind fills it by casting the root, not by searching the children.
     */
    @NonNull
    public final NightLinearLayout checkLayout;

    @NonNull
    public final NightTextView checkName;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView warningNum;

    private SaasViewVehicleConditionDetailCheckItemBinding(@NonNull NightLinearLayout rootView,
            @NonNull LinearLayout addLayout, @NonNull NightImageView arrow,
            @NonNull NightLinearLayout checkLayout, @NonNull NightTextView checkName,
            @NonNull LinearLayout titleLayout, @NonNull TextView warningNum) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.arrow = arrow;
        this.checkLayout = checkLayout;
        this.checkName = checkName;
        this.titleLayout = titleLayout;
        this.warningNum = warningNum;
    }

    @Override
    @NonNull
    public NightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaasViewVehicleConditionDetailCheckItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaasViewVehicleConditionDetailCheckItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params for the root. Attaching is done by hand
        // below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.saas_view_vehicle_condition_detail_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaasViewVehicleConditionDetailCheckItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends early on the first failed lookup. Because id is set before each
        // search, it then still identifies that view. For example, a layout missing titleLayout
        // gets through add_layout, arrow and check_name, then reports titleLayout.
        missingId: {
            id = R.id.add_layout;
            LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.arrow;
            NightImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The root is cast into checkLayout here without changing id. A root of another class
            // fails with a ClassCastException rather than the missing-view message.
            NightLinearLayout checkLayout = (NightLinearLayout) rootView;

            id = R.id.check_name;
            NightTextView checkName = ViewBindings.findChildViewById(rootView, id);
            if (checkName == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.warning_num;
            TextView warningNum = ViewBindings.findChildViewById(rootView, id);
            if (warningNum == null) {
                break missingId;
            }

            // Reached only after all five child lookups have succeeded. The root is cast again for
            // the private rootView field.
            return new SaasViewVehicleConditionDetailCheckItemBinding((NightLinearLayout) rootView,
                    addLayout, arrow, checkLayout, checkName, titleLayout, warningNum);
        }
        // The integer ID is converted to its "package:id/name" resource name so the exception
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
