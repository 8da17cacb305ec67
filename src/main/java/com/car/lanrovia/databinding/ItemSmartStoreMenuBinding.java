/*
 * Binds a small menu item whose ConstraintLayout root holds an icon image and a name label, both
 * of the night-mode view types. inflate builds the tree from the item layout and passes its root
 * to bind. bind looks up the two children by ID and either returns a binding holding them or
 * throws with the name of the first one it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemSmartStoreMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NightImageView icon;

    @NonNull
    public final NightTextView name;

    private ItemSmartStoreMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull NightImageView icon, @NonNull NightTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmartStoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartStoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_smart_store_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartStoreMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The icon ID is taken from the androidx.media R class instead of the app's own, and
            // the lookup uses only its integer value, so the layout's icon view must carry that
            // same ID.
            id = androidx.media.R.id.icon;
            NightImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            NightTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemSmartStoreMenuBinding((ConstraintLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
