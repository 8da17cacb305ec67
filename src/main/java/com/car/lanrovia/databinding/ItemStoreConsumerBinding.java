/*
 * Binds a consumer row whose root is a LinearLayout. It holds an avatar, name and phone labels, a
 * consumer type label and flag image, a consumed-project label, delete and selection-status
 * images, and a tag container with four tag labels. The inflate overloads build the row from the
 * item layout and pass its root to bind. bind checks the thirteen children in a fixed order and
 * either returns a binding holding all of them or throws, naming the ID of the first child it
 * could not find. The binding keeps no state beyond these view references.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ItemStoreConsumerBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns the layout without a cast on the caller's side.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView consumeProject;

    @NonNull
    public final ImageView consumerFlag;

    @NonNull
    public final TextView consumerType;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivSelectStatus;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    /**
     * tag1 to tag4 are four separate fields with no list behind them, so code that fills tags must
     * address each one by name.
     */
    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag3;

    @NonNull
    public final TextView tag4;

    /**
     * Looked up as its own child after the four tags; the lookup does not check that the tags sit
     * inside it.
     */
    @NonNull
    public final LinearLayout tagContainer;

    /**
     * Takes all fourteen references in a fixed order matching the field list; swapping two
     * arguments of the same type, such as tag2 and tag3, would compile but bind the wrong views.
     */
    private ItemStoreConsumerBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView consumeProject, @NonNull ImageView consumerFlag,
            @NonNull TextView consumerType, @NonNull ImageView ivDelete,
            @NonNull ImageView ivSelectStatus, @NonNull TextView name, @NonNull TextView phone,
            @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3,
            @NonNull TextView tag4, @NonNull LinearLayout tagContainer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.consumeProject = consumeProject;
        this.consumerFlag = consumerFlag;
        this.consumerType = consumerType;
        this.ivDelete = ivDelete;
        this.ivSelectStatus = ivSelectStatus;
        this.name = name;
        this.phone = phone;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreConsumerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreConsumerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; if attachment is requested, it happens in the next
        // step.
        View root = inflater.inflate(R.layout.item_store_consumer, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreConsumerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run top to bottom, so if both avatar and phone are missing the exception
            // names avatar, and later children are never searched.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.consume_project;
            TextView consumeProject = ViewBindings.findChildViewById(rootView, id);
            if (consumeProject == null) {
                break missingId;
            }

            id = R.id.consumer_flag;
            ImageView consumerFlag = ViewBindings.findChildViewById(rootView, id);
            if (consumerFlag == null) {
                break missingId;
            }

            id = R.id.consumer_type;
            TextView consumerType = ViewBindings.findChildViewById(rootView, id);
            if (consumerType == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_select_status;
            ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectStatus == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.tag1;
            TextView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            TextView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.tag3;
            TextView tag3 = ViewBindings.findChildViewById(rootView, id);
            if (tag3 == null) {
                break missingId;
            }

            id = R.id.tag4;
            TextView tag4 = ViewBindings.findChildViewById(rootView, id);
            if (tag4 == null) {
                break missingId;
            }

            id = R.id.tag_container;
            // The found view is cast to the local's declared type; if the view with this ID is not
            // a LinearLayout, this fails with a ClassCastException instead of taking the
            // missing-ID path.
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root cast fails with a
            // ClassCastException if the inflated root is not a LinearLayout.
            return new ItemStoreConsumerBinding((LinearLayout) rootView, avatar, consumeProject,
                    consumerFlag, consumerType, ivDelete, ivSelectStatus, name, phone, tag1, tag2,
                    tag3, tag4, tagContainer);
        }
        // getResourceName turns the failing integer ID into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
