/*
 * Wraps layout item_view_first_vin: a LinearLayout root plus an ImageView and a TextView found
 * beneath it. linearLayoutFuncList is not looked up by id; it is the root itself. inflate builds
 * the tree and passes it to bind. bind resolves the two children, then wraps the root twice, as
 * rootView and as linearLayoutFuncList.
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

public final class ItemViewFirstVinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView funcTitle;

    /**
     * Refers to the same object as rootView, so anything added to it becomes a direct child of the
     * root.
     */
    @NonNull
    public final LinearLayout linearLayoutFuncList;

    /**
     * Receives the root twice, once as rootView and once as linearLayoutFuncList.
     */
    private ItemViewFirstVinBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView funcTitle, @NonNull LinearLayout linearLayoutFuncList) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.funcTitle = funcTitle;
        this.linearLayoutFuncList = linearLayoutFuncList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewFirstVinBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it receives addView.
     */
    @NonNull
    public static ItemViewFirstVinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent.
        View root = inflater.inflate(R.layout.item_view_first_vin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only arrow and func_title can be reported missing. The root is needed only as a
     * LinearLayout, otherwise ClassCastException is thrown.
     */
    @NonNull
    public static ItemViewFirstVinBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.func_title;
            TextView funcTitle = ViewBindings.findChildViewById(rootView, id);
            if (funcTitle == null) {
                break missingId;
            }

            // No lookup: the root is cast and reused, so this cannot trigger the missing-view
            // path.
            LinearLayout linearLayoutFuncList = (LinearLayout) rootView;

            return new ItemViewFirstVinBinding((LinearLayout) rootView, arrow, funcTitle,
                    linearLayoutFuncList);
        }
        // Example: if arrow exists and func_title does not, id is R.id.func_title here and that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
