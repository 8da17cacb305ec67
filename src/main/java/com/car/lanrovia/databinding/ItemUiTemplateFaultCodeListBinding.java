/*
 * Holds final references to the root LinearLayout of layout item_ui_template_fault_code_list and
 * to nine views beneath it: four ImageViews, one LinearLayout and four TextViews. Both inflate
 * overloads end in bind. bind looks each child up by id in a fixed order and then either builds
 * the holder or throws, naming the first id it could not find. Every field is set once in the
 * private constructor, so an instance exists only when all nine views were found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemUiTemplateFaultCodeListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconFrozen;

    @NonNull
    public final ImageView iconGuide;

    @NonNull
    public final ImageView iconHelp;

    @NonNull
    public final ImageView iconRepair;

    @NonNull
    public final LinearLayout layoutOperate;

    @NonNull
    public final TextView tvControlName;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvFaultCode;

    @NonNull
    public final TextView tvState;

    /**
     * Private so that every instance comes from bind, which has already checked that none of the
     * nine children is null.
     */
    private ItemUiTemplateFaultCodeListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconFrozen, @NonNull ImageView iconGuide,
            @NonNull ImageView iconHelp, @NonNull ImageView iconRepair,
            @NonNull LinearLayout layoutOperate, @NonNull TextView tvControlName,
            @NonNull TextView tvExplain, @NonNull TextView tvFaultCode, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.iconFrozen = iconFrozen;
        this.iconGuide = iconGuide;
        this.iconHelp = iconHelp;
        this.iconRepair = iconRepair;
        this.layoutOperate = layoutOperate;
        this.tvControlName = tvControlName;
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
     * Inflates with no parent and without attaching. With no parent, the inflater has no ViewGroup
     * to build layout params from, so the root's layout_ attributes take effect only once a parent
     * adds it.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot set to false. The root then gets layout params generated
        // by parent, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.item_ui_template_fault_code_list, parent, false);
        if (attachToParent) {
            // Attaching here instead of through the inflater keeps root pointing at the layout's
            // own root. With attachToRoot true the inflater returns the parent instead, which bind
            // could not use.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when any of the nine ids is absent under rootView. Throws
     * ClassCastException if rootView is not a LinearLayout; that cast happens only after every
     * lookup succeeds.
     */
    @NonNull
    public static ItemUiTemplateFaultCodeListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Labelled block: any failed lookup breaks past the return straight to the throw, so the
        // constructor is reached only with all nine views non-null.
        missingId: {
            id = R.id.icon_frozen;
            ImageView iconFrozen = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks icon_guide, this check passes and id becomes
            // R.id.icon_guide. The next check then breaks, so the message names icon_guide rather
            // than icon_frozen.
            if (iconFrozen == null) {
                break missingId;
            }

            id = R.id.icon_guide;
            ImageView iconGuide = ViewBindings.findChildViewById(rootView, id);
            if (iconGuide == null) {
                break missingId;
            }

            id = R.id.icon_help;
            ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
            if (iconHelp == null) {
                break missingId;
            }

            id = R.id.icon_repair;
            ImageView iconRepair = ViewBindings.findChildViewById(rootView, id);
            if (iconRepair == null) {
                break missingId;
            }

            id = R.id.layout_operate;
            LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperate == null) {
                break missingId;
            }

            id = R.id.tv_control_name;
            TextView tvControlName = ViewBindings.findChildViewById(rootView, id);
            if (tvControlName == null) {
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

            return new ItemUiTemplateFaultCodeListBinding((LinearLayout) rootView, iconFrozen,
                    iconGuide, iconHelp, iconRepair, layoutOperate, tvControlName, tvExplain,
                    tvFaultCode, tvState);
        }
        // id still holds the value assigned just before the break, which identifies the first
        // missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
