/*
 * Binds the views of the store consumer tab layout to typed fields. Both inflate overloads turn
 * the layout resource into a view tree and pass it to bind. bind looks up fifteen required child
 * views by id and builds the holder only when every one is found; otherwise it throws, naming the
 * first absent id. The caller then uses getRoot as the content view and reaches each child through
 * the public final fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private, so every field is non-null once a binding exists.
 */
public final class FragmentStoreConsumerTabBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout, returned by getRoot. bind obtains it by casting the
     * view it was given, so a root of any other type fails with a ClassCastException during bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout consumeCount;

    @NonNull
    public final ConstraintLayout consumeType;

    @NonNull
    public final ConstraintLayout consumerTag;

    @NonNull
    public final LinearLayout emptyBackground;

    @NonNull
    public final NightImageView emptyIcon;

    @NonNull
    public final NightTextView emptyText;

    @NonNull
    public final NightImageView icConsumeCount;

    @NonNull
    public final NightImageView icConsumeType;

    @NonNull
    public final NightImageView icConsumerTag;

    @NonNull
    public final NightRecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvConsumeCount;

    @NonNull
    public final TextView tvConsumeType;

    @NonNull
    public final TextView tvConsumerTag;

    @NonNull
    public final LinearLayout viewShowPop;

    /**
     * Stores the views exactly as bind passes them, in field order. bind has already checked every
     * argument for null, so the constructor does no checks of its own.
     */
    private FragmentStoreConsumerTabBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout consumeCount, @NonNull ConstraintLayout consumeType,
            @NonNull ConstraintLayout consumerTag, @NonNull LinearLayout emptyBackground,
            @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
            @NonNull NightImageView icConsumeCount, @NonNull NightImageView icConsumeType,
            @NonNull NightImageView icConsumerTag, @NonNull NightRecyclerView recyclerView,
            @NonNull TwinklingRefreshLayout refreshLayout, @NonNull TextView tvConsumeCount,
            @NonNull TextView tvConsumeType, @NonNull TextView tvConsumerTag,
            @NonNull LinearLayout viewShowPop) {
        this.rootView = rootView;
        this.consumeCount = consumeCount;
        this.consumeType = consumeType;
        this.consumerTag = consumerTag;
        this.emptyBackground = emptyBackground;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.icConsumeCount = icConsumeCount;
        this.icConsumeType = icConsumeType;
        this.icConsumerTag = icConsumerTag;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvConsumeCount = tvConsumeCount;
        this.tvConsumeType = tvConsumeType;
        this.tvConsumerTag = tvConsumerTag;
        this.viewShowPop = viewShowPop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container. The caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentStoreConsumerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreConsumerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while never letting the inflater attach lets the root's layout params be
        // built for that parent's type. Attaching is done separately in the next step.
        View root = inflater.inflate(R.layout.fragment_store_consumer_tab, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreConsumerTabBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return, falling through
        // to the error path. Only a run in which all fifteen lookups succeed reaches the
        // constructor. The lookups run in a fixed order, so when several views are absent, only
        // the first in that order is reported.
        missingId: {
            id = R.id.consume_count;
            ConstraintLayout consumeCount = ViewBindings.findChildViewById(rootView, id);
            if (consumeCount == null) {
                break missingId;
            }

            id = R.id.consume_type;
            ConstraintLayout consumeType = ViewBindings.findChildViewById(rootView, id);
            if (consumeType == null) {
                break missingId;
            }

            id = R.id.consumer_tag;
            ConstraintLayout consumerTag = ViewBindings.findChildViewById(rootView, id);
            if (consumerTag == null) {
                break missingId;
            }

            id = R.id.empty_background;
            LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.ic_consume_count;
            NightImageView icConsumeCount = ViewBindings.findChildViewById(rootView, id);
            if (icConsumeCount == null) {
                break missingId;
            }

            id = R.id.ic_consume_type;
            NightImageView icConsumeType = ViewBindings.findChildViewById(rootView, id);
            if (icConsumeType == null) {
                break missingId;
            }

            id = R.id.ic_consumer_tag;
            NightImageView icConsumerTag = ViewBindings.findChildViewById(rootView, id);
            if (icConsumerTag == null) {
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

            id = R.id.tv_consume_count;
            TextView tvConsumeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumeCount == null) {
                break missingId;
            }

            id = R.id.tv_consume_type;
            TextView tvConsumeType = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumeType == null) {
                break missingId;
            }

            id = R.id.tv_consumer_tag;
            TextView tvConsumerTag = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumerTag == null) {
                break missingId;
            }

            id = R.id.view_show_pop;
            LinearLayout viewShowPop = ViewBindings.findChildViewById(rootView, id);
            if (viewShowPop == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; getRoot is declared to
            // return that type.
            return new FragmentStoreConsumerTabBinding((LinearLayout) rootView, consumeCount,
                    consumeType, consumerTag, emptyBackground, emptyIcon, emptyText, icConsumeCount,
                    icConsumeType, icConsumerTag, recyclerView, refreshLayout, tvConsumeCount,
                    tvConsumeType, tvConsumerTag, viewShowPop);
        }
        // Worked case: if only empty_icon were absent, the first four lookups succeed and the
        // fifth breaks. id then holds R.id.empty_icon, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with a
        // missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
