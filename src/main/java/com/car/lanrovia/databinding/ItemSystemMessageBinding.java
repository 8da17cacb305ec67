/*
 * Binds a system message row whose root is a night-mode LinearLayout holding a content label, a
 * rounded image and a time label. inflate builds the row from its layout and calls bind, which
 * looks up the three children by ID and then reuses the root itself as systemMessageRoot. A
 * successful bind returns a binding in which systemMessageRoot and getRoot refer to the same view.
 * A missing child makes bind throw with that child's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemSystemMessageBinding implements ViewBinding {
    /**
     * The root is declared as the night-mode layout type, so getRoot and the cast in bind both
     * require the layout's root to be that type.
     */
    @NonNull
    private final NightAlphaLinearLayout rootView;

    @NonNull
    public final NightTextView itemSystemMessageContent;

    @NonNull
    public final RoundedImageView itemSystemMessageImage;

    @NonNull
    public final TextView itemSystemMessageTime;

    /**
     * Same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final NightAlphaLinearLayout systemMessageRoot;

    /**
     * systemMessageRoot is passed separately, though bind always supplies the root for it.
     */
    private ItemSystemMessageBinding(@NonNull NightAlphaLinearLayout rootView,
            @NonNull NightTextView itemSystemMessageContent,
            @NonNull RoundedImageView itemSystemMessageImage, @NonNull TextView itemSystemMessageTime,
            @NonNull NightAlphaLinearLayout systemMessageRoot) {
        this.rootView = rootView;
        this.itemSystemMessageContent = itemSystemMessageContent;
        this.itemSystemMessageImage = itemSystemMessageImage;
        this.itemSystemMessageTime = itemSystemMessageTime;
        this.systemMessageRoot = systemMessageRoot;
    }

    @Override
    @NonNull
    public NightAlphaLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false, so the row is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_system_message, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Content is checked first, then the image, then the time; the first missing one
            // decides the ID in the message.
            id = R.id.item_system_message_content;
            NightTextView itemSystemMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (itemSystemMessageContent == null) {
                break missingId;
            }

            id = R.id.item_system_message_image;
            RoundedImageView itemSystemMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (itemSystemMessageImage == null) {
                break missingId;
            }

            id = R.id.item_system_message_time;
            TextView itemSystemMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (itemSystemMessageTime == null) {
                break missingId;
            }

            // Unlike the three children, this needs no lookup and cannot be missing; the cast
            // throws a ClassCastException if the root is another type.
            NightAlphaLinearLayout systemMessageRoot = (NightAlphaLinearLayout) rootView;

            return new ItemSystemMessageBinding((NightAlphaLinearLayout) rootView,
                    itemSystemMessageContent, itemSystemMessageImage, itemSystemMessageTime,
                    systemMessageRoot);
        }
        // The block exits here only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
