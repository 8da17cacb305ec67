/*
 * Binds the views of the blue appointment-process layout to typed fields, so callers can use them
 * without looking each one up. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it builds a holder whose fields are all final. The root ConstraintLayout is
 * reachable through getRoot and also as the public field processViewBlue, which is the same
 * object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.appointment.view.DottedLineView;

public final class SaasViewNewAppointmentProcessBlueBinding implements ViewBinding {
    @NonNull
    public final DottedLineView centerLine;
    @NonNull
    public final ImageView iconLeft1;
    @NonNull
    public final ImageView iconLeft2;
    @NonNull
    public final ImageView iconRight1;
    @NonNull
    public final ImageView iconRight2;
    @NonNull
    public final DottedLineView lineLeft1;
    @NonNull
    public final DottedLineView lineRight1;
    /**
     * Same object as rootView: bind casts the root into this field instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout processViewBlue;
    @NonNull
    public final TextView textLeft1;
    @NonNull
    public final TextView textLeft2;
    @NonNull
    public final TextView textRight1;
    @NonNull
    public final TextView textRight2;
    @NonNull
    private final ConstraintLayout rootView;

    private SaasViewNewAppointmentProcessBlueBinding(@NonNull ConstraintLayout rootView, @NonNull DottedLineView centerLine, @NonNull ImageView iconLeft1, @NonNull ImageView iconLeft2, @NonNull ImageView iconRight1, @NonNull ImageView iconRight2, @NonNull DottedLineView lineLeft1, @NonNull DottedLineView lineRight1, @NonNull ConstraintLayout processViewBlue, @NonNull TextView textLeft1, @NonNull TextView textLeft2, @NonNull TextView textRight1, @NonNull TextView textRight2) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.iconLeft1 = iconLeft1;
        this.iconLeft2 = iconLeft2;
        this.iconRight1 = iconRight1;
        this.iconRight2 = iconRight2;
        this.lineLeft1 = lineLeft1;
        this.lineRight1 = lineRight1;
        this.processViewBlue = processViewBlue;
        this.textLeft1 = textLeft1;
        this.textLeft2 = textLeft2;
        this.textRight1 = textRight1;
        this.textRight2 = textRight2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaasViewNewAppointmentProcessBlueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaasViewNewAppointmentProcessBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root from that container,
        // while the false flag keeps it detached. Attaching is done by hand below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.saas_view_new_appointment_process_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaasViewNewAppointmentProcessBlueBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its search, so when a break leaves this block, id still
        // holds the ID that was not found. For example, if only textLeft2 is absent, the eight
        // lookups before it succeed and the error names textLeft2.
        missingId: {
            id = R.id.centerLine;
            DottedLineView centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.iconLeft1;
            ImageView iconLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft1 == null) {
                break missingId;
            }

            id = R.id.iconLeft2;
            ImageView iconLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft2 == null) {
                break missingId;
            }

            id = R.id.iconRight1;
            ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
            if (iconRight1 == null) {
                break missingId;
            }

            id = R.id.iconRight2;
            ImageView iconRight2 = ViewBindings.findChildViewById(rootView, id);
            if (iconRight2 == null) {
                break missingId;
            }

            id = R.id.lineLeft1;
            DottedLineView lineLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (lineLeft1 == null) {
                break missingId;
            }

            id = R.id.lineRight1;
            DottedLineView lineRight1 = ViewBindings.findChildViewById(rootView, id);
            if (lineRight1 == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, and id is not changed. A root that is
            // not a ConstraintLayout fails with a ClassCastException, not with the missing-view
            // error.
            ConstraintLayout processViewBlue = (ConstraintLayout) rootView;

            id = R.id.textLeft1;
            TextView textLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (textLeft1 == null) {
                break missingId;
            }

            id = R.id.textLeft2;
            TextView textLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (textLeft2 == null) {
                break missingId;
            }

            id = R.id.textRight1;
            TextView textRight1 = ViewBindings.findChildViewById(rootView, id);
            if (textRight1 == null) {
                break missingId;
            }

            id = R.id.textRight2;
            TextView textRight2 = ViewBindings.findChildViewById(rootView, id);
            if (textRight2 == null) {
                break missingId;
            }

            // Reached only when all eleven child lookups have returned a view.
            return new SaasViewNewAppointmentProcessBlueBinding((ConstraintLayout) rootView, centerLine,
                    iconLeft1, iconLeft2, iconRight1, iconRight2, lineLeft1, lineRight1,
                    processViewBlue, textLeft1, textLeft2, textRight1, textRight2);
        }
        // getResourceName turns the integer ID into its readable "package:id/name" form for the
        // message. Reporting stops at the first absent view, so views later in the order are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
