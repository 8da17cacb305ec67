/*
 * Holds an inflated item layout with a ConstraintLayout root and one required NightTextView child,
 * valueView. The inflate overloads create the view and pass it to bind, which fails fast if the
 * child is missing. Every field is final.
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

import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasBrandItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NightTextView valueView;

    private SaasBrandItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull NightTextView night_text_view) {
        this.rootView = constraintLayout;
        this.valueView = night_text_view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only one child is required. If its id is not found under view, the call ends in a
     * NullPointerException carrying that id's resource name, and no holder is built.
     */
    @NonNull
    public static SaasBrandItemBinding bind(@NonNull View view) {
        NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131299157);
        if (night_text_view != null) {
            // The cast to ConstraintLayout happens only after the child is found, and it throws
            // ClassCastException for any other root type.
            return new SaasBrandItemBinding((ConstraintLayout) view, night_text_view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131299157)));
    }

    /**
     * Uses no parent and no attaching. The returned root is not yet part of any hierarchy.
     */
    @NonNull
    public static SaasBrandItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasBrandItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, bind receives the layout's own root. When attachToParent is true, viewGroup
        // must be non-null for the later addView.
        View root = layoutInflater.inflate(2131493509, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
