/*
 * Wraps layout item_ui_template_fault_code_list_new, whose root is a ConstraintLayout, and keeps
 * final references to five LinearLayout children and three TextViews. Callers obtain an instance
 * through either inflate overload, which both delegate to bind, or by calling bind on an already
 * inflated view. bind resolves the eight ids in a fixed order and stops at the first absent one,
 * reporting it by resource name. Fields never change after construction.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemUiTemplateFaultCodeListNewBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout. bind casts the supplied view to this type, so
     * the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout frozenView;

    @NonNull
    public final LinearLayout guideView;

    @NonNull
    public final LinearLayout helpView;

    @NonNull
    public final LinearLayout layoutOperate;

    @NonNull
    public final LinearLayout repairView;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvFaultCode;

    @NonNull
    public final TextView tvState;

    /**
     * Reached only from bind after all eight lookups returned non-null views.
     */
    private ItemUiTemplateFaultCodeListNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout frozenView, @NonNull LinearLayout guideView,
            @NonNull LinearLayout helpView, @NonNull LinearLayout layoutOperate,
            @NonNull LinearLayout repairView, @NonNull TextView tvExplain,
            @NonNull TextView tvFaultCode, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.frozenView = frozenView;
        this.guideView = guideView;
        this.helpView = helpView;
        this.layoutOperate = layoutOperate;
        this.repairView = repairView;
        this.tvExplain = tvExplain;
        this.tvFaultCode = tvFaultCode;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attachment, so the
     * root's own layout params are not applied here.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails on addView, so a parent is required in that
     * case.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the inflater uses parent only to create layout
        // params, and the returned view is the layout root.
        View root = inflater.inflate(R.layout.item_ui_template_fault_code_list_new, parent, false);
        if (attachToParent) {
            // Added after inflation so that root stays the ConstraintLayout that bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed before the ConstraintLayout cast runs. A missing id yields
     * NullPointerException, and a root of another type yields ClassCastException.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Leaving this block by break skips the return and falls through to building the error
        // message.
        missingId: {
            id = R.id.frozen_view;
            LinearLayout frozenView = ViewBindings.findChildViewById(rootView, id);
            if (frozenView == null) {
                break missingId;
            }

            id = R.id.guide_view;
            LinearLayout guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.help_view;
            LinearLayout helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) {
                break missingId;
            }

            // Looked up by the same id name as in the other fault-code item bindings, but here it
            // resolves inside this layout's tree only.
            id = R.id.layout_operate;
            LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperate == null) {
                break missingId;
            }

            id = R.id.repair_view;
            LinearLayout repairView = ViewBindings.findChildViewById(rootView, id);
            if (repairView == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_fault_code;
            TextView tvFaultCode = ViewBindings.findChildViewById(rootView, id);
            if (tvFaultCode == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order.
            return new ItemUiTemplateFaultCodeListNewBinding((ConstraintLayout) rootView, frozenView,
                    guideView, helpView, layoutOperate, repairView, tvExplain, tvFaultCode,
                    tvState);
        }
        // Example: with frozen_view and guide_view present but help_view absent, id equals
        // R.id.help_view at the break, so the message names help_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
