/*
 * Holds an inflated list row with a LinearLayout root, an arrow NightImageView and an
 * AlphaTextView for the item text. Both children are required. The inflate overloads and direct
 * calls all go through bind, which looks them up by id. Because bind throws rather than return a
 * partly filled holder, code using imageViewArrow or itemTextView can rely on them being non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightImageView;

public final class SaasChooseCarInformationItemBinding implements ViewBinding {
    @NonNull
    public final NightImageView imageViewArrow;
    @NonNull
    public final AlphaTextView itemTextView;
    @NonNull
    private final LinearLayout rootView;

    private SaasChooseCarInformationItemBinding(@NonNull LinearLayout linearLayout, @NonNull NightImageView night_image_view, @NonNull AlphaTextView alphaTextView) {
        this.rootView = linearLayout;
        this.imageViewArrow = night_image_view;
        this.itemTextView = alphaTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The arrow is looked up first, then the text view. If the arrow is missing, the
     * NullPointerException names the arrow's id, even when the text view is missing too.
     */
    @NonNull
    public static SaasChooseCarInformationItemBinding bind(@NonNull View view) {
        NightImageView night_image_view = (NightImageView) ViewBindings.findChildViewById(view, 2131297215);
        if (night_image_view != null) {
            // The cast requires the child at this id to be an AlphaTextView. Any other type fails
            // with ClassCastException.
            AlphaTextView alphaTextView = (AlphaTextView) ViewBindings.findChildViewById(view, 2131297334);
            if (alphaTextView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new SaasChooseCarInformationItemBinding((LinearLayout) view, night_image_view, alphaTextView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297334)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297215)));
    }

    /**
     * Uses no parent and does not attach. The root comes back detached.
     */
    @NonNull
    public static SaasChooseCarInformationItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasChooseCarInformationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Attaching happens only
        // when attachToParent is true, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(2131493512, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
