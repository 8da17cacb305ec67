/*
 * Wraps the activity_create_or_edit_auto_push layout, whose root is a NightLinearLayout rather
 * than a ConstraintLayout. inflate creates the tree and hands its root to bind. bind collects
 * twelve children by id into public final fields, or throws at the first one it cannot find.
 * getRoot returns the root typed as NightLinearLayout. Each call builds a fresh instance; nothing
 * is shared between them.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCreateOrEditAutoPushBinding implements ViewBinding {
    /**
     * The view passed to bind, already cast to NightLinearLayout, and the only object getRoot
     * returns.
     */
    @NonNull
    private final NightLinearLayout rootView;

    @NonNull
    public final LinearLayout articleContainer;

    @NonNull
    public final NightTextView cancel;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final LinearLayout chooseProjectContainer;

    @NonNull
    public final RoundedImageView projectIcon;

    @NonNull
    public final TextView projectName;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView projectRecyclerView;

    @NonNull
    public final TextView remainCount;

    @NonNull
    public final NightTextView sure;

    @NonNull
    public final TextView time;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final TitleBar topBar;

    /**
     * Private and called only from bind after every lookup has passed, so none of the stored
     * fields is null.
     */
    private ActivityCreateOrEditAutoPushBinding(@NonNull NightLinearLayout rootView,
            @NonNull LinearLayout articleContainer, @NonNull NightTextView cancel, @NonNull TextView categoryName,
            @NonNull LinearLayout chooseProjectContainer, @NonNull RoundedImageView projectIcon,
            @NonNull TextView projectName, @NonNull RecyclerView projectRecyclerView, @NonNull TextView remainCount,
            @NonNull NightTextView sure, @NonNull TextView time, @NonNull LinearLayout timeContainer,
            @NonNull TitleBar topBar) {
        this.rootView = rootView;
        this.articleContainer = articleContainer;
        this.cancel = cancel;
        this.categoryName = categoryName;
        this.chooseProjectContainer = chooseProjectContainer;
        this.projectIcon = projectIcon;
        this.projectName = projectName;
        this.projectRecyclerView = projectRecyclerView;
        this.remainCount = remainCount;
        this.sure = sure;
        this.time = time;
        this.timeContainer = timeContainer;
        this.topBar = topBar;
    }

    /**
     * Covariant override: callers get a NightLinearLayout instead of ViewBinding's plain View.
     */
    @Override
    @NonNull
    public NightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateOrEditAutoPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root's layout_ attributes are not resolved, and the
        // caller attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateOrEditAutoPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. attachToRoot stays
        // false so the returned view is the new root, not parent.
        View root = inflater.inflate(R.layout.activity_create_or_edit_auto_push, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if bind throws for a missing child, the root remains
        // added to parent.
        return bind(root);
    }

    /**
     * rootView must be a NightLinearLayout containing all twelve ids. A view found under an id
     * with a different class than its local variable throws ClassCastException at that assignment.
     */
    @NonNull
    public static ActivityCreateOrEditAutoPushBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this block to the single throw. Example: if
        // article_container is present but cancel is not, id is left at R.id.cancel and the
        // message names it in the form package:id/cancel.
        missingId: {
            id = R.id.article_container;
            LinearLayout articleContainer = ViewBindings.findChildViewById(rootView, R.id.article_container);
            if (articleContainer == null) {
                break missingId;
            }
            // Short ids such as cancel, sure and time are resolved only against this root, so
            // views with the same names in other layouts do not interfere.
            id = R.id.cancel;
            NightTextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, R.id.category_name);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.choose_project_container;
            LinearLayout chooseProjectContainer = ViewBindings.findChildViewById(rootView, R.id.choose_project_container);
            if (chooseProjectContainer == null) {
                break missingId;
            }
            id = R.id.project_icon;
            RoundedImageView projectIcon = ViewBindings.findChildViewById(rootView, R.id.project_icon);
            if (projectIcon == null) {
                break missingId;
            }
            id = R.id.project_name;
            TextView projectName = ViewBindings.findChildViewById(rootView, R.id.project_name);
            if (projectName == null) {
                break missingId;
            }
            id = R.id.project_recycler_view;
            RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, R.id.project_recycler_view);
            if (projectRecyclerView == null) {
                break missingId;
            }
            id = R.id.remain_count;
            TextView remainCount = ViewBindings.findChildViewById(rootView, R.id.remain_count);
            if (remainCount == null) {
                break missingId;
            }
            id = R.id.sure;
            NightTextView sure = ViewBindings.findChildViewById(rootView, R.id.sure);
            if (sure == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
            if (time == null) {
                break missingId;
            }
            id = R.id.time_container;
            LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, R.id.time_container);
            if (timeContainer == null) {
                break missingId;
            }
            // Like the other lookups, this one uses an R.id field.
            // The value stored in id and the one searched for must stay equal, so the message
            // names the view that was actually missing.
            id = R.id.top_bar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. A root of any class other than
            // NightLinearLayout fails this cast, after all children were already found.
            return new ActivityCreateOrEditAutoPushBinding((NightLinearLayout) rootView, articleContainer, cancel,
                    categoryName, chooseProjectContainer, projectIcon, projectName, projectRecyclerView, remainCount,
                    sure, time, timeContainer, topBar);
        }
        // Reached only through a break. The failing id is converted by getResourceName into a
        // readable name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
