/*
 * Holds an inflated task row with a NightConstraintLayout root and fourteen required child views.
 * These are text fields, two layouts, a divider-like NightView and a plain View. The inflate
 * overloads create the view and pass it to bind. bind resolves the children one by one in
 * constructor order and builds the holder only when every one is found. Several ids match ones
 * used by SaasCustomCarItemLayoutBinding, such as carLicense, contentLayout, markView and
 * userInfo. The expected view class for an id can differ between the two layouts, so each cast
 * holds only for this layout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.v4.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasConstructionTaskItemBinding implements ViewBinding {
    @NonNull
    public final TextView carLicense;
    @NonNull
    public final NightLinearLayout contentLayout;
    @NonNull
    public final NightTextView finished;
    @NonNull
    public final NightTextView itemName;
    @NonNull
    public final NightView lineView;
    @NonNull
    public final NightTextView maintenanceName;
    /**
     * Typed as plain View, so the layout may use any view class at this id.
     */
    @NonNull
    public final View markView;
    @NonNull
    public final NightTextView orderTime;
    @NonNull
    public final NightTextView receiverName;
    @NonNull
    public final TextView spot;
    @NonNull
    public final NightTextView start;
    @NonNull
    public final NightTextView stateView;
    @NonNull
    public final TextView userInfo;
    @NonNull
    public final LinearLayout userLayout;
    /**
     * The root is typed NightConstraintLayout, so the view given to bind must be that class.
     */
    @NonNull
    private final NightConstraintLayout rootView;

    private SaasConstructionTaskItemBinding(@NonNull NightConstraintLayout night_constraint_layout, @NonNull TextView textView, @NonNull NightLinearLayout night_linear_layout, @NonNull NightTextView night_text_view, @NonNull NightTextView night_text_view2, @NonNull NightView night_view, @NonNull NightTextView night_text_view3, @NonNull View view, @NonNull NightTextView night_text_view4, @NonNull NightTextView night_text_view5, @NonNull TextView textView2, @NonNull NightTextView night_text_view6, @NonNull NightTextView night_text_view7, @NonNull TextView textView3, @NonNull LinearLayout linearLayout) {
        this.rootView = night_constraint_layout;
        this.carLicense = textView;
        this.contentLayout = night_linear_layout;
        this.finished = night_text_view;
        this.itemName = night_text_view2;
        this.lineView = night_view;
        this.maintenanceName = night_text_view3;
        this.markView = view;
        this.orderTime = night_text_view4;
        this.receiverName = night_text_view5;
        this.spot = textView2;
        this.start = night_text_view6;
        this.stateView = night_text_view7;
        this.userInfo = textView3;
        this.userLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NightConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the success of the one before it. All failures fall through to
     * a single throw at the end, which names the id of the first missing child.
     */
    @NonNull
    public static SaasConstructionTaskItemBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up. It is set before each findChildViewById
        // call, so the final throw can report which child was absent.
        int i = 2131296595;
        // The children are checked in this order: carLicense, contentLayout, finished, itemName,
        // lineView, maintenanceName, markView, orderTime, receiverName, spot, start, stateView,
        // userInfo, userLayout.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296595);
        if (textView != null) {
            i = 2131296735;
            NightLinearLayout night_linear_layout = (NightLinearLayout) ViewBindings.findChildViewById(view, 2131296735);
            if (night_linear_layout != null) {
                i = 2131297040;
                NightTextView night_text_view = (NightTextView) ViewBindings.findChildViewById(view, 2131297040);
                if (night_text_view != null) {
                    i = 2131297290;
                    NightTextView night_text_view2 = (NightTextView) ViewBindings.findChildViewById(view, 2131297290);
                    if (night_text_view2 != null) {
                        i = 2131297571;
                        NightView night_view = (NightView) ViewBindings.findChildViewById(view, 2131297571);
                        if (night_view != null) {
                            i = 2131297660;
                            NightTextView night_text_view3 = (NightTextView) ViewBindings.findChildViewById(view, 2131297660);
                            if (night_text_view3 != null) {
                                i = 2131297664;
                                // No cast is needed here because markView is stored as a plain
                                // View.
                                View markView = ViewBindings.findChildViewById(view, 2131297664);
                                if (markView != null) {
                                    i = 2131297873;
                                    NightTextView night_text_view4 = (NightTextView) ViewBindings.findChildViewById(view, 2131297873);
                                    if (night_text_view4 != null) {
                                        i = 2131298089;
                                        NightTextView night_text_view5 = (NightTextView) ViewBindings.findChildViewById(view, 2131298089);
                                        if (night_text_view5 != null) {
                                            i = 2131298406;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131298406);
                                            if (textView2 != null) {
                                                // This id constant is read from the
                                                // androidx.legacy.v4 R class imported here rather
                                                // than written as a literal. The lookup uses
                                                // whatever value that constant holds.
                                                i = R.id.start;
                                                NightTextView night_text_view6 = (NightTextView) ViewBindings.findChildViewById(view, R.id.start);
                                                if (night_text_view6 != null) {
                                                    i = 2131298432;
                                                    NightTextView night_text_view7 = (NightTextView) ViewBindings.findChildViewById(view, 2131298432);
                                                    if (night_text_view7 != null) {
                                                        i = 2131299125;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299125);
                                                        if (textView3 != null) {
                                                            i = 2131299142;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131299142);
                                                            if (linearLayout != null) {
                                                                // This line is reached only when all fourteen
                                                                // lookups succeed. The unchecked cast of view to
                                                                // NightConstraintLayout can still throw
                                                                // ClassCastException.
                                                                return new SaasConstructionTaskItemBinding((NightConstraintLayout) view, textView, night_linear_layout, night_text_view, night_text_view2, night_view, night_text_view3, markView, night_text_view4, night_text_view5, textView2, night_text_view6, night_text_view7, textView3, linearLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if carLicense, contentLayout and finished are found but itemName is null, i was
        // last set to itemName's id. The message therefore names itemName, and the later children
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attaching. The caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static SaasConstructionTaskItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SaasConstructionTaskItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, bind gets the inflated root rather than the parent. When attachToParent is
        // true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(2131493513, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
