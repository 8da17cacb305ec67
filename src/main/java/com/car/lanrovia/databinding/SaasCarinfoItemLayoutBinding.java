/*
 * Holds an inflated row with a LinearLayout root, a required ImageView checkbox and a required
 * CustomCarInfoView. The inflate overloads create the view and pass it to bind. bind resolves both
 * children and returns a holder only if each is found. The checkbox id comes from the
 * androidx.appcompat R class imported here, while the other child uses a literal id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.saas.view.CustomCarInfoView;

public final class SaasCarinfoItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final CustomCarInfoView customCarinfoView;
    @NonNull
    private final LinearLayout rootView;

    private SaasCarinfoItemLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull CustomCarInfoView customCarInfoView) {
        this.rootView = linearLayout;
        this.checkbox = imageView;
        this.customCarinfoView = customCarInfoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The checkbox is checked first and customCarinfoView second. The first miss throws a
     * NullPointerException naming that id. Example: with both absent, the message names
     * R.id.checkbox.
     */
    @NonNull
    public static SaasCarinfoItemLayoutBinding bind(@NonNull View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (imageView != null) {
            // The cast assumes the view at this id is a CustomCarInfoView. A different view type
            // there throws ClassCastException.
            CustomCarInfoView customCarInfoView = (CustomCarInfoView) ViewBindings.findChildViewById(view, 2131296778);
            if (customCarInfoView != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new SaasCarinfoItemLayoutBinding((LinearLayout) view, imageView, customCarInfoView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296778)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.checkbox)));
    }

    /**
     * Inflates detached, with no parent. The caller must attach getRoot() itself.
     */
    @NonNull
    public static SaasCarinfoItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasCarinfoItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching makes bind receive the layout root rather than the parent.
        // When attachToParent is true, viewGroup must not be null.
        View root = layoutInflater.inflate(2131493511, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
