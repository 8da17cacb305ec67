/*
 * Holds an inflated car row with a NightLinearLayout root and seven required children: arrow,
 * carInfo, carLicense, checkbox, contentLayout, markView and userInfo. The inflate overloads
 * create the view and pass it to bind, which resolves the children in that order and builds the
 * holder only if every one exists. Several ids match SaasConstructionTaskItemBinding, but here
 * contentLayout is cast to ConstraintLayout and userInfo to NightTextView. The layout inflated for
 * this class must supply those classes at those ids.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasCustomCarItemLayoutBinding implements ViewBinding {
    @NonNull
    public final NightImageView arrow;
    @NonNull
    public final NightTextView carInfo;
    /**
     * Typed as plain TextView, so the layout does not need a night-mode text view at this id.
     */
    @NonNull
    public final TextView carLicense;
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Stored as a plain View, which accepts any view class the layout places at this id.
     */
    @NonNull
    public final View markView;
    @NonNull
    public final NightTextView userInfo;
    @NonNull
    private final NightLinearLayout rootView;

    private SaasCustomCarItemLayoutBinding(@NonNull NightLinearLayout night_linear_layout, @NonNull NightImageView night_image_view, @NonNull NightTextView night_text_view, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull NightTextView night_text_view2) {
        this.rootView = night_linear_layout;
        this.arrow = night_image_view;
        this.carInfo = night_text_view;
        this.carLicense = textView;
        this.checkbox = imageView;
        this.contentLayout = constraintLayout;
        this.markView = view;
        this.userInfo = night_text_view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NightLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups nest, so a miss skips every later child and drops to the single throw at the
     * end. Only the first missing id is ever reported.
     */
    @NonNull
    public static SaasCustomCarItemLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when the throw runs it holds the id of the lookup
        // that returned null.
        int i = 2131296424;
        NightImageView night_image_view = (NightImageView) ViewBindings.findChildViewById(view, 2131296424);
        if (night_image_view != null) {
            i = 2131296588;
            NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131296588);
            if (night_text_view != null) {
                i = 2131296595;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296595);
                if (textView != null) {
                    // The checkbox id comes from the androidx.appcompat R class, as in
                    // SaasCarinfoItemLayoutBinding. It is the only id here that is not a literal.
                    i = R.id.checkbox;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.checkbox);
                    if (imageView != null) {
                        i = 2131296735;
                        // The child at this id must be a ConstraintLayout, or a subclass of it,
                        // for the cast to succeed.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296735);
                        if (constraintLayout != null) {
                            i = 2131297664;
                            // No cast is applied, so any view found at this id is accepted.
                            View markView = ViewBindings.findChildViewById(view, 2131297664);
                            if (markView != null) {
                                i = 2131299125;
                                NightTextView night_text_view2 = (NightTextView) ViewBindings.findChildViewById(view, 2131299125);
                                if (night_text_view2 != null) {
                                    // This line is reached only when all seven children are
                                    // non-null. The root cast then throws ClassCastException if
                                    // view is not a NightLinearLayout.
                                    return new SaasCustomCarItemLayoutBinding((NightLinearLayout) view, night_image_view, night_text_view, textView, imageView, constraintLayout, markView, night_text_view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if arrow, carInfo and carLicense are found but checkbox is null, i equals
        // R.id.checkbox. The message names that id, and contentLayout, markView and userInfo are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses no parent and does not attach. The caller adds getRoot() to a view hierarchy.
     */
    @NonNull
    public static SaasCustomCarItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasCustomCarItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching hands bind the layout root. When attachToParent is true, viewGroup must
        // not be null.
        View root = layoutInflater.inflate(2131493515, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
