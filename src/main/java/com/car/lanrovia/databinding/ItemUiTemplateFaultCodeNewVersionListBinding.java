/*
 * Gives typed access to layout item_ui_template_fault_code_new_version_list: a LinearLayout root
 * with four TextViews beneath it. inflate creates the view tree and hands its root to bind. bind
 * resolves the four ids in order and either returns the holder or throws for the first one it
 * cannot find. All references are final and set in a single constructor call.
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

public final class ItemUiTemplateFaultCodeNewVersionListBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout; bind requires the inflated root to be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView faultCodeTitle;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvFaultCode;

    @NonNull
    public final TextView tvState;

    private ItemUiTemplateFaultCodeNewVersionListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView faultCodeTitle, @NonNull TextView tvExplain,
            @NonNull TextView tvFaultCode, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.faultCodeTitle = faultCodeTitle;
        this.tvExplain = tvExplain;
        this.tvFaultCode = tvFaultCode;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied at inflation.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeNewVersionListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null; it is used directly for addView.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeNewVersionListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false yields the layout root itself, which
        // bind needs, while still getting parent-based layout params.
        View root = inflater.inflate(R.layout.item_ui_template_fault_code_new_version_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On success all four TextViews are non-null. Otherwise a NullPointerException names the first
     * absent id, in the order fault_code_title, tv_explain, tv_fault_code, tv_state.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeNewVersionListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Any null lookup jumps out of this block, so the return inside it runs only when nothing
        // is missing.
        missingId: {
            id = R.id.fault_code_title;
            TextView faultCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (faultCodeTitle == null) {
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

            // The LinearLayout cast comes after the lookups, so a wrongly typed root is reported
            // only when every child exists.
            return new ItemUiTemplateFaultCodeNewVersionListBinding((LinearLayout) rootView,
                    faultCodeTitle, tvExplain, tvFaultCode, tvState);
        }
        // Example: if only tv_state is absent, the first three checks pass, id ends as
        // R.id.tv_state, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
