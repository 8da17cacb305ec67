/*
 * Binds a one-line list item: a ConstraintLayout root whose single required child is the car model
 * name label. The inflate overloads create the tree from the item layout and delegate to bind,
 * which finds the label by ID and returns a binding, or throws naming the ID if the label is
 * absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemSpecialVehicleSeriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child exposed; it is set once in the constructor.
     */
    @NonNull
    public final TextView tvCarModelName;

    private ItemSpecialVehicleSeriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCarModelName) {
        this.rootView = rootView;
        this.tvCarModelName = tvCarModelName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialVehicleSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialVehicleSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below instead of by the inflater, so here the parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_special_vehicle_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialVehicleSeriesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_car_model_name;
            TextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarModelName == null) {
                // With a single lookup, the block can only exit with id equal to
                // R.id.tv_car_model_name.
                break missingId;
            }

            return new ItemSpecialVehicleSeriesBinding((ConstraintLayout) rootView, tvCarModelName);
        }
        // Resolves the ID to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
