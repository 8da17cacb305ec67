/*
 * Holds an inflated item layout with a ConstraintLayout root and one required NightTextView,
 * valueView. Its child id is the same one SaasBrandItemBinding looks up, but the layout resource
 * it inflates is different. The inflate overloads produce the root and hand it to bind. bind
 * throws if the child is absent, so a returned holder always has both fields set.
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

public final class SaasBrandLetterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NightTextView valueView;

    private SaasBrandLetterItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull NightTextView night_text_view) {
        this.rootView = constraintLayout;
        this.valueView = night_text_view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup needs view to contain a descendant with the child id. A missing child gives a
     * NullPointerException naming that id instead of a holder with a null field.
     */
    @NonNull
    public static SaasBrandLetterItemBinding bind(@NonNull View view) {
        NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131299157);
        if (night_text_view != null) {
            // ClassCastException is possible here if the root is not a ConstraintLayout, because
            // the cast is unchecked.
            return new SaasBrandLetterItemBinding((ConstraintLayout) view, night_text_view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131299157)));
    }

    /**
     * Delegates with a null parent and attachToParent false. The caller places getRoot() in a
     * hierarchy later.
     */
    @NonNull
    public static SaasBrandLetterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasBrandLetterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root. attachToParent attaches it afterwards and needs
        // a non-null viewGroup.
        View root = layoutInflater.inflate(2131493510, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
