/*
 * Binds a list item whose ConstraintLayout root holds a checkbox image, an icon image and two car
 * model name labels. inflate builds the item from its layout and passes the root to bind. bind
 * resolves the four children in order and either returns a binding or throws with the resource
 * name of the first ID not found. Two of the IDs come from library R classes instead of the app's
 * own, so the layout must use those same IDs for the lookups to succeed.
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

public final class ItemStringWithTitle124Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView despite its name, so it has no checked state of its own.
     */
    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvCarModelName;

    /**
     * A second label, distinct from tvCarModelName; the two are bound from different IDs,
     * tv_car_model_name and tv_car_model_name2.
     */
    @NonNull
    public final TextView tvCarModelName2;

    private ItemStringWithTitle124Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkbox, @NonNull ImageView icon, @NonNull TextView tvCarModelName,
            @NonNull TextView tvCarModelName2) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.tvCarModelName = tvCarModelName;
        this.tvCarModelName2 = tvCarModelName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStringWithTitle124Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStringWithTitle124Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_string_with_title_124, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStringWithTitle124Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Uses the androidx.appcompat R class for this ID; the lookup needs only the integer
            // value.
            id = androidx.appcompat.R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // Uses the androidx.media R class for this ID, as the menu item binding does for its
            // icon.
            id = androidx.media.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_car_model_name;
            TextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarModelName == null) {
                break missingId;
            }

            id = R.id.tv_car_model_name2;
            TextView tvCarModelName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCarModelName2 == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new ItemStringWithTitle124Binding((ConstraintLayout) rootView, checkbox, icon,
                    tvCarModelName, tvCarModelName2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
