/*
 * Binds the views of the white appointment-process layout to typed fields, mostly night-mode
 * widget types. The inflate overloads create the layout and pass its root to bind. bind checks
 * each required child in a fixed order, throws a NullPointerException for the first absent ID, and
 * otherwise builds the holder. The root NightConstraintLayout is returned by getRoot and is also
 * exposed as checkRoot. iconRight1 is typed as a plain ImageView, while the other icons are
 * NightImageView.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.appointment.view.DottedLineView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasViewNewAppointmentProcessWhiteBinding implements ViewBinding {
    @NonNull
    private final NightConstraintLayout rootView;

    @NonNull
    public final DottedLineView centerLine;

    /**
     * Same object as rootView, filled by casting the root rather than by a child lookup.
     */
    @NonNull
    public final NightConstraintLayout checkRoot;

    @NonNull
    public final NightImageView iconLeft1;

    @NonNull
    public final NightImageView iconLeft2;

    /**
     * Unlike the other three icons, this field is a plain ImageView. bind assigns the lookup
     * result to this type, so the view at this ID must at least be an ImageView or the assignment
     * throws a ClassCastException.
     */
    @NonNull
    public final ImageView iconRight1;

    @NonNull
    public final NightImageView iconRight2;

    @NonNull
    public final DottedLineView lineLeft1;

    @NonNull
    public final DottedLineView lineRight1;

    @NonNull
    public final NightTextView textLeft1;

    @NonNull
    public final NightTextView textLeft2;

    @NonNull
    public final NightTextView textRight1;

    @NonNull
    public final NightTextView textRight2;

    private SaasViewNewAppointmentProcessWhiteBinding(@NonNull NightConstraintLayout rootView,
            @NonNull DottedLineView centerLine, @NonNull NightConstraintLayout checkRoot,
            @NonNull NightImageView iconLeft1, @NonNull NightImageView iconLeft2,
            @NonNull ImageView iconRight1, @NonNull NightImageView iconRight2,
            @NonNull DottedLineView lineLeft1, @NonNull DottedLineView lineRight1,
            @NonNull NightTextView textLeft1, @NonNull NightTextView textLeft2,
            @NonNull NightTextView textRight1, @NonNull NightTextView textRight2) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.checkRoot = checkRoot;
        this.iconLeft1 = iconLeft1;
        this.iconLeft2 = iconLeft2;
        this.iconRight1 = iconRight1;
        this.iconRight2 = iconRight2;
        this.lineLeft1 = lineLeft1;
        this.lineRight1 = lineRight1;
        this.textLeft1 = textLeft1;
        this.textLeft2 = textLeft2;
        this.textRight1 = textRight1;
        this.textRight2 = textRight2;
    }

    @Override
    @NonNull
    public NightConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaasViewNewAppointmentProcessWhiteBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaasViewNewAppointmentProcessWhiteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // happens separately below, and it requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.saas_view_new_appointment_process_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaasViewNewAppointmentProcessWhiteBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as an early exit. id is set before every search, so after a
        // break it names the failed lookup. For example, a layout without lineRight1 gets through
        // the first six searches and reports lineRight1.
        missingId: {
            id = R.id.centerLine;
            DottedLineView centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            // The root is cast into checkRoot here rather than looked up, and id keeps the
            // previous value. A root of another class fails with a ClassCastException instead of
            // the missing-view message.
            NightConstraintLayout checkRoot = (NightConstraintLayout) rootView;

            id = R.id.iconLeft1;
            NightImageView iconLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft1 == null) {
                break missingId;
            }

            id = R.id.iconLeft2;
            NightImageView iconLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft2 == null) {
                break missingId;
            }

            id = R.id.iconRight1;
            ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
            if (iconRight1 == null) {
                break missingId;
            }

            id = R.id.iconRight2;
            NightImageView iconRight2 = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.textLeft1;
            NightTextView textLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (textLeft1 == null) {
                break missingId;
            }

            id = R.id.textLeft2;
            NightTextView textLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (textLeft2 == null) {
                break missingId;
            }

            id = R.id.textRight1;
            NightTextView textRight1 = ViewBindings.findChildViewById(rootView, id);
            if (textRight1 == null) {
                break missingId;
            }

            id = R.id.textRight2;
            NightTextView textRight2 = ViewBindings.findChildViewById(rootView, id);
            if (textRight2 == null) {
                break missingId;
            }

            // Reached only after all eleven child lookups have succeeded. The root is cast again
            // for the private rootView field.
            return new SaasViewNewAppointmentProcessWhiteBinding((NightConstraintLayout) rootView,
                    centerLine, checkRoot, iconLeft1, iconLeft2, iconRight1, iconRight2, lineLeft1,
                    lineRight1, textLeft1, textLeft2, textRight1, textRight2);
        }
        // The failing integer ID is converted to its "package:id/name" resource name so the
        // exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
