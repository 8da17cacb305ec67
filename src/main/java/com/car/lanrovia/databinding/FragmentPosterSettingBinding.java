/*
 * Binds the poster settings form layout to typed references: a ScrollView root and thirty-seven
 * child fields. These are one EditText, twenty TextViews, four ImageViews, seven ConstraintLayouts
 * and four plain Views. inflate inflates the layout and passes its root to bind, and bind can also
 * be called directly on an inflated root. bind runs thirty-six ID lookups in the order the fields
 * are declared and takes the scrollView field from the root itself. The first absent view ends the
 * whole bind with a NullPointerException that names its resource, so a partly bound instance never
 * exists.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPosterSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Found by ID among the root's descendants, like every other public field except scrollView.
     */
    @NonNull
    public final ConstraintLayout baseLayout;

    /**
     * The only EditText here; the two edt-prefixed fields that follow are typed as TextView, so
     * EditText methods on them need a cast.
     */
    @NonNull
    public final EditText edtNameSearch;

    /**
     * Declared TextView although its name matches edtNameSearch, so the view at this ID only has
     * to be a TextView or a subclass for the binding to succeed.
     */
    @NonNull
    public final TextView edtTimeEnd;

    @NonNull
    public final TextView edtTimeStart;

    /**
     * These four ImageView fields are looked up one after another in bind; a missing one ends
     * binding before any later field is found.
     */
    @NonNull
    public final ImageView ivNextCoupon;

    @NonNull
    public final ImageView ivNextTime;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivShow;

    /**
     * Six ConstraintLayout fields in a row, named layoutBrand through layoutTitle; bind finds them
     * in this declaration order, which also runs from the lowest resource ID to the highest.
     */
    @NonNull
    public final ConstraintLayout layoutBrand;

    @NonNull
    public final ConstraintLayout layoutCondition;

    @NonNull
    public final ConstraintLayout layoutCoupon;

    @NonNull
    public final ConstraintLayout layoutTheme;

    @NonNull
    public final ConstraintLayout layoutTime;

    @NonNull
    public final ConstraintLayout layoutTitle;

    /**
     * Not a separate child: bind fills it by casting the root, so it never triggers a missing-view
     * error and is the same object that getRoot returns.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The eighteen tv-prefixed TextView fields from here on are bound in alphabetical order by
     * name, which matches the order of their resource IDs in bind.
     */
    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvBrandStar;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvConditionTips;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponStar;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameStar;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneStar;

    @NonNull
    public final TextView tvSelectedBrand;

    @NonNull
    public final TextView tvSelectedCoupon;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeStar;

    @NonNull
    public final TextView tvTitleHint;

    /**
     * Held as plain View, so only View-level operations such as click listeners or visibility are
     * available without a cast; the same holds for the next three fields.
     */
    @NonNull
    public final View viewClickSend;

    @NonNull
    public final View viewClickShow;

    @NonNull
    public final View viewNextBrand;

    @NonNull
    public final View viewNextCoupon;

    /**
     * Takes the root first and then the thirty-seven child references in field order; it is
     * private, so only bind creates instances, and only after every lookup has produced a view
     * that is not null.
     */
    private FragmentPosterSettingBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout baseLayout,
                                         @NonNull EditText edtNameSearch, @NonNull TextView edtTimeEnd,
                                         @NonNull TextView edtTimeStart, @NonNull ImageView ivNextCoupon,
                                         @NonNull ImageView ivNextTime, @NonNull ImageView ivSend,
                                         @NonNull ImageView ivShow, @NonNull ConstraintLayout layoutBrand,
                                         @NonNull ConstraintLayout layoutCondition,
                                         @NonNull ConstraintLayout layoutCoupon,
                                         @NonNull ConstraintLayout layoutTheme,
                                         @NonNull ConstraintLayout layoutTime,
                                         @NonNull ConstraintLayout layoutTitle, @NonNull ScrollView scrollView,
                                         @NonNull TextView tvBrand, @NonNull TextView tvBrandStar,
                                         @NonNull TextView tvCondition, @NonNull TextView tvConditionTips,
                                         @NonNull TextView tvCoupon, @NonNull TextView tvCouponStar,
                                         @NonNull TextView tvMiddle, @NonNull TextView tvName,
                                         @NonNull TextView tvNameStar, @NonNull TextView tvPhone,
                                         @NonNull TextView tvPhoneStar, @NonNull TextView tvSelectedBrand,
                                         @NonNull TextView tvSelectedCoupon, @NonNull TextView tvSend,
                                         @NonNull TextView tvShow, @NonNull TextView tvTime,
                                         @NonNull TextView tvTimeStar, @NonNull TextView tvTitleHint,
                                         @NonNull View viewClickSend, @NonNull View viewClickShow,
                                         @NonNull View viewNextBrand, @NonNull View viewNextCoupon) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.edtNameSearch = edtNameSearch;
        this.edtTimeEnd = edtTimeEnd;
        this.edtTimeStart = edtTimeStart;
        this.ivNextCoupon = ivNextCoupon;
        this.ivNextTime = ivNextTime;
        this.ivSend = ivSend;
        this.ivShow = ivShow;
        this.layoutBrand = layoutBrand;
        this.layoutCondition = layoutCondition;
        this.layoutCoupon = layoutCoupon;
        this.layoutTheme = layoutTheme;
        this.layoutTime = layoutTime;
        this.layoutTitle = layoutTitle;
        this.scrollView = scrollView;
        this.tvBrand = tvBrand;
        this.tvBrandStar = tvBrandStar;
        this.tvCondition = tvCondition;
        this.tvConditionTips = tvConditionTips;
        this.tvCoupon = tvCoupon;
        this.tvCouponStar = tvCouponStar;
        this.tvMiddle = tvMiddle;
        this.tvName = tvName;
        this.tvNameStar = tvNameStar;
        this.tvPhone = tvPhone;
        this.tvPhoneStar = tvPhoneStar;
        this.tvSelectedBrand = tvSelectedBrand;
        this.tvSelectedCoupon = tvSelectedCoupon;
        this.tvSend = tvSend;
        this.tvShow = tvShow;
        this.tvTime = tvTime;
        this.tvTimeStar = tvTimeStar;
        this.tvTitleHint = tvTitleHint;
        this.viewClickSend = viewClickSend;
        this.viewClickShow = viewClickShow;
        this.viewNextBrand = viewNextBrand;
        this.viewNextCoupon = viewNextCoupon;
    }

    /**
     * Returns the root ScrollView, the same object held in scrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPosterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPosterSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout root instead of the parent, because bind must
        // receive the root; when attaching is requested, the root is added to the parent right
        // after inflation.
        View root = inflater.inflate(2131493173, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw, so a layout that lacks a view fails here and not
        // later when a field is used.
        return bind(root);
    }

    @NonNull
    public static FragmentPosterSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block and lands on the error code after it.
        // The id variable is updated before each lookup, so it always names the view that failed.
        // For example, if both tvName and tvPhone were absent, only tvName's ID would be reported,
        // because it is looked up first.
        missingId: {
            // findChildViewById searches only the root's descendants and returns null when no view
            // has the ID; the assignment to the local variable then casts it to the declared type.
            id = 2131296481;
            ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, 2131296481);
            if (baseLayout == null) {
                break missingId;
            }

            id = 2131296932;
            EditText edtNameSearch = ViewBindings.findChildViewById(rootView, 2131296932);
            if (edtNameSearch == null) {
                break missingId;
            }

            id = 2131296938;
            TextView edtTimeEnd = ViewBindings.findChildViewById(rootView, 2131296938);
            if (edtTimeEnd == null) {
                break missingId;
            }

            id = 2131296940;
            TextView edtTimeStart = ViewBindings.findChildViewById(rootView, 2131296940);
            if (edtTimeStart == null) {
                break missingId;
            }

            id = 2131297403;
            ImageView ivNextCoupon = ViewBindings.findChildViewById(rootView, 2131297403);
            if (ivNextCoupon == null) {
                break missingId;
            }

            id = 2131297407;
            ImageView ivNextTime = ViewBindings.findChildViewById(rootView, 2131297407);
            if (ivNextTime == null) {
                break missingId;
            }

            id = 2131297434;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, 2131297434);
            if (ivSend == null) {
                break missingId;
            }

            id = 2131297436;
            ImageView ivShow = ViewBindings.findChildViewById(rootView, 2131297436);
            if (ivShow == null) {
                break missingId;
            }

            id = 2131297498;
            ConstraintLayout layoutBrand = ViewBindings.findChildViewById(rootView, 2131297498);
            if (layoutBrand == null) {
                break missingId;
            }

            id = 2131297501;
            ConstraintLayout layoutCondition = ViewBindings.findChildViewById(rootView, 2131297501);
            if (layoutCondition == null) {
                break missingId;
            }

            id = 2131297504;
            ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, 2131297504);
            if (layoutCoupon == null) {
                break missingId;
            }

            id = 2131297540;
            ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, 2131297540);
            if (layoutTheme == null) {
                break missingId;
            }

            id = 2131297541;
            ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, 2131297541);
            if (layoutTime == null) {
                break missingId;
            }

            id = 2131297543;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, 2131297543);
            if (layoutTitle == null) {
                break missingId;
            }

            // The root itself is the scroll view, so no lookup or null check is needed here, and
            // id is left unchanged. A root that is not a ScrollView throws a ClassCastException at
            // this line instead of a missing-view error.
            ScrollView scrollView = (ScrollView) rootView;

            // Lookups resume with the TextView fields; each one repeats the pattern of recording
            // the ID, searching and breaking out on null.
            id = 2131298736;
            TextView tvBrand = ViewBindings.findChildViewById(rootView, 2131298736);
            if (tvBrand == null) {
                break missingId;
            }

            id = 2131298740;
            TextView tvBrandStar = ViewBindings.findChildViewById(rootView, 2131298740);
            if (tvBrandStar == null) {
                break missingId;
            }

            id = 2131298780;
            TextView tvCondition = ViewBindings.findChildViewById(rootView, 2131298780);
            if (tvCondition == null) {
                break missingId;
            }

            id = 2131298781;
            TextView tvConditionTips = ViewBindings.findChildViewById(rootView, 2131298781);
            if (tvConditionTips == null) {
                break missingId;
            }

            id = 2131298799;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, 2131298799);
            if (tvCoupon == null) {
                break missingId;
            }

            id = 2131298804;
            TextView tvCouponStar = ViewBindings.findChildViewById(rootView, 2131298804);
            if (tvCouponStar == null) {
                break missingId;
            }

            id = 2131298892;
            TextView tvMiddle = ViewBindings.findChildViewById(rootView, 2131298892);
            if (tvMiddle == null) {
                break missingId;
            }

            id = 2131298901;
            TextView tvName = ViewBindings.findChildViewById(rootView, 2131298901);
            if (tvName == null) {
                break missingId;
            }

            id = 2131298905;
            TextView tvNameStar = ViewBindings.findChildViewById(rootView, 2131298905);
            if (tvNameStar == null) {
                break missingId;
            }

            id = 2131298938;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, 2131298938);
            if (tvPhone == null) {
                break missingId;
            }

            id = 2131298939;
            TextView tvPhoneStar = ViewBindings.findChildViewById(rootView, 2131298939);
            if (tvPhoneStar == null) {
                break missingId;
            }

            id = 2131298993;
            TextView tvSelectedBrand = ViewBindings.findChildViewById(rootView, 2131298993);
            if (tvSelectedBrand == null) {
                break missingId;
            }

            id = 2131298994;
            TextView tvSelectedCoupon = ViewBindings.findChildViewById(rootView, 2131298994);
            if (tvSelectedCoupon == null) {
                break missingId;
            }

            id = 2131298995;
            TextView tvSend = ViewBindings.findChildViewById(rootView, 2131298995);
            if (tvSend == null) {
                break missingId;
            }

            id = 2131299024;
            TextView tvShow = ViewBindings.findChildViewById(rootView, 2131299024);
            if (tvShow == null) {
                break missingId;
            }

            id = 2131299042;
            TextView tvTime = ViewBindings.findChildViewById(rootView, 2131299042);
            if (tvTime == null) {
                break missingId;
            }

            id = 2131299043;
            TextView tvTimeStar = ViewBindings.findChildViewById(rootView, 2131299043);
            if (tvTimeStar == null) {
                break missingId;
            }

            id = 2131299048;
            TextView tvTitleHint = ViewBindings.findChildViewById(rootView, 2131299048);
            if (tvTitleHint == null) {
                break missingId;
            }

            // The last four lookups bind plain Views, so any view class at these IDs is accepted.
            id = 2131299179;
            View viewClickSend = ViewBindings.findChildViewById(rootView, 2131299179);
            if (viewClickSend == null) {
                break missingId;
            }

            id = 2131299180;
            View viewClickShow = ViewBindings.findChildViewById(rootView, 2131299180);
            if (viewClickShow == null) {
                break missingId;
            }

            id = 2131299220;
            View viewNextBrand = ViewBindings.findChildViewById(rootView, 2131299220);
            if (viewNextBrand == null) {
                break missingId;
            }

            id = 2131299221;
            View viewNextCoupon = ViewBindings.findChildViewById(rootView, 2131299221);
            if (viewNextCoupon == null) {
                break missingId;
            }

            // Reached only when all thirty-six lookups returned views; the root is cast again for
            // the rootView argument and passed a second time as scrollView.
            return new FragmentPosterSettingBinding((ScrollView) rootView, baseLayout, edtNameSearch,
                    edtTimeEnd, edtTimeStart, ivNextCoupon, ivNextTime, ivSend, ivShow, layoutBrand,
                    layoutCondition, layoutCoupon, layoutTheme, layoutTime, layoutTitle, scrollView, tvBrand,
                    tvBrandStar, tvCondition, tvConditionTips, tvCoupon, tvCouponStar, tvMiddle, tvName,
                    tvNameStar, tvPhone, tvPhoneStar, tvSelectedBrand, tvSelectedCoupon, tvSend, tvShow,
                    tvTime, tvTimeStar, tvTitleHint, viewClickSend, viewClickShow, viewNextBrand,
                    viewNextCoupon);
        }
        // Turns the numeric ID into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
