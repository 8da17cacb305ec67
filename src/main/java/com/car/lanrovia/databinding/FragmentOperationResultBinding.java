/*
 * Binds the operation result screen's layout to typed references: a ConstraintLayout root and nine
 * child views. Callers get an instance from inflate, which inflates the layout and hands the new
 * root to bind, or by calling bind on a view they already inflated. bind looks up each child by
 * resource ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. When bind returns, every public field is set and not
 * null.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.common.view.CarInfoTopView;

public final class FragmentOperationResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final CarInfoTopView carInfoTopView;

    @NonNull
    public final TextView errorContent;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvOver;

    /**
     * Private, so instances come only from bind, after every lookup has already succeeded.
     */
    private FragmentOperationResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
                                           @NonNull CarInfoTopView carInfoTopView, @NonNull TextView errorContent,
                                           @NonNull TextView errorTitle, @NonNull ImageView icon,
                                           @NonNull TextView status, @NonNull TextView title,
                                           @NonNull TextView tvFinish, @NonNull TextView tvOver) {
        this.rootView = rootView;
        this.back = back;
        this.carInfoTopView = carInfoTopView;
        this.errorContent = errorContent;
        this.errorTitle = errorTitle;
        this.icon = icon;
        this.status = status;
        this.title = title;
        this.tvFinish = tvFinish;
        this.tvOver = tvOver;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOperationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOperationResultBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when the caller asked to attach, so inflate returns the layout
        // root itself and not the parent, and bind receives the view it expects; the parent still
        // supplies layout params, and the root is added by hand just below.
        View root = inflater.inflate(2131493172, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOperationResultBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return; at that point
        // id still holds the ID of the view that was not found, and the code after the block uses
        // it for the message.
        missingId: {
            id = 2131296460;
            TextView back = ViewBindings.findChildViewById(rootView, 2131296460);
            if (back == null) {
                break missingId;
            }

            id = 2131296592;
            CarInfoTopView carInfoTopView = ViewBindings.findChildViewById(rootView, 2131296592);
            if (carInfoTopView == null) {
                break missingId;
            }

            id = 2131296979;
            TextView errorContent = ViewBindings.findChildViewById(rootView, 2131296979);
            if (errorContent == null) {
                break missingId;
            }

            id = 2131296983;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, 2131296983);
            if (errorTitle == null) {
                break missingId;
            }

            // This ID, and the title ID below, come from the imported R class and not from a
            // numeric literal; the lookup and the null check work the same way.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = 2131298437;
            TextView status = ViewBindings.findChildViewById(rootView, 2131298437);
            if (status == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = 2131298854;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, 2131298854);
            if (tvFinish == null) {
                break missingId;
            }

            id = 2131298934;
            TextView tvOver = ViewBindings.findChildViewById(rootView, 2131298934);
            if (tvOver == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
            // ClassCastException here, after all lookups have passed.
            return new FragmentOperationResultBinding((ConstraintLayout) rootView, back, carInfoTopView,
                    errorContent, errorTitle, icon, status, title, tvFinish, tvOver);
        }
        // Turns the numeric ID into its full resource name so the message is readable;
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
