/*
 * Binds the system message layout, a RelativeLayout root, to a holder with two views: an
 * error-info view and a RecyclerView. Both inflate overloads pass the inflated tree to bind. bind
 * looks up the two views in order and returns the holder only if both exist; otherwise it throws,
 * naming the first id not found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.YSErrorInfoView;

/**
 * Created only through bind, so both public fields are guaranteed non-null.
 */
public final class FragmentSystemMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final YSErrorInfoView errorInfoView;

    @NonNull
    public final RecyclerView systemInformationRecyclerView;

    private FragmentSystemMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull YSErrorInfoView errorInfoView,
            @NonNull RecyclerView systemInformationRecyclerView) {
        this.rootView = rootView;
        this.errorInfoView = errorInfoView;
        this.systemInformationRecyclerView = systemInformationRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root's layout params match parent's
        // type. attachToParent true with a null parent fails at the addView call below.
        View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
        int id;
        // If a lookup returns null, the code leaves this block with id still set to that view's
        // id. Execution then skips the constructor and falls through to the error path.
        missingId: {
            id = R.id.error_info_view;
            YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoView == null) {
                break missingId;
            }

            // Reached only after error_info_view was found. If both views were absent, only
            // error_info_view would be named in the exception.
            id = R.id.system_information_recycler_view;
            RecyclerView systemInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (systemInformationRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching the type
            // returned by getRoot.
            return new FragmentSystemMessageBinding((RelativeLayout) rootView, errorInfoView,
                    systemInformationRecyclerView);
        }
        // Converts the numeric id into its readable resource name, so the exception message
        // identifies the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
