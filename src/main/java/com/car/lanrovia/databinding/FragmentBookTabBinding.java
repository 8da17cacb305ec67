/*
 * Wraps the fragment_book_tab layout in typed fields: inflate builds the tree, bind looks up each
 * required child by id and casts the root to NightConstraintLayout, and the private constructor
 * stores the results. The layout has two parallel groups of children, whose names begin with
 * lateCustomer and unArriveStore. Each group has an arrow image, a ConstraintLayout, a
 * LinearLayout and several NightTextViews, looked up in alphabetical order. A missing child throws
 * an exception naming its resource id. A root of another type throws ClassCastException instead.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentBookTabBinding implements ViewBinding {
    /**
     * Same object as mineRoot; both come from casting the view passed to bind.
     */
    @NonNull
    private final NightConstraintLayout rootView;

    @NonNull
    public final ImageView lateCustomerArrowRight;

    @NonNull
    public final NightTextView lateCustomerConnectUser;

    @NonNull
    public final ConstraintLayout lateCustomerLayout;

    @NonNull
    public final NightTextView lateCustomerNum;

    @NonNull
    public final NightTextView lateCustomerNumText;

    @NonNull
    public final NightTextView lateCustomerTime;

    @NonNull
    public final NightTextView lateCustomerUserInfo;

    @NonNull
    public final LinearLayout lateCustomerll;

    /**
     * Not found by id: bind sets this to the root itself, so it always equals what getRoot
     * returns.
     */
    @NonNull
    public final NightConstraintLayout mineRoot;

    @NonNull
    public final ImageView unArriveStoreArrowRight;

    @NonNull
    public final NightTextView unArriveStoreConnectUser;

    @NonNull
    public final ConstraintLayout unArriveStoreLayout;

    @NonNull
    public final NightTextView unArriveStoreNum;

    @NonNull
    public final NightTextView unArriveStoreNumText;

    @NonNull
    public final NightTextView unArriveStoreTime;

    @NonNull
    public final NightTextView unArriveStoreUserInfo;

    @NonNull
    public final LinearLayout unArriveStorell;

    /**
     * Private; only bind calls it. Ten arguments are NightTextView, so swapping two of them in the
     * call would still compile but attach fields to the wrong views; the argument order must match
     * this list.
     */
    private FragmentBookTabBinding(@NonNull NightConstraintLayout rootView,
            @NonNull ImageView lateCustomerArrowRight,
            @NonNull NightTextView lateCustomerConnectUser,
            @NonNull ConstraintLayout lateCustomerLayout, @NonNull NightTextView lateCustomerNum,
            @NonNull NightTextView lateCustomerNumText, @NonNull NightTextView lateCustomerTime,
            @NonNull NightTextView lateCustomerUserInfo, @NonNull LinearLayout lateCustomerll,
            @NonNull NightConstraintLayout mineRoot, @NonNull ImageView unArriveStoreArrowRight,
            @NonNull NightTextView unArriveStoreConnectUser,
            @NonNull ConstraintLayout unArriveStoreLayout, @NonNull NightTextView unArriveStoreNum,
            @NonNull NightTextView unArriveStoreNumText, @NonNull NightTextView unArriveStoreTime,
            @NonNull NightTextView unArriveStoreUserInfo,
            @NonNull LinearLayout unArriveStorell) {
        this.rootView = rootView;
        this.lateCustomerArrowRight = lateCustomerArrowRight;
        this.lateCustomerConnectUser = lateCustomerConnectUser;
        this.lateCustomerLayout = lateCustomerLayout;
        this.lateCustomerNum = lateCustomerNum;
        this.lateCustomerNumText = lateCustomerNumText;
        this.lateCustomerTime = lateCustomerTime;
        this.lateCustomerUserInfo = lateCustomerUserInfo;
        this.lateCustomerll = lateCustomerll;
        this.mineRoot = mineRoot;
        this.unArriveStoreArrowRight = unArriveStoreArrowRight;
        this.unArriveStoreConnectUser = unArriveStoreConnectUser;
        this.unArriveStoreLayout = unArriveStoreLayout;
        this.unArriveStoreNum = unArriveStoreNum;
        this.unArriveStoreNumText = unArriveStoreNumText;
        this.unArriveStoreTime = unArriveStoreTime;
        this.unArriveStoreUserInfo = unArriveStoreUserInfo;
        this.unArriveStorell = unArriveStorell;
    }

    /**
     * Returns the root typed as NightConstraintLayout, saving callers a cast from View.
     */
    @Override
    @NonNull
    public NightConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root has no container layout parameters and must be added to
     * a hierarchy by the caller.
     */
    @NonNull
    public static FragmentBookTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static FragmentBookTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so inflate returns the layout's root rather than the
        // parent, which is what bind needs. The parent still supplies layout parameters, and
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_book_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated anywhere, as long as its root is a NightConstraintLayout and all
     * sixteen looked-up children exist.
     */
    @NonNull
    public static FragmentBookTabBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.late_customer_arrow_right;
            // The generic result is cast to the declared type at this assignment. A child with
            // this id but of a different class therefore fails here with ClassCastException
            // instead of the missing-view exception.
            ImageView lateCustomerArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerArrowRight == null) {
                break missingId;
            }

            id = R.id.late_customer_connect_user;
            // The NightTextView lookups fail the same way if a plain TextView carries the id.
            NightTextView lateCustomerConnectUser = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerConnectUser == null) {
                break missingId;
            }

            id = R.id.late_customer_layout;
            ConstraintLayout lateCustomerLayout = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerLayout == null) {
                break missingId;
            }

            id = R.id.late_customer_num;
            NightTextView lateCustomerNum = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerNum == null) {
                break missingId;
            }

            id = R.id.late_customer_num_text;
            NightTextView lateCustomerNumText = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerNumText == null) {
                break missingId;
            }

            id = R.id.late_customer_time;
            NightTextView lateCustomerTime = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerTime == null) {
                break missingId;
            }

            id = R.id.late_customer_user_info;
            NightTextView lateCustomerUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerUserInfo == null) {
                break missingId;
            }

            id = R.id.late_customer_ll;
            LinearLayout lateCustomerll = ViewBindings.findChildViewById(rootView, id);
            if (lateCustomerll == null) {
                break missingId;
            }

            // No lookup and no null check here: the root cannot be found by findChildViewById,
            // which searches only beneath it.
            NightConstraintLayout mineRoot = (NightConstraintLayout) rootView;

            id = R.id.un_arrive_store_arrow_right;
            ImageView unArriveStoreArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreArrowRight == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_connect_user;
            NightTextView unArriveStoreConnectUser = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreConnectUser == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_layout;
            ConstraintLayout unArriveStoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreLayout == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_num;
            NightTextView unArriveStoreNum = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreNum == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_num_text;
            NightTextView unArriveStoreNumText = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreNumText == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_time;
            NightTextView unArriveStoreTime = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreTime == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_user_info;
            NightTextView unArriveStoreUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStoreUserInfo == null) {
                break missingId;
            }

            id = R.id.un_arrive_store_ll;
            LinearLayout unArriveStorell = ViewBindings.findChildViewById(rootView, id);
            if (unArriveStorell == null) {
                break missingId;
            }

            // The root is cast again here, so the first argument and mineRoot are the same object.
            return new FragmentBookTabBinding((NightConstraintLayout) rootView,
                    lateCustomerArrowRight, lateCustomerConnectUser, lateCustomerLayout,
                    lateCustomerNum, lateCustomerNumText, lateCustomerTime, lateCustomerUserInfo,
                    lateCustomerll, mineRoot, unArriveStoreArrowRight, unArriveStoreConnectUser,
                    unArriveStoreLayout, unArriveStoreNum, unArriveStoreNumText, unArriveStoreTime,
                    unArriveStoreUserInfo, unArriveStorell);
        }
        // Only the first missing child in lookup order is reported. For example, if
        // late_customer_ll is missing, the message ends in ":id/late_customer_ll".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
