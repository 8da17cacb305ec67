/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its two required
 * NightTextView children as leftView and rightView. Both inflate overloads end in bind, as does
 * any caller passing in an existing view. bind looks up each child by id and builds the holder
 * only when both are present. The fields are final, so an instance stays tied to the view tree it
 * was built from.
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

public final class SaasBottomViewWorkshopBinding implements ViewBinding {
    @NonNull
    public final NightTextView leftView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NightTextView rightView;

    private SaasBottomViewWorkshopBinding(@NonNull ConstraintLayout constraintLayout, @NonNull NightTextView night_text_view, @NonNull NightTextView night_text_view2) {
        this.rootView = constraintLayout;
        this.leftView = night_text_view;
        this.rightView = night_text_view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are checked in a fixed order: leftView's id first, then rightView's. The first
     * missing one ends the call with a NullPointerException naming that id, so if both are absent
     * only the left id is reported.
     */
    @NonNull
    public static SaasBottomViewWorkshopBinding bind(@NonNull View view) {
        // findChildViewById searches the views under view, so it also returns null when view is
        // not a ViewGroup.
        NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131297554);
        if (night_text_view != null) {
            NightTextView night_text_view2 = (NightTextView) ViewBindings.findChildViewById(view, 2131298207);
            if (night_text_view2 != null) {
                // The root cast runs only after both lookups succeed, and it throws
                // ClassCastException if view is not a ConstraintLayout.
                return new SaasBottomViewWorkshopBinding((ConstraintLayout) view, night_text_view, night_text_view2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298207)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297554)));
    }

    /**
     * Gives a detached root with no parent. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static SaasBottomViewWorkshopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasBottomViewWorkshopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated layout root, not the parent, reaches bind. attachToParent
        // only adds it to viewGroup afterwards, and then viewGroup must not be null.
        View root = layoutInflater.inflate(2131493508, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
