/*
 * Gives typed access to layout item_user_trail: a LinearLayout root with three TextViews and one
 * ImageView beneath it. Both inflate overloads inflate the layout and delegate to bind. bind finds
 * the four children by id in a set order and either constructs the holder or throws, naming the
 * first missing id. The fields are final and assigned once.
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

public final class ItemUserTrailBinding implements ViewBinding {
    /**
     * getRoot returns this typed as LinearLayout; bind casts the given view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView carInfo;

    @NonNull
    public final TextView time;

    /**
     * Called only by bind, after all four views have been found.
     */
    private ItemUserTrailBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
            @NonNull ImageView arrowRight, @NonNull TextView carInfo, @NonNull TextView time) {
        this.rootView = rootView;
        this.action = action;
        this.arrowRight = arrowRight;
        this.carInfo = carInfo;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserTrailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ItemUserTrailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind requires,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_user_trail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is action, arrow_right, car_info, time. A NullPointerException names the first
     * absent id, and a root that is not a LinearLayout causes ClassCastException.
     */
    @NonNull
    public static ItemUserTrailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Failing checks leave this block by break, so the return inside it runs only on full
        // success.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.car_info;
            TextView carInfo = ViewBindings.findChildViewById(rootView, id);
            if (carInfo == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemUserTrailBinding((LinearLayout) rootView, action, arrowRight, carInfo,
                    time);
        }
        // Example: with action present and arrow_right absent, id is R.id.arrow_right when the
        // block exits, so the message names arrow_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
