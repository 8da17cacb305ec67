/*
 * Holds an inflated counter-style control with a NightLinearLayout root. It exposes a
 * NightEditText, num, between two NightTextViews named increase and reduce. The inflate overloads
 * create the view and pass it to bind. bind requires all three children and throws for the first
 * one missing, so a returned holder has every field set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasCustomAccumulationViewLayoutBinding implements ViewBinding {
    @NonNull
    public final NightTextView increase;
    @NonNull
    public final NightEditText num;
    @NonNull
    public final NightTextView reduce;
    @NonNull
    private final NightLinearLayout rootView;

    /**
     * The parameter order is root, increase, num, reduce, matching the order in which bind finds
     * the children.
     */
    private SaasCustomAccumulationViewLayoutBinding(@NonNull NightLinearLayout night_linear_layout, @NonNull NightTextView night_text_view, @NonNull NightEditText night_edit_text, @NonNull NightTextView night_text_view2) {
        this.rootView = night_linear_layout;
        this.increase = night_text_view;
        this.num = night_edit_text;
        this.reduce = night_text_view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NightLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order increase, num, reduce, and each has its own throw. Example: if
     * increase is present but num is missing, the exception names num's id and reduce is never
     * checked.
     */
    @NonNull
    public static SaasCustomAccumulationViewLayoutBinding bind(@NonNull View view) {
        NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131297233);
        if (night_text_view != null) {
            // The cast requires the child at this id to be a NightEditText. A plain text view
            // there throws ClassCastException.
            NightEditText night_edit_text = (NightEditText) ViewBindings.findChildViewById(view, 2131297802);
            if (night_edit_text != null) {
                NightTextView night_text_view2 = (NightTextView) ViewBindings.findChildViewById(view, 2131298130);
                if (night_text_view2 != null) {
                    // The root must be a NightLinearLayout for this cast to succeed. The check
                    // happens only after all three children are found.
                    return new SaasCustomAccumulationViewLayoutBinding((NightLinearLayout) view, night_text_view, night_edit_text, night_text_view2);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298130)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297802)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297233)));
    }

    /**
     * Delegates with a null parent and no attaching. The root returns detached, and the caller
     * adds it where needed.
     */
    @NonNull
    public static SaasCustomAccumulationViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasCustomAccumulationViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the layout root. attachToParent attaches it
        // afterwards and then needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131493514, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
