/*
 * Binds the to-be-used project layout, a ConstraintLayout root, to seven typed child views. These
 * are an empty-state group, a refreshable list and a tips label with its backing view. Both
 * inflate overloads hand the inflated tree to bind. bind checks each required id in a fixed order
 * and either builds the holder or throws for the first id it cannot find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * 待使用项目
 */
public final class FragmentToBeUseProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so only View methods are available on it through this binding. The
     * same holds for viewTips.
     */
    @NonNull
    public final View emptyBackground;

    @NonNull
    public final NightImageView emptyIcon;

    @NonNull
    public final NightTextView emptyText;

    @NonNull
    public final NightRecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewTips;

    /**
     * Private, so the only way to get an instance is bind, which guarantees all seven views are
     * non-null.
     */
    private FragmentToBeUseProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
            @NonNull NightTextView emptyText, @NonNull NightRecyclerView recyclerView,
            @NonNull TwinklingRefreshLayout refreshLayout, @NonNull TextView tvTips,
            @NonNull View viewTips) {
        this.rootView = rootView;
        this.emptyBackground = emptyBackground;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTips = tvTips;
        this.viewTips = viewTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToBeUseProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToBeUseProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root's layout params are built for parent's type, but the view is added to parent
        // only by the explicit step below. That step requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_to_be_use_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToBeUseProjectBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break from this block leaves id naming the absent view.
        missingId: {
            id = R.id.empty_background;
            // findChildViewById is generic and returns the requested type. A view whose id matches
            // but whose class differs from the declared variable type would fail with
            // ClassCastException at the assignment, not with the missing-view error.
            View emptyBackground = ViewBindings.findChildViewById(rootView, id);
            if (emptyBackground == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_text;
            NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_tips;
            View viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // Reached only when none of the seven lookups returned null. The cast requires the
            // layout's root to be a ConstraintLayout.
            return new FragmentToBeUseProjectBinding((ConstraintLayout) rootView, emptyBackground,
                    emptyIcon, emptyText, recyclerView, refreshLayout, tvTips, viewTips);
        }
        // Worked case: if only tv_tips were absent, the first five lookups pass, the sixth breaks
        // with id equal to R.id.tv_tips, and that resource's name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
