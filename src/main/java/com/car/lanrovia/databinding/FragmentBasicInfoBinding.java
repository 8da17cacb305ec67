/*
 * Wraps the fragment_basic_info layout so its views can be reached through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id, casts the root to SmartScrollView and passes everything to
 * the private constructor; it can also be called directly on a tree inflated elsewhere. All
 * references are fixed at construction, so one binding stays tied to the single view tree it was
 * built from. A missing child stops binding with an exception naming that child's resource id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.SmartScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentBasicInfoBinding implements ViewBinding {
    /**
     * Top view of the layout; bind stores this same object in scrollView too, so the two always
     * match.
     */
    @NonNull
    private final SmartScrollView rootView;

    /**
     * Each public field is set once by bind from the child whose id is the snake_case form of its
     * name, for example edtNameSearch from R.id.edt_name_search. None can be null once a binding
     * exists, because bind throws rather than construct with a gap.
     */
    @NonNull
    public final ConstraintLayout baseLayout;

    @NonNull
    public final EditText edtNameSearch;

    @NonNull
    public final EditText edtPhoneSearch;

    @NonNull
    public final EditText edtTimeSearch;

    @NonNull
    public final ImageView ivAddProject;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final ImageView ivCarCar;

    @NonNull
    public final ImageView ivNextTime;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ConstraintLayout layoutAddProject;

    @NonNull
    public final ConstraintLayout layoutName;

    @NonNull
    public final ConstraintLayout layoutPhone;

    @NonNull
    public final ConstraintLayout layoutProject;

    @NonNull
    public final ConstraintLayout layoutProjectCar;

    @NonNull
    public final ConstraintLayout layoutTime;

    @NonNull
    public final RecyclerView recyclerviewProject;

    @NonNull
    public final RecyclerView recyclerviewSearchName;

    @NonNull
    public final RecyclerView recyclerviewSearchPhone;

    /**
     * Unlike the other fields this one is not found by id: it is the root itself, the same object
     * getRoot returns.
     */
    @NonNull
    public final SmartScrollView scrollView;

    @NonNull
    public final TextView tvAddProject;

    @NonNull
    public final TextView tvCar;

    @NonNull
    public final NightTextView tvCarInfo;

    @NonNull
    public final NightTextView tvCarName;

    @NonNull
    public final TextView tvCarStar;

    @NonNull
    public final NightTextView tvCarToBind;

    @NonNull
    public final TextView tvChangeCar;

    @NonNull
    public final TextView tvMen;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameStar;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneStar;

    @NonNull
    public final TextView tvProject;

    @NonNull
    public final TextView tvProjectClearAll;

    @NonNull
    public final TextView tvProjectStar;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeStar;

    @NonNull
    public final TextView tvWomen;

    @NonNull
    public final View viewChangeCarClick;

    @NonNull
    public final View viewMen;

    @NonNull
    public final View viewNextTime;

    @NonNull
    public final View viewWomen;

    /**
     * Private, so bind is the only way to create a binding. Over twenty arguments share the
     * TextView type, so the compiler would accept two of them swapped; the call in bind must keep
     * exactly this order or fields would point at the wrong views.
     */
    private FragmentBasicInfoBinding(@NonNull SmartScrollView rootView,
            @NonNull ConstraintLayout baseLayout, @NonNull EditText edtNameSearch,
            @NonNull EditText edtPhoneSearch, @NonNull EditText edtTimeSearch,
            @NonNull ImageView ivAddProject, @NonNull ImageView ivCar, @NonNull ImageView ivCarCar,
            @NonNull ImageView ivNextTime, @NonNull ImageView ivPhone,
            @NonNull ConstraintLayout layoutAddProject, @NonNull ConstraintLayout layoutName,
            @NonNull ConstraintLayout layoutPhone, @NonNull ConstraintLayout layoutProject,
            @NonNull ConstraintLayout layoutProjectCar, @NonNull ConstraintLayout layoutTime,
            @NonNull RecyclerView recyclerviewProject, @NonNull RecyclerView recyclerviewSearchName,
            @NonNull RecyclerView recyclerviewSearchPhone, @NonNull SmartScrollView scrollView,
            @NonNull TextView tvAddProject, @NonNull TextView tvCar,
            @NonNull NightTextView tvCarInfo, @NonNull NightTextView tvCarName,
            @NonNull TextView tvCarStar, @NonNull NightTextView tvCarToBind,
            @NonNull TextView tvChangeCar, @NonNull TextView tvMen, @NonNull TextView tvName,
            @NonNull TextView tvNameStar, @NonNull TextView tvPhone, @NonNull TextView tvPhoneStar,
            @NonNull TextView tvProject, @NonNull TextView tvProjectClearAll,
            @NonNull TextView tvProjectStar, @NonNull TextView tvTime, @NonNull TextView tvTimeStar,
            @NonNull TextView tvWomen, @NonNull View viewChangeCarClick, @NonNull View viewMen,
            @NonNull View viewNextTime, @NonNull View viewWomen) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.edtNameSearch = edtNameSearch;
        this.edtPhoneSearch = edtPhoneSearch;
        this.edtTimeSearch = edtTimeSearch;
        this.ivAddProject = ivAddProject;
        this.ivCar = ivCar;
        this.ivCarCar = ivCarCar;
        this.ivNextTime = ivNextTime;
        this.ivPhone = ivPhone;
        this.layoutAddProject = layoutAddProject;
        this.layoutName = layoutName;
        this.layoutPhone = layoutPhone;
        this.layoutProject = layoutProject;
        this.layoutProjectCar = layoutProjectCar;
        this.layoutTime = layoutTime;
        this.recyclerviewProject = recyclerviewProject;
        this.recyclerviewSearchName = recyclerviewSearchName;
        this.recyclerviewSearchPhone = recyclerviewSearchPhone;
        this.scrollView = scrollView;
        this.tvAddProject = tvAddProject;
        this.tvCar = tvCar;
        this.tvCarInfo = tvCarInfo;
        this.tvCarName = tvCarName;
        this.tvCarStar = tvCarStar;
        this.tvCarToBind = tvCarToBind;
        this.tvChangeCar = tvChangeCar;
        this.tvMen = tvMen;
        this.tvName = tvName;
        this.tvNameStar = tvNameStar;
        this.tvPhone = tvPhone;
        this.tvPhoneStar = tvPhoneStar;
        this.tvProject = tvProject;
        this.tvProjectClearAll = tvProjectClearAll;
        this.tvProjectStar = tvProjectStar;
        this.tvTime = tvTime;
        this.tvTimeStar = tvTimeStar;
        this.tvWomen = tvWomen;
        this.viewChangeCarClick = viewChangeCarClick;
        this.viewMen = viewMen;
        this.viewNextTime = viewNextTime;
        this.viewWomen = viewWomen;
    }

    /**
     * Narrows the ViewBinding return type from View to SmartScrollView, so callers get the scroll
     * view without a cast.
     */
    @Override
    @NonNull
    public SmartScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from any container and is
     * not attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent is valid here only because attachToParent is false, so addView is
        // never reached.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
     * then called on it.
     */
    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters of the parent's type
        // for the root, but attaching is always false here. When LayoutInflater attaches, it
        // returns the parent instead of the inflated root, and bind needs the layout's own root.
        // Attaching is therefore done by hand below.
        View root = inflater.inflate(R.layout.fragment_basic_info, parent, false);
        // With false, the root keeps its parent-typed layout parameters but stays out of the
        // hierarchy until the caller adds it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a SmartScrollView holding every required child. If the
     * root is another type, the cast below fails with ClassCastException rather than the
     * NullPointerException used for missing children.
     */
    @NonNull
    public static FragmentBasicInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        // Only the first missing view is reported. If several are missing, restoring one will
        // surface the next in this order, which follows the field names alphabetically.
        missingId: {
            id = R.id.base_layout;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view that has this id but is of another class fails here with
            // ClassCastException, not with the missing-view exception.
            ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseLayout == null) {
                break missingId;
            }

            id = R.id.edt_name_search;
            EditText edtNameSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtNameSearch == null) {
                break missingId;
            }

            id = R.id.edt_phone_search;
            EditText edtPhoneSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtPhoneSearch == null) {
                break missingId;
            }

            id = R.id.edt_time_search;
            EditText edtTimeSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtTimeSearch == null) {
                break missingId;
            }

            id = R.id.iv_add_project;
            ImageView ivAddProject = ViewBindings.findChildViewById(rootView, id);
            if (ivAddProject == null) {
                break missingId;
            }

            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.iv_car_car;
            ImageView ivCarCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCarCar == null) {
                break missingId;
            }

            id = R.id.iv_next_time;
            ImageView ivNextTime = ViewBindings.findChildViewById(rootView, id);
            if (ivNextTime == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.layout_add_project;
            ConstraintLayout layoutAddProject = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddProject == null) {
                break missingId;
            }

            id = R.id.layout_name;
            ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_project;
            ConstraintLayout layoutProject = ViewBindings.findChildViewById(rootView, id);
            if (layoutProject == null) {
                break missingId;
            }

            id = R.id.layout_project_car;
            ConstraintLayout layoutProjectCar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProjectCar == null) {
                break missingId;
            }

            id = R.id.layout_time;
            ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.recyclerview_project;
            RecyclerView recyclerviewProject = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewProject == null) {
                break missingId;
            }

            id = R.id.recyclerview_search_name;
            RecyclerView recyclerviewSearchName = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSearchName == null) {
                break missingId;
            }

            id = R.id.recyclerview_search_phone;
            RecyclerView recyclerviewSearchPhone = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSearchPhone == null) {
                break missingId;
            }

            // No id is set and no check made for this step, because the root is taken by cast
            // rather than by lookup. findChildViewById searches only beneath the root, so it could
            // never return the root itself.
            SmartScrollView scrollView = (SmartScrollView) rootView;

            id = R.id.tv_add_project;
            TextView tvAddProject = ViewBindings.findChildViewById(rootView, id);
            if (tvAddProject == null) {
                break missingId;
            }

            id = R.id.tv_car;
            TextView tvCar = ViewBindings.findChildViewById(rootView, id);
            if (tvCar == null) {
                break missingId;
            }

            id = R.id.tv_car_info;
            // The declared type here is NightTextView, so a plain TextView carrying this id would
            // fail the cast even though it is present.
            NightTextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCarInfo == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            NightTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_car_star;
            TextView tvCarStar = ViewBindings.findChildViewById(rootView, id);
            if (tvCarStar == null) {
                break missingId;
            }

            id = R.id.tv_car_to_bind;
            NightTextView tvCarToBind = ViewBindings.findChildViewById(rootView, id);
            if (tvCarToBind == null) {
                break missingId;
            }

            id = R.id.tv_change_car;
            TextView tvChangeCar = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCar == null) {
                break missingId;
            }

            id = R.id.tv_men;
            TextView tvMen = ViewBindings.findChildViewById(rootView, id);
            if (tvMen == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_star;
            TextView tvNameStar = ViewBindings.findChildViewById(rootView, id);
            if (tvNameStar == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_star;
            TextView tvPhoneStar = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneStar == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = ViewBindings.findChildViewById(rootView, id);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.tv_project_clear_all;
            TextView tvProjectClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectClearAll == null) {
                break missingId;
            }

            id = R.id.tv_project_star;
            TextView tvProjectStar = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectStar == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_star;
            TextView tvTimeStar = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStar == null) {
                break missingId;
            }

            id = R.id.tv_women;
            TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
            if (tvWomen == null) {
                break missingId;
            }

            id = R.id.view_change_car_click;
            // The last four lookups are typed as plain View, so any view class under these ids is
            // accepted; only absence fails.
            View viewChangeCarClick = ViewBindings.findChildViewById(rootView, id);
            if (viewChangeCarClick == null) {
                break missingId;
            }

            id = R.id.view_men;
            View viewMen = ViewBindings.findChildViewById(rootView, id);
            if (viewMen == null) {
                break missingId;
            }

            id = R.id.view_next_time;
            View viewNextTime = ViewBindings.findChildViewById(rootView, id);
            if (viewNextTime == null) {
                break missingId;
            }

            id = R.id.view_women;
            View viewWomen = ViewBindings.findChildViewById(rootView, id);
            if (viewWomen == null) {
                break missingId;
            }

            // rootView is cast a second time here, and scrollView holds the result of the first
            // cast, so the first argument and scrollView are the same object.
            return new FragmentBasicInfoBinding((SmartScrollView) rootView, baseLayout,
                    edtNameSearch, edtPhoneSearch, edtTimeSearch, ivAddProject, ivCar, ivCarCar,
                    ivNextTime, ivPhone, layoutAddProject, layoutName, layoutPhone, layoutProject,
                    layoutProjectCar, layoutTime, recyclerviewProject, recyclerviewSearchName,
                    recyclerviewSearchPhone, scrollView, tvAddProject, tvCar, tvCarInfo, tvCarName,
                    tvCarStar, tvCarToBind, tvChangeCar, tvMen, tvName, tvNameStar, tvPhone,
                    tvPhoneStar, tvProject, tvProjectClearAll, tvProjectStar, tvTime, tvTimeStar,
                    tvWomen, viewChangeCarClick, viewMen, viewNextTime, viewWomen);
        }
        // getResourceName gives the full name in package:type/entry form. For example, if tv_car
        // is missing, the message ends in ":id/tv_car".
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so the layout entry to restore can be found
        // directly instead of from a raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
