/*
 * Turns the activity_select_ecu_data_streams layout into an object that holds typed references to
 * its views. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each required child by resource ID and stops at the first one it cannot find, throwing with that
 * ID's name. If every lookup succeeds, bind passes the views to the private constructor. The
 * instance keeps only final view references, has no other state, and never changes the views it
 * holds.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySelectEcuDataStreamsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same view for the public root field, so both refer to
     * one object.
     */
    @NonNull
    private final NightRelativeLayout rootView;

    @NonNull
    public final NightLinearLayout bottomLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final NightTextView nextTextView;

    @NonNull
    public final NightTextView numTextView;

    @NonNull
    public final RelativeLayout recyclerLayout;

    @NonNull
    public final NightRecyclerView recyclerView;

    /**
     * This field is not looked up by ID. bind casts the root view itself, so this field and
     * getRoot() return the same view.
     */
    @NonNull
    public final NightRelativeLayout root;

    @NonNull
    public final NightImageView searchImageView;

    @NonNull
    public final NightLinearLayout searchLayout;

    @NonNull
    public final NightTextView statusNoDataText;

    @NonNull
    public final NightTextView title;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final NightEditText valueTextView;

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores what it
     * is given without checks and relies on bind having already rejected missing views.
     */
    private ActivitySelectEcuDataStreamsBinding(@NonNull NightRelativeLayout rootView,
            @NonNull NightLinearLayout bottomLayout, @NonNull ImageView icon,
            @NonNull LinearLayout iconLayout, @NonNull NightTextView nextTextView,
            @NonNull NightTextView numTextView, @NonNull RelativeLayout recyclerLayout,
            @NonNull NightRecyclerView recyclerView, @NonNull NightRelativeLayout root,
            @NonNull NightImageView searchImageView, @NonNull NightLinearLayout searchLayout,
            @NonNull NightTextView statusNoDataText, @NonNull NightTextView title,
            @NonNull TitleBar titleBar, @NonNull NightEditText valueTextView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.nextTextView = nextTextView;
        this.numTextView = numTextView;
        this.recyclerLayout = recyclerLayout;
        this.recyclerView = recyclerView;
        this.root = root;
        this.searchImageView = searchImageView;
        this.searchLayout = searchLayout;
        this.statusNoDataText = statusNoDataText;
        this.title = title;
        this.titleBar = titleBar;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public NightRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes then have no container to produce
     * layout params, and the view is left unattached.
     */
    @NonNull
    public static ActivitySelectEcuDataStreamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectEcuDataStreamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the returned view is the layout root rather
        // than the parent, and that root is what bind receives. A non-null parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.activity_select_ecu_data_streams, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException. Callers that ask to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectEcuDataStreamsBinding bind(@NonNull View rootView) {
        // id is assigned just before each lookup, so after a break it still holds the ID that was
        // not found. The lookup order therefore decides which ID is reported when several views
        // are missing.
        int id;
        missingId: {
            id = R.id.bottom_layout;
            // The result is assigned to its declared type without a check. A view with this ID but
            // a different class throws ClassCastException here and never reaches the missing-view
            // path.
            NightLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.next_text_view;
            NightTextView nextTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextTextView == null) {
                break missingId;
            }

            id = R.id.num_text_view;
            NightTextView numTextView = ViewBindings.findChildViewById(rootView, id);
            if (numTextView == null) {
                break missingId;
            }

            id = R.id.recycler_layout;
            RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast instead of searched for. A root of any other class throws
            // ClassCastException before the remaining IDs are checked.
            NightRelativeLayout root = (NightRelativeLayout) rootView;

            id = R.id.search_imageView;
            NightImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchImageView == null) {
                break missingId;
            }

            id = R.id.search_layout;
            NightLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.status_no_data_text;
            NightTextView statusNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (statusNoDataText == null) {
                break missingId;
            }

            id = R.id.title;
            NightTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.value_text_view;
            NightEditText valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new ActivitySelectEcuDataStreamsBinding((NightRelativeLayout) rootView, bottomLayout,
                    icon, iconLayout, nextTextView, numTextView, recyclerLayout, recyclerView,
                    root, searchImageView, searchLayout, statusNoDataText, title, titleBar,
                    valueTextView);
        }
        // This line is reached only through a break. For example, if every earlier view exists but
        // title is absent, the message ends with id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
