/*
 * Binds a company row: a ConstraintLayout root holding an image that marks the current selection
 * and a label for the company name. inflate builds the row from the item layout and passes its
 * root to bind. bind looks up both children in order, the image first, and either returns a
 * binding or throws, naming the first ID not found.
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

public final class ItemStoreCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This class only holds the reference; it sets no visibility or state on the view.
     */
    @NonNull
    public final ImageView ivCurrentSelected;

    @NonNull
    public final TextView tvCompanyName;

    private ItemStoreCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCurrentSelected, @NonNull TextView tvCompanyName) {
        this.rootView = rootView;
        this.ivCurrentSelected = ivCurrentSelected;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_company, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreCompanyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checked before the name label, so if both are missing the error names
            // iv_current_selected.
            id = R.id.iv_current_selected;
            ImageView ivCurrentSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentSelected == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // The root cast here fails with a ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemStoreCompanyBinding((ConstraintLayout) rootView, ivCurrentSelected,
                    tvCompanyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
